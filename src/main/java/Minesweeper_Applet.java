import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URL;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Minesweeper_Applet extends Applet implements ActionListener,
		MouseListener {

	private static final long serialVersionUID = 1165525610327090406L;
	static String version = "version 1.4";
	static String frameTitle = "Java Minesweeper!";
	static URL imgURL = Minesweeper_Applet.class.getResource("Mine.png");
	static Image mine_icon = Toolkit.getDefaultToolkit().getImage(imgURL);
	static ImageIcon img_icn = new ImageIcon(imgURL);
	static URL explosionURL = Minesweeper_Applet.class
			.getResource("explosion.au");
	static Dimension dim; // saved java.awt.Dimension object from
							// java.awt.Toolkit.getDefaultToolkit().getScreenSize()
	Font mineFont = new Font("Sans Serif", Font.BOLD, 14);
	static Minesweeper_Applet frame;
	Panel topPanel = new Panel();
	Panel mainPanel = new Panel();
	static int rows;
	// cursor button row
	int cbr;
	// cursor button column
	int cbc;
	int gridSize;
	static final double minePercentage = .1;
	int numberOfMines;
	int flags;
	int[] mineSpaces;
	int[][] buttonNumber;

	private Space[][] minefield;

	boolean firstClick = true;
	boolean won; // the win of this game has been shown

	public void init() {

		setupMenu();

		// Set up the frame dimensions and make it visible
		dim = Toolkit.getDefaultToolkit().getScreenSize();
		final int fw = 330;
		// 22 pixels per row plus 20. With rows at its default of 0 the height is 20.
		final int fh = 22 * rows + 20;
		int sw = dim.width;
		int sh = dim.height;
		// Centres the window on the screen, for example a width of 1920 gives x = (1920 - 330) / 2
		// = 795.
		int x = (sw - fw) / 2;
		int y = (sh - fh) / 2;

		// The bounds are applied to a new Minesweeper_Applet instance, which is then kept in the
		// static frame, not to this one.
		Minesweeper_Applet f = new Minesweeper_Applet();
		
		f.setVisible(true);
		f.setBounds(x, y, fw, fh);
		f.validate();
		frame = f;
	}

	public Minesweeper_Applet() {

		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);
		// The grid is fixed at 15 by 15. The loops, the edge tests against 14 and the divide by 15
		// in pickMines all depend on it.
		mainPanel.setLayout(new GridLayout(15, 15));

		gridSize = 15 * 15; // number of 'space' objects
		buttonNumber = new int[15][15];

		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {
				// adds an instance number to the button, starting with 0 and
				// increases by column.
				buttonNumber[i][j] = (15 * j) + i;
			}
		}

		minefield = new Space[15][15];

		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {
				minefield[i][j] = new Space();
				// Spaces are added row by row, and GridLayout fills row by row, so minefield[i][j]
				// shows at row i, column j.
				mainPanel.add(minefield[i][j]);
				minefield[i][j].setBackground(Color.LIGHT_GRAY);
				minefield[i][j].setFont(mineFont);
				minefield[i][j].addActionListener(this);
				minefield[i][j].addMouseListener(this);
				// Labels every space with an instance number
				minefield[i][j].setActionCommand(String
						.valueOf(buttonNumber[i][j]));
			}
		}

		// This method sets the mines after everything is initialized
		setMines();

	}

	public void setMines() {
		System.out.println(flags);
		resetSpaces();
		pickMines();
		System.out.println(flags);
	}

	/**
	 * Clears mine along with the player state, so pickMines starts from an empty board.
	 */
	public void resetSpaces() {
		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {
				minefield[i][j].mine = false;
				minefield[i][j].tried = false;
				minefield[i][j].flagged = false;
				minefield[i][j].q_marked = false;
				minefield[i][j].setBackground(Color.LIGHT_GRAY);
				minefield[i][j].setLabel("");
			}
		}
		won = false;
	}

	public void pickMines() {
		// Math.round rounds half up, so 0.1 * 225 = 22.5 gives 23 mines.
		numberOfMines = (int) Math.round(minePercentage * gridSize);
		Random mineGenerator = new Random();
		int[] mineSpaces = new int[numberOfMines];

		for (int i = 0; i < mineSpaces.length; i++) {

			mineSpaces[i] = mineGenerator.nextInt(gridSize);

			// The loop redraws until no earlier slot holds the same number, so the 23 numbers end up
			// distinct.
			do {
				if (isTaken(mineSpaces, mineSpaces[i], i)) {
					mineSpaces[i] = mineGenerator.nextInt(gridSize);
				}
			} while (isTaken(mineSpaces, mineSpaces[i], i));

			// Row-major decode of 0..224, for example 47 gives row 3, column 2. Distinct numbers
			// give distinct spaces, so exactly numberOfMines spaces get a mine.
			int r = mineSpaces[i] / 15;
			int c = mineSpaces[i] % 15;
			minefield[r][c].mine = true;
			
		}
		
		// The count starts at the mine total and goes down by one per flag placed. It is printed,
		// not checked, so it can go below zero.
		flags = numberOfMines;
	}

	// Checks if the intended new mine space is already a mine
	private static boolean isTaken(int[] arr, int num, int index) {
		// Only the slots before index are drawn; the later ones still hold 0 from array creation.
		for (int i = 0; i < index; ++i) {
			if (arr[i] == num) {
				return true;
			}
			System.out.println(String.valueOf(arr[i]));
		}
		return false;
	}

	private void setupMenu() {
		MenuBar mnuBar = new MenuBar();
		// An applet holds no menu bar, so it goes on the frame that the host shows the applet in.
		Frame host = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
		if (host != null) {
			host.setMenuBar(mnuBar);
		}

		// Create File and add it to menu
		Menu FileMenu = new Menu("File", true);
		mnuBar.add(FileMenu);

		MenuItem NewItem = new MenuItem("New"); // New Item = new game
		FileMenu.add(NewItem); // Adds NewItem to the FileMenu
		NewItem.addActionListener(this);

		MenuItem ResetItem = new MenuItem("Reset"); // Reset Item = restarts
													// board
		FileMenu.add(ResetItem); // Adds ResetItem to the FileMenu
		ResetItem.addActionListener(this);
		// Separator positions count earlier separators: New at 0, Reset at 1, separator at 2,
		// Options at 3, separator at 4, Save at 5, Load at 6, separator at 7, then Exit.
		FileMenu.insertSeparator(2);

		MenuItem OptionsItem = new MenuItem("Options"); // Gives some more
														// control to the player
		FileMenu.add(OptionsItem);
		OptionsItem.addActionListener(this);
		FileMenu.insertSeparator(4);

		MenuItem SaveItem = new MenuItem("Save"); // Save Item = saves current
													// board
		FileMenu.add(SaveItem); // Adds Save Item to the FileMenu
		SaveItem.addActionListener(this);

		MenuItem LoadItem = new MenuItem("Load"); // Load Item = loads a
													// saved-board if there is
													// one
		FileMenu.add(LoadItem); // Adds LoadItem to the FileMenu
		LoadItem.addActionListener(this);
		FileMenu.insertSeparator(7);

		MenuItem ExitItem = new MenuItem("Exit"); // Exit item
		FileMenu.add(ExitItem);
		ExitItem.addActionListener(this);

		// Create Help and add it to menu
		Menu HelpMenu = new Menu("Help", true);
		mnuBar.add(HelpMenu);

		MenuItem RulesItem = new MenuItem("Rules"); // Shows the rules of the
													// game in a dialog
		HelpMenu.add(RulesItem);
		RulesItem.addActionListener(this);

		MenuItem GamesItem = new MenuItem("More Games");
		HelpMenu.add(GamesItem);
		GamesItem.addActionListener(this);

		MenuItem AboutItem = new MenuItem("About");
		HelpMenu.add(AboutItem);
		AboutItem.addActionListener(this);

	}

	public void mousePressed(MouseEvent mevt) {

		// Right click = cycle flag / question mark / blank
		if (mevt.getButton() == MouseEvent.BUTTON3) {

			// Right clicks on opened spaces are ignored. The cycle runs blank, then F, then ?,
			// then blank.
			if (!((Space) mevt.getComponent()).tried) {

				if (((Space) mevt.getComponent()).flagged) {
					((Button) mevt.getComponent()).setForeground(Color.BLACK);
					((Button) mevt.getComponent()).setLabel("?");
					((Space) mevt.getComponent()).flagged = false;
					((Space) mevt.getComponent()).q_marked = true;

					// Removing a flag gives one back to the count. Going from ? to blank leaves
					// the count unchanged.
					flags++;
				} else if (((Space) mevt.getComponent()).q_marked) {
					((Button) mevt.getComponent()).setForeground(Color.BLACK);
					((Button) mevt.getComponent()).setLabel("");
					((Space) mevt.getComponent()).flagged = false;
					((Space) mevt.getComponent()).q_marked = false;

				} else {
					((Button) mevt.getComponent()).setForeground(Color.RED);
					((Button) mevt.getComponent()).setLabel("F");
					((Space) mevt.getComponent()).flagged = true;
					((Space) mevt.getComponent()).q_marked = false;

					flags--;
				}

				System.out.println("# mines/flags left: " + flags);

			}
		}

		// Middle click on an uncovered space opens its neighbours when no
		// unflagged mine surrounds it
		if (mevt.getButton() == MouseEvent.BUTTON2) {

			// Finds the pressed space's row and column. Setting i to 15 before the break also ends
			// the outer loop.
			for (int i = 0; i < 15; i++) {
				for (int j = 0; j < 15; j++) {
					if (mevt.getComponent() == minefield[i][j]) {
						cbr = i;
						cbc = j;
						i = 15;
						break;

					}
				}
			}

			boolean stop = false;

			// A middle click only acts on an opened space. Any unflagged mine next to it cancels
			// the whole open.
			if (minefield[cbr][cbc].tried) {

				System.out.println(cbr + "," + cbc);

				// The cbr and cbc bounds checks come first, so edge spaces never index outside
				// 0..14.
				if (cbr != 0 && cbc != 0 && minefield[cbr - 1][cbc - 1].mine
						&& !(minefield[cbr - 1][cbc - 1].flagged)) {
					stop = true;
				}
				if (cbr != 0 && minefield[cbr - 1][cbc].mine
						&& !(minefield[cbr - 1][cbc].flagged)) {
					stop = true;
				}
				if (cbr != 0 && cbc != 14 && minefield[cbr - 1][cbc + 1].mine
						&& !(minefield[cbr - 1][cbc + 1].flagged)) {
					stop = true;
				}
				if (cbc != 0 && (minefield[cbr][cbc - 1].mine)
						&& !(minefield[cbr][cbc - 1].flagged)) {
					stop = true;
				}
				if (cbc != 14 && minefield[cbr][cbc + 1].mine
						&& !(minefield[cbr][cbc + 1].flagged)) {
					stop = true;
				}
				if (cbr != 14 && cbc != 0 && minefield[cbr + 1][cbc - 1].mine
						&& !(minefield[cbr + 1][cbc - 1].flagged)) {
					stop = true;
				}
				if (cbr != 14 && minefield[cbr + 1][cbc].mine
						&& !(minefield[cbr + 1][cbc].flagged)) {
					stop = true;
				}
				if (cbr != 14 && cbc != 14 && minefield[cbr + 1][cbc + 1].mine
						&& !(minefield[cbr + 1][cbc + 1].flagged)) {
					stop = true;
				}

				// With stop false, every neighbouring mine is flagged. The mine checks below skip
				// those spaces, and uncoverSpaces skips flagged ones anyway.
				if (!stop) {

					if (cbr == 0 && cbc == 0) { // TOP LEFT CORNER CASE
						if (!(minefield[cbr + 1][cbc].mine)) {
							uncoverSpaces(cbr + 1, cbc);
						}
						if (!(minefield[cbr + 1][cbc + 1].mine)) {
							uncoverSpaces(cbr + 1, cbc + 1);
						}
						if (!(minefield[cbr][cbc + 1].mine)) {
							uncoverSpaces(cbr, cbc + 1);
						}
						System.out.println("lskjdklj");
					} else if (cbc == 0 && cbr == 14) { // BOTTOM LEFT CORNER
														// CASE
						if (!(minefield[cbr - 1][cbc].mine)) {
							uncoverSpaces(cbr - 1, cbc);
						}
						if (!(minefield[cbr - 1][cbc + 1].mine)) {
							uncoverSpaces(cbr - 1, cbc + 1);
						}
						if (!(minefield[cbr][cbc + 1].mine)) {
							uncoverSpaces(cbr, cbc + 1);
						}
					} else if (cbr == 0 && cbc == 14) { // TOP RIGHT CORNER CASE
						if (!(minefield[cbr][cbc - 1].mine)) {
							uncoverSpaces(cbr, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc - 1].mine)) {
							uncoverSpaces(cbr + 1, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc].mine)) {
							uncoverSpaces(cbr + 1, cbc);
						}
					} else if (cbc == 14 && cbr == 14) { // BOTTOM RIGHT CORNER
															// CASE
						if (!(minefield[cbr - 1][cbc].mine)) {
							uncoverSpaces(cbr - 1, cbc);
						}
						if (!(minefield[cbr - 1][cbc - 1].mine)) {
							uncoverSpaces(cbr - 1, cbc - 1);
						}
						if (!(minefield[cbr][cbc - 1].mine)) {
							uncoverSpaces(cbr, cbc - 1);
						}
					} else if (cbc == 0 && cbr != 0 && cbr != 14) { // LEFT EDGE
																	// CASE
						if (!(minefield[cbr - 1][cbc].mine)) {
							uncoverSpaces(cbr - 1, cbc);
						}
						if (!(minefield[cbr - 1][cbc + 1].mine)) {
							uncoverSpaces(cbr - 1, cbc + 1);
						}
						if (!(minefield[cbr][cbc + 1].mine)) {
							uncoverSpaces(cbr, cbc + 1);
						}
						if (!(minefield[cbr + 1][cbc + 1].mine)) {
							uncoverSpaces(cbr + 1, cbc + 1);
						}
						if (!(minefield[cbr + 1][cbc].mine)) {
							uncoverSpaces(cbr + 1, cbc);
						}
					} else if (cbc == 14) { // RIGHT EDGE CASE
						if (!(minefield[cbr - 1][cbc].mine)) {
							uncoverSpaces(cbr - 1, cbc);
						}
						if (!(minefield[cbr - 1][cbc - 1].mine)) {
							uncoverSpaces(cbr - 1, cbc - 1);
						}
						if (!(minefield[cbr][cbc - 1].mine)) {
							uncoverSpaces(cbr, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc - 1].mine)) {
							uncoverSpaces(cbr + 1, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc].mine)) {
							uncoverSpaces(cbr + 1, cbc);
						}
					} else if (cbr == 0 && cbc != 0 && cbc != 14) { // TOP EDGE
																	// CASE
						if (!(minefield[cbr][cbc - 1].mine)) {
							uncoverSpaces(cbr, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc - 1].mine)) {
							uncoverSpaces(cbr + 1, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc].mine)) {
							uncoverSpaces(cbr + 1, cbc);
						}
						if (!(minefield[cbr + 1][cbc + 1].mine)) {
							uncoverSpaces(cbr + 1, cbc + 1);
						}
						if (!(minefield[cbr][cbc + 1].mine)) {
							uncoverSpaces(cbr, cbc + 1);
						}
					} else if (cbr == 14 && cbc != 0 && cbc != 14) { // BOTTOM
																		// EDGE
																		// CASE
						if (!(minefield[cbr][cbc - 1].mine)) {
							uncoverSpaces(cbr, cbc - 1);
						}
						if (!(minefield[cbr - 1][cbc - 1].mine)) {
							uncoverSpaces(cbr - 1, cbc - 1);
						}
						if (!(minefield[cbr - 1][cbc].mine)) {
							uncoverSpaces(cbr - 1, cbc);
						}
						if (!(minefield[cbr - 1][cbc + 1].mine)) {
							uncoverSpaces(cbr - 1, cbc + 1);
						}
						if (!(minefield[cbr][cbc + 1].mine)) {
							uncoverSpaces(cbr, cbc + 1);
						}
					} else { // THE ELSE STATEMENT IS ALL THE NON-EDGE CASES
								// 3 UP
						if (!(minefield[cbr - 1][cbc - 1].mine)) {
							uncoverSpaces(cbr - 1, cbc - 1);
						}
						if (!(minefield[cbr - 1][cbc].mine)) {
							uncoverSpaces(cbr - 1, cbc);
						}
						if (!(minefield[cbr - 1][cbc + 1].mine)) {
							uncoverSpaces(cbr - 1, cbc + 1);
						}
						// 2 ACROSS
						if (!(minefield[cbr][cbc - 1].mine)) {
							uncoverSpaces(cbr, cbc - 1);
						}
						if (!(minefield[cbr][cbc + 1].mine)) {
							uncoverSpaces(cbr, cbc + 1);
						}
						// 3 DOWN
						if (!(minefield[cbr + 1][cbc - 1].mine)) {
							uncoverSpaces(cbr + 1, cbc - 1);
						}
						if (!(minefield[cbr + 1][cbc].mine)) {
							uncoverSpaces(cbr + 1, cbc);
						}
						if (!(minefield[cbr + 1][cbc + 1].mine)) {
							uncoverSpaces(cbr + 1, cbc + 1);
						}
					}
				}
			}

		}

	}

	public void mouseReleased(MouseEvent e) {

		// A right or middle click can win the game too, so it runs the win check that ends
		// actionPerformed; the empty command opens no space.
		if (e.getButton() != MouseEvent.BUTTON1) {
			actionPerformed(new ActionEvent(e.getComponent(), ActionEvent.ACTION_PERFORMED, ""));
		}
	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void actionPerformed(ActionEvent ae) {

		// For a space, ae.getActionCommand() represents the buttonNumber
		if ("New" == ae.getActionCommand()) {

			for (int i = 0; i < 15; i++) {
				for (int j = 0; j < 15; j++) {
					minefield[i][j].setLabel("");
					minefield[i][j].setBackground(Color.LIGHT_GRAY);
				}
			}

			// setMines clears every space again and draws a new layout. numberOfMines and flags
			// are recomputed there.
			setMines();

			return;
		} else if ("Reset" == ae.getActionCommand()) {

			// Reset clears only the marks and opened state. Mine positions stay the same, so the
			// same board is replayed.
			for (int i = 0; i < 15; i++) {
				for (int j = 0; j < 15; j++) {
					minefield[i][j].tried = false;
					minefield[i][j].flagged = false;
					minefield[i][j].q_marked = false;

					minefield[i][j].setBackground(Color.LIGHT_GRAY);
					minefield[i][j].setLabel("");
					minefield[i][j].tried = false;

					// Assigned on every pass with the same value, so the counter ends equal to the
					// mine total.
					flags = numberOfMines;
				}
			}
			won = false;

			return;
		} else if ("Options" == ae.getActionCommand()) {

			return;
		} else if ("Save" == ae.getActionCommand()) {

			return;
		} else if ("Load" == ae.getActionCommand()) {

			return;
		} else if ("Exit" == ae.getActionCommand()) {
			System.exit(0);
		} else if ("Rules" == ae.getActionCommand()) {

			String message = "RULES:" + "\n- Click on the spaces to find all mines without hitting one."
					+ "\n- The number on each space tells how many mines surround it."
					+ "\n- Right click on spaces to flag them as a mine space." + "\nGood Luck!";

			JOptionPane.showMessageDialog(null, message, "Help - Rules", JOptionPane.PLAIN_MESSAGE);

			return;
		} else if ("More Games" == ae.getActionCommand()) {
			try {
				Runtime
						.getRuntime()
						.exec(
								"Explorer.exe C:/ProgramData/Microsoft/Windows/Start Menu/Programs/Games");
			} catch (IOException e) {

				e.printStackTrace();
			}
			System.out.println(Runtime.getRuntime());
			System.out.println(System.getProperty("os.name"));
			System.out.println(System.getProperties());

			return;
		} else if ("About" == ae.getActionCommand()) {

			JOptionPane.showMessageDialog(null, "JAVA MINESWEEPER!\n"
					+ "Created by Jordan Example\n" + version,
					"About Java Minesweeper", JOptionPane.PLAIN_MESSAGE);

			return;
		}

		// Find which button is marked with a
		// getActionCommand and set it to that

		if (!((Space) ae.getSource()).flagged) {

			boolean foundSpace = false;

			for (int i = 0; i < 15 && !foundSpace; i++) {
				for (int j = 0; j < 15 && !foundSpace; j++) {
					if (String.valueOf(buttonNumber[i][j]).equals(
							ae.getActionCommand())) {
						// Opening a mine marks it tried and ends the game through failure. Any
						// other space opens from cbr and cbc.
						if (minefield[i][j].mine) {
							minefield[i][j].setLabel("*");
							minefield[i][j].tried = true;
							try {
								failure();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {

							// The cursor button row value, row where
							// button has been clicked
							cbr = i;
							// The cursor button column value, column
							// where button has been clicked
							cbc = j;
							notFailure();
						}

						for (int p = 0; p < 15; p++) {
							for (int q = 0; q < 15; q++) {
							}
						}

						foundSpace = true;
					}
				}
			}
		}

		// Runs after every click on a space, even a flagged one.
		int num_tried = 0;
		
		short num_correctly_flagged = 0;
		boolean mineOpened = false, safeFlagged = false, safeLeft = false;

		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {
				if (minefield[i][j].tried) {
					num_tried++;
				}
				if (minefield[i][j].mine && minefield[i][j].flagged) {
					num_correctly_flagged++;
					System.out.println("# correctly flagged: "
							+ num_correctly_flagged);
				}
				if (minefield[i][j].mine && minefield[i][j].tried) {
					mineOpened = true;
				}
				if (!minefield[i][j].mine && minefield[i][j].flagged) {
					safeFlagged = true;
				}
				if (!minefield[i][j].mine && !minefield[i][j].tried) {
					safeLeft = true;
				}
			}
		}
		
		// The game is won once every mine and nothing else is flagged, or every safe space is
		// open, unless a mine was opened. The win is shown once a game.
		if(!won && !mineOpened && !safeFlagged && (num_correctly_flagged == numberOfMines || !safeLeft)){
			won = true;
			success();
		}

		System.out.println("# of tried spaces: " + num_tried);
	}

	public void success() {
		JOptionPane.showMessageDialog(null, "YOU WIN!", "Success",
				JOptionPane.INFORMATION_MESSAGE);
	}

	public void failure() throws IOException {
		// The clip is loaded relative to the applet's code base and plays before the board is
		// revealed.
		AudioClip audio = getAudioClip(getCodeBase(), "explosion.au");
		audio.play();

		// Runs notFailure on every space to show the whole board. Mines show "X" on gray, and the
		// other spaces open through uncoverSpaces.
		for (int i = 0; i < 15; i++) {
			for (int j = 0; j < 15; j++) {
				cbr = i;
				cbc = j;
				notFailure();

			}

		}
		JOptionPane.showMessageDialog(null, "You Lose!", "FAILURE",
				JOptionPane.INFORMATION_MESSAGE);

	}

	/**
	 * Reads cbr and cbc as its target, so callers must set both first. The count label is written
	 * before the mine check, so a mine's label ends as "X".
	 */
	public void notFailure() {
		minefield[cbr][cbc].setBackground(Color.WHITE);
		int adjacentMines = findAdjMines(cbr, cbc);

		Color blue = new Color(0, 0, 255);
		Color green = new Color(0, 204, 0);
		Color red = new Color(255, 0, 0);

		/**
		 * Assigns color accordingly to the numbers that determine mines
		 * surrounding all other spaces
		 */

		// Set label to blank if there are no surrounding mines
		if (adjacentMines == 0) {
			minefield[cbr][cbc].setLabel("");
		}

		// Set number of surrounding mines if there are any
		if (adjacentMines != 0) {
			// Counts of 4 or more keep whatever foreground the button already had.
			minefield[cbr][cbc].setLabel("" + adjacentMines);
			if (adjacentMines == 1) {
				minefield[cbr][cbc].setForeground(blue);
			}
			if (adjacentMines == 2) {
				minefield[cbr][cbc].setForeground(green);
			}
			if (adjacentMines == 3) {
				minefield[cbr][cbc].setForeground(red);
			}
		}

		if (minefield[cbr][cbc].mine) {
			minefield[cbr][cbc].setBackground(Color.GRAY);
			minefield[cbr][cbc].setForeground(Color.BLACK);
			minefield[cbr][cbc].setLabel("X");
		} else {
			minefield[cbr][cbc].setBackground(Color.WHITE);
			// uncoverSpaces marks the space tried, so it counts as opened in the totals built by
			// actionPerformed.
			uncoverSpaces(cbr, cbc);
		}
	}

	public void uncoverSpaces(int row, int col) {

		// Checking tried first is what ends the flood fill. Each space is opened at most once, so
		// the recursion stops after at most 225 spaces.
		if (minefield[row][col].tried) {
			return;
		}

		// Flagged spaces are never opened by the flood fill or by a middle click.
		if (minefield[row][col].flagged) {
			return;
		}

		// tried is set before any recursive call, so neighbours that call back into this space
		// return at once.
		minefield[row][col].tried = true;
		minefield[row][col].setBackground(Color.WHITE);

		int adjacentMines = findAdjMines(row, col);

		Color blue = new Color(0, 0, 255);
		Color green = new Color(0, 204, 0);
		Color red = new Color(255, 0, 0);

		if (adjacentMines == 0) {
			minefield[row][col].setLabel("");
		}

		// Only a count of 0 spreads to the neighbours. Numbered spaces stay as the border of the
		// opened area.
		if (adjacentMines != 0) {
			minefield[row][col].setLabel("" + adjacentMines);
			if (adjacentMines == 1) {
				minefield[row][col].setForeground(blue);
			}
			if (adjacentMines == 2) {
				minefield[row][col].setForeground(green);
			}
			if (adjacentMines == 3) {
				minefield[row][col].setForeground(red);
			}
		} else {
			// This branch runs only when the count is 0, so a mine here has no mined neighbours.
			if (minefield[row][col].mine) {
				minefield[row][col].setBackground(Color.BLACK);
				minefield[row][col].setForeground(Color.BLACK);
			} else if (adjacentMines == 0) {

				// No surrounding mines: recursively open the neighbours
				minefield[row][col].setLabel("");

				// The corner and edge branches list only the neighbours that exist, so no index
				// goes below 0 or above 14.
				if (row == 0 && col == 0) { // TOP LEFT CORNER CASE

					uncoverSpaces(row + 1, col);
					uncoverSpaces(row + 1, col + 1);
					uncoverSpaces(row, col + 1);

				} else if (col == 0 && row == 14) { // BOTTOM LEFT CORNER CASE

					uncoverSpaces(row - 1, col);
					uncoverSpaces(row - 1, col + 1);
					uncoverSpaces(row, col + 1);

				} else if (row == 0 && col == 14) { // TOP RIGHT CORNER CASE

					uncoverSpaces(row, col - 1);
					uncoverSpaces(row + 1, col - 1);
					uncoverSpaces(row + 1, col);

				} else if (col == 14 && row == 14) { // BOTTOM RIGHT CORNER CASE

					uncoverSpaces(row - 1, col);
					uncoverSpaces(row - 1, col - 1);
					uncoverSpaces(row, col - 1);

				} else if (col == 0 && row != 0 && row != 14) { // LEFT EDGE
																// CASE

					uncoverSpaces(row - 1, col);
					uncoverSpaces(row - 1, col + 1);
					uncoverSpaces(row, col + 1);
					uncoverSpaces(row + 1, col + 1);
					uncoverSpaces(row + 1, col);

				} else if (col == 14) { // RIGHT EDGE CASE

					uncoverSpaces(row - 1, col);
					uncoverSpaces(row - 1, col - 1);
					uncoverSpaces(row, col - 1);
					uncoverSpaces(row + 1, col - 1);
					uncoverSpaces(row + 1, col);

				} else if (row == 0 && col != 0 && col != 14) { // TOP EDGE
																// CASE

					uncoverSpaces(row, col - 1);
					uncoverSpaces(row + 1, col - 1);
					uncoverSpaces(row + 1, col);
					uncoverSpaces(row + 1, col + 1);
					uncoverSpaces(row, col + 1);

				} else if (row == 14 && col != 0 && col != 14) { // BOTTOM EDGE
																	// CASE

					uncoverSpaces(row, col - 1);
					uncoverSpaces(row - 1, col - 1);
					uncoverSpaces(row - 1, col);
					uncoverSpaces(row - 1, col + 1);
					uncoverSpaces(row, col + 1);

				} else { // THE ELSE STATEMENT IS ALL THE NON-EDGE CASES

					uncoverSpaces(row + 1, col);
					uncoverSpaces(row - 1, col);
					uncoverSpaces(row, col + 1);
					uncoverSpaces(row, col - 1);
					uncoverSpaces(row + 1, col + 1);
					uncoverSpaces(row - 1, col - 1);
					uncoverSpaces(row + 1, col - 1);
					uncoverSpaces(row - 1, col + 1);
				}
			}
		}
	}

	/**
	 * Counts mines among the up to eight neighbours, not the space itself. The result is 0..8,
	 * with 3 in a corner and 5 on an edge.
	 */
	public int findAdjMines(int row, int col) {
		// Method finds the adjacent spaces and
		// returns the amount of spaces that are mines
		int adjacentMines = 0;

		boolean corner = false;

		if (row == 0 && col == 0) { // TOP LEFT CORNER CASE

			if (minefield[row + 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col + 1].mine) {
				adjacentMines++;
			}

			corner = true;
		} else if (col == 0 && row == 14) { // BOTTOM LEFT CORNER CASE

			if (minefield[row - 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col + 1].mine) {
				adjacentMines++;
			}

			corner = true;
		} else if (row == 0 && col == 14) { // TOP RIGHT CORNER CASE

			if (minefield[row][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col].mine) {
				adjacentMines++;
			}

			corner = true;

		} else if (col == 14 && row == 14) { // BOTTOM RIGHT CORNER CASE

			if (minefield[row - 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col - 1].mine) {
				adjacentMines++;
			}

			corner = true;
		} else if (!corner && col == 0) { // LEFT EDGE CASE

			if (minefield[row - 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col].mine) {
				adjacentMines++;
			}

		} else if (!corner && col == 14) { // RIGHT EDGE CASE

			if (minefield[row - 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col].mine) {
				adjacentMines++;
			}

		} else if (row == 0 && col != 0 && col != 14) { // TOP EDGE CASE

			if (minefield[row][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col + 1].mine) {
				adjacentMines++;
			}

		} else if (row == 14 && col != 0 && col != 14) { // BOTTOM EDGE CASE

			if (minefield[row][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col + 1].mine) {
				adjacentMines++;
			}

		} else { // THE ELSE STATEMENT IS ALL THE NON-EDGE CASES

			if (minefield[row + 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col].mine) {
				adjacentMines++;
			}
			if (minefield[row][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col + 1].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row + 1][col - 1].mine) {
				adjacentMines++;
			}
			if (minefield[row - 1][col + 1].mine) {
				adjacentMines++;
			}

		}
		return adjacentMines;
	}
}
