import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class MinesweeperSwing extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	// "serialVersionUID" is a unique long value for version control

	/************************
	 * ATTRIBUTES
	 ***********************/
	
	Font mineFont = new Font("Sans Serif", Font.BOLD, 14);
	JPanel topPanel = new JPanel();		// Top Panel
	JPanel mainPanel = new JPanel();		// Main playing field
	/**
	 * Static so main can set them before the constructor, which sizes every grid array from them.
	 */
	static int rows, columns;			// Rows * Columns in grid
	int cbr;
	int cbc;
	int gridSize;						// Total spaces in grid
	double minePercentage = 0.10;		// % of the grid that is mined
	int numberOfMines;					// Number of mines
	int[] mineSpaces;					// Pseudo-random array of spaces to be mined
	int[][] buttonNumber;				// Identification assigned to each button
	JButton[][] minefield;				// Usable array for each space in grid
	boolean[][] mine;					// Identifies spaces with mines
	boolean[][] tried;
	boolean[][] rightClicked;				// Identifies spaces that have been right-clicked
	boolean firstClick = true;

	/*********************
	 * CONSTRUCTOR
	 *********************/
	public MinesweeperSwing() {

		
		// Build Menu Bar
		setupMenu();

		// Create Main Panel
		setLayout (new BorderLayout ()); // Border Layout for main window
		this.add (mainPanel, BorderLayout.CENTER); // Add panel to center
		mainPanel.setLayout (new GridLayout (rows, columns)); // Set layout of
																// panel
		
		gridSize = rows * columns;
		
		
		buttonNumber = new int[rows][columns];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				// For a square grid each space gets a distinct number from 0 to gridSize-1; with
				// 15 columns, row 2, column 3 gets 3 * 15 + 2 = 47. This number becomes the
				// button's action command, which actionPerformed matches to find the space again.
				buttonNumber[i][j] = (j * columns) + i;
			}
		}
		
		
		// Create all of the spaces
		minefield = new JButton[rows][columns];
		rightClicked = new boolean[rows][columns];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				final int fRow = r;
				final int fCol = c;
				rightClicked[r][c]=false;
				minefield[r][c] = new JButton ("");
				mainPanel.add (minefield[r][c]);
				minefield[r][c].setBackground (Color.LIGHT_GRAY);
				minefield[r][c].addActionListener(this);
				minefield[r][c].addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent me) {
						if(me.getButton()==MouseEvent.BUTTON3) {
							// Only this listener sets the flag, and setMines clears it. A flagged
							// space turns red on a left click and is not uncovered.
							rightClicked[fRow][fCol]=true;
						}
					}
				});
				minefield[r][c].addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent me) {
						if (me.getClickCount() == 3) {
							JOptionPane.showMessageDialog(null,
									"triple Click");
						} else if (me.getClickCount() == 2) {
							JOptionPane.showMessageDialog(null,
									"Double Click");
						}
					}
				});
				minefield[r][c].setActionCommand(String.valueOf(buttonNumber[r][c]));
			}
		}

		// Create mines
		setMines();
		
	} // End Constructor
	
	/**
	 * Clears mine and tried and places a new set of mines. It reads gridSize and columns, so it
	 * must run after they are set.
	 */
	public void setMines() {
		mine = new boolean[rows][columns];
		tried = new boolean[rows][columns];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				mine[i][j] = false;
				tried[i][j] = false;
				rightClicked[i][j] = false;
			}
		}
		
		// Determine Number of Mines (10% by default)
		numberOfMines = (int) Math.round (minePercentage * gridSize);

		// Assign spaces with mines
		Random mineGenerator = new Random(); // Instance of random number
		// A space that is already mined is drawn again, so the board holds numberOfMines mines.
		int[] mineSpaces = new int[numberOfMines];
		for (int i = 0; i < mineSpaces.length; i++) {
			do {
				mineSpaces[i] = mineGenerator.nextInt (gridSize);
			} while (mine[mineSpaces[i] / columns][mineSpaces[i] % columns]);
			// Turns a draw into a position; with 15 columns, 47 gives row 3, column 2.
			int r = mineSpaces[i] / columns;
			int c = mineSpaces[i] % columns;
			mine[r][c] = true;
		}

	}

	/*********************************************
	 * METHODS
	 ********************************************/

	// === Menu Bar ===
	private void setupMenu() {

		// Menu Bar #1
		JMenuBar mnuBar = new JMenuBar();
		setJMenuBar (mnuBar);

		// File Menu
		JMenu FileMenu = new JMenu ("File", true);
		mnuBar.add (FileMenu);

		// "New..." option
		JMenuItem NewItem = new JMenuItem ("New");
		FileMenu.add (NewItem);
		NewItem.addActionListener (this);

		// "Save..." option
		JMenuItem SaveItem = new JMenuItem ("Save");
		FileMenu.add (SaveItem);
		SaveItem.addActionListener (this);

		// "Exit" option
		JMenuItem ExitItem = new JMenuItem ("Exit");
		FileMenu.add (ExitItem);
		ExitItem.addActionListener (this);

		// Help Menu
		JMenu HelpMenu = new JMenu ("Help", true); // Tear-off menu
		mnuBar.add (HelpMenu);

		// "Game Rules" option
		JMenuItem RulesItem = new JMenuItem ("Rules");
		HelpMenu.add (RulesItem);
		RulesItem.addActionListener (this);

		HelpMenu.insertSeparator (1);

		// "About..." option
		JMenuItem AboutItem = new JMenuItem ("About");
		HelpMenu.add (AboutItem);
		AboutItem.addActionListener (this);

	}

	// *** MAIN ***
	public static void main(String[] args) {

		// === Setup Look and Feel ===
		try {
			// If this look and feel cannot be loaded, the stack trace is printed and Swing keeps
			// its current look and feel.
			UIManager.setLookAndFeel ("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		// Change these values to change the number of rows and columns
		rows = 15;
		columns = 15;
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize(); 
		// With 15 x 15 this gives a 330 x 349 frame, centred on the screen by x and y.
		int fw = 22 * columns; // Set width of frame
		int fh = 22 * rows + 19; // Set height of frame
		int sw = dim.width; // Screen width
		int sh = dim.height; 
		int x = (sw - fw) / 2;
		int y = (sh - fh) / 2;
		MinesweeperSwing f = new MinesweeperSwing(); // Represents GUI of game
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // Closing the window ends the game
		f.setVisible (true); // Makes frame visible
		f.setTitle("Java MinesweeperSwing!"); // Set title text
		f.setBounds(x, y, fw, fh);
		f.validate();

	} // END MAIN

	public void actionPerformed(ActionEvent ae) {

		// Command: NEW - Create New Game
		if ("New" == ae.getActionCommand()) {
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < columns; j++) {
					minefield[i][j].setLabel("");
					minefield[i][j].setBackground(Color.LIGHT_GRAY);
				}
			}
			setMines();
		}

		// Command: EXIT - Exit Game
		if ("Exit" == ae.getActionCommand()) {
			System.exit (0);
		}

		// Command: RULES - displays game rules
		if ("Rules" == ae.getActionCommand()) {
			String message = "RULES:\n- Click on the spaces to find all mines without hitting one."
					+ "\n- The number on each space tells how many mines surround it.\nGood Luck!";
			JOptionPane.showMessageDialog(null, message, "Help - Rules",
					JOptionPane.PLAIN_MESSAGE);
		}

		// Command: ABOUT - displays about info
		if ("About" == ae.getActionCommand()) {
			JOptionPane.showMessageDialog(null,
					"JAVA MinesweeperSwing!\nCreated by Sam Example", "About Java MinesweeperSwing",
					JOptionPane.PLAIN_MESSAGE);
		}
		boolean foundSpace = false;
		// Menu commands match no button number, so for them the loops find nothing. foundSpace
		// ends both loops after the first match.
		for (int i = 0; i < rows && !foundSpace; i++) { // Finds the clicked space
			for (int j = 0; j < columns && !foundSpace; j++) {
				if (String.valueOf(buttonNumber[i][j])
						.equals(ae.getActionCommand())) {
					if(rightClicked[i][j]) {
						minefield[i][j].setBackground(Color.RED);
					}
					if (mine[i][j]) {
						minefield[i][j].setBackground(Color.BLACK);
						failure();
					} else {
						if(!rightClicked[i][j]) {
							// cbr and cbc pass the clicked position to notFailure, so they must be
							// set before it is called.
							cbr = i;
							cbc = j;
							notFailure();
						}
					}
					for (int p = 0; p < rows; p++) {
						for (int q = 0; q < columns; q++) {
						}
					}
					foundSpace = true;
	            } 
	         }
	      }
	}
	
	public void failure() {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				cbr = i;
				cbc = j;
				notFailure();
			}
		}
		JOptionPane.showMessageDialog(null,"You Lose!", "FAILURE",JOptionPane.INFORMATION_MESSAGE);
	}
		
	
	
	public void notFailure() {
		minefield[cbr][cbc].setBackground(Color.WHITE);

		int adjacentMines = findAdjMines(cbr,cbc);
		Color blue = new Color(0,0,255);
		Color green = new Color(0,204,0);
		Color red = new Color(255,0,0);
		
		if(adjacentMines != 0) {
			minefield[cbr][cbc].setLabel(adjacentMines + "");
			minefield[cbr][cbc].setFont(mineFont);
			// Only counts 1 to 3 get a colour; higher counts keep the button's current foreground.
			if(adjacentMines == 1) minefield[cbr][cbc].setForeground(blue);
			if(adjacentMines == 2) minefield[cbr][cbc].setForeground(green);
			if(adjacentMines == 3) minefield[cbr][cbc].setForeground(red);
		}
		if(mine[cbr][cbc]) {
			minefield[cbr][cbc].setBackground(Color.BLACK);
			minefield[cbr][cbc].setForeground(Color.BLACK);
		} else {
			minefield[cbr][cbc].setBackground(Color.WHITE);
			// tried is still false for this space, so uncoverSpaces labels it again and then
			// spreads from it if it has no neighbouring mines.
			uncoverSpaces(cbr,cbc);
		}
	}
	
	public void uncoverSpaces(int row,int col) {
		// Marking the space before recursing keeps the flood fill from revisiting it and recursing
		// forever. Call depth can reach the number of spaces in the grid.
		if(tried[row][col]) return;
		tried[row][col]=true;
		minefield[row][col].setBackground(Color.WHITE);

		int adjacentMines = findAdjMines(row,col);
		Color blue = new Color(0,0,255);
		Color green = new Color(0,204,0);
		Color red = new Color(255,0,0);
		

		if(adjacentMines != 0) {
			minefield[row][col].setLabel(adjacentMines + "");
			minefield[row][col].setFont(mineFont);
			if(adjacentMines == 1) minefield[row][col].setForeground(blue);
			if(adjacentMines == 2) minefield[row][col].setForeground(green);
			if(adjacentMines == 3) minefield[row][col].setForeground(red);
			// Numbered spaces stop the spread, so only spaces with no neighbouring mines open
			// their neighbours.
			return;
		}
		if(mine[row][col]) {
			minefield[row][col].setBackground(Color.BLACK);
			minefield[row][col].setForeground(Color.BLACK);
		} else {
			if(adjacentMines!=0) return;
			
			//Top Left Corner
			if(row==0 && col==0) {
				uncoverSpaces(row+1,col);
				uncoverSpaces(row+1,col+1);
				uncoverSpaces(row,col+1);
			} 
			//Bottom Left Corner
			else if(col==0 && row==rows-1) {
				uncoverSpaces(row-1,col);
				uncoverSpaces(row-1,col+1);
				uncoverSpaces(row,col+1);
			} //Top Right Corner
			else if(row==0 && col==columns-1) {
				uncoverSpaces(row,col-1);
				uncoverSpaces(row+1,col-1);
				uncoverSpaces(row+1,col);
			} //Bottom Right Corner
			else if(col==columns-1 && row==rows-1) {
				uncoverSpaces(row-1,col);
				uncoverSpaces(row-1,col-1);
				uncoverSpaces(row,col-1);
			} //Left Edge
			else if(col==0 && row!=0 && row!=rows-1) {
				uncoverSpaces(row-1,col);
				uncoverSpaces(row-1,col+1);
				uncoverSpaces(row,col+1);
				uncoverSpaces(row+1,col+1);
				uncoverSpaces(row+1,col);
			} //Right Edge
			else if(col==columns-1) {
				uncoverSpaces(row-1,col);
				uncoverSpaces(row-1,col-1);
				uncoverSpaces(row,col-1);
				uncoverSpaces(row+1,col-1);
				uncoverSpaces(row+1,col);
			} //Top Edge
			else if(row==0 && col!=0 && col!=columns-1) {
				uncoverSpaces(row,col-1);
				uncoverSpaces(row+1,col-1);
				uncoverSpaces(row+1,col);
				uncoverSpaces(row+1,col+1);
				uncoverSpaces(row,col+1);
			} //Bottom Edge
			else if(row==rows-1 && col!=0 && col!=columns-1) {
				uncoverSpaces(row,col-1);
				uncoverSpaces(row-1,col-1);
				uncoverSpaces(row-1,col);
				uncoverSpaces(row-1,col+1);
				uncoverSpaces(row,col+1);
			} else {
				uncoverSpaces(row+1,col);
				uncoverSpaces(row-1,col);
				uncoverSpaces(row,col+1);
				uncoverSpaces(row,col-1);
				uncoverSpaces(row+1,col+1);
				uncoverSpaces(row-1,col-1);
				uncoverSpaces(row+1,col-1);
				uncoverSpaces(row-1,col+1);
			}
		}
	}
	
	/**
	 * Counts mines among the up to 8 neighbours: at most 3 for a corner, 5 for an edge and 8
	 * inside.
	 */
	public int findAdjMines(int row,int col) {
		int adjacentMines = 0;
		boolean corner = false;

		// (0,0) Top Left Corner
		if(row==0 && col==0) {
			if(mine[row+1][col]) adjacentMines++;
			if(mine[row+1][col+1]) adjacentMines++;
			if(mine[row][col+1]) adjacentMines++;
			corner = true; 
		} 
		//Bottom Left Corner
		else if(col==0 && row==rows-1) {
			if(mine[row-1][col]) adjacentMines++;
			if(mine[row-1][col+1]) adjacentMines++;
			if(mine[row][col+1]) adjacentMines++;
			corner = true; 
		} //Top Right Corner
		else if(row==0 && col==columns-1) {
			if(mine[row][col-1]) adjacentMines++;
			if(mine[row+1][col-1]) adjacentMines++;
			if(mine[row+1][col]) adjacentMines++;
			corner = true; 
		} //Bottom Right Corner
		else if(col==columns-1 && row==rows-1) {
			if(mine[row-1][col]) adjacentMines++;
			if(mine[row-1][col-1]) adjacentMines++;
			if(mine[row][col-1]) adjacentMines++;
			corner = true; 
		} //Left Edge
		else if(corner==false && col==0) {
			if(mine[row-1][col]) adjacentMines++;
			if(mine[row-1][col+1]) adjacentMines++;
			if(mine[row][col+1]) adjacentMines++;
			if(mine[row+1][col+1]) adjacentMines++;
			if(mine[row+1][col]) adjacentMines++;
		} //Right Edge
		else if(corner==false && col==columns-1) {
			if(mine[row-1][col]) adjacentMines++;
			if(mine[row-1][col-1]) adjacentMines++;
			if(mine[row][col-1]) adjacentMines++;
			if(mine[row+1][col-1]) adjacentMines++;
			if(mine[row+1][col]) adjacentMines++;
		} //Top Edge
		else if(row==0 && col!=0 && col!=columns-1) {
			if(mine[row][col-1]) adjacentMines++;
			if(mine[row+1][col-1]) adjacentMines++;
			if(mine[row+1][col]) adjacentMines++;
			if(mine[row+1][col+1]) adjacentMines++;
			if(mine[row][col+1]) adjacentMines++;
		} //Bottom Edge
		else if(row==rows-1 && col!=0 && col!=columns-1) {
			if(mine[row][col-1]) adjacentMines++;
			if(mine[row-1][col-1]) adjacentMines++;
			if(mine[row-1][col]) adjacentMines++;
			if(mine[row-1][col+1]) adjacentMines++;
			if(mine[row][col+1]) adjacentMines++;
		} else {
			if(mine[row+1][col]) adjacentMines++;
			if(mine[row-1][col]) adjacentMines++;
			if(mine[row][col+1]) adjacentMines++;
			if(mine[row][col-1]) adjacentMines++;
			if(mine[row+1][col+1]) adjacentMines++;
			if(mine[row-1][col-1]) adjacentMines++;
			if(mine[row+1][col-1]) adjacentMines++;
			if(mine[row-1][col+1]) adjacentMines++;
		}
		return adjacentMines;
	}
	

} // END CLASS
