/*
 * Runs a Minesweeper game in an AWT window: the constructor builds a grid of Space buttons, each
 * carrying mine, tried, flagged and q_marked flags, and seeds it with mines through setMines. Left
 * clicks arrive in actionPerformed, which routes menu commands by label and otherwise passes the
 * button to processClick. A mine leads to failure, which reveals the whole board; a safe square
 * goes through notFailure to uncoverSpaces, which floods outward from squares with no neighbouring
 * mines. Right and middle presses are handled in mousePressed to cycle marks and open neighbours,
 * and each board click ends in checkSpacesLeft. The fields cbr and cbc carry the current square
 * between methods, and rows and columns must be set before the constructor runs.
 */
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Minesweeper extends Frame implements ActionListener,MouseListener
{
	private static final long serialVersionUID = 1165525610327090406L;
	final static String version = "version 1.44";
	static String frameTitle = "Java Minesweeper!";
	/**
	 * Resolved relative to this class, then used for both the window icon and the icon object
	 * below.
	 */
	static URL imgURL = Minesweeper.class.getResource("Mine.png");
	static Image mine_icon = Toolkit.getDefaultToolkit().getImage(imgURL);
	static ImageIcon img_icn = new ImageIcon(imgURL);
	/**
	 * Looked up through the class loader, so the name is taken from the class path root rather
	 * than relative to this class.
	 */
	URL explosionURL = getClass().getClassLoader().getResource("explosion.au");
	/**
	 * Filled in by main with the screen size, used only to centre the window.
	 */
	static Dimension dim;
	Font mineFont = new Font("Sans Serif",Font.BOLD,14);
	/**
	 * Set by main after the window is shown; save, loadGame and the Save error path call setTitle
	 * on it, so they need main to have run first.
	 */
	static Frame frame;
	Panel topPanel = new Panel();
	Panel mainPanel = new Panel();
	Color blue = new Color(0,0,255);
	Color green = new Color(0,187,0);
	Color red = new Color(255,0,0);
	Color darkBlue = new Color(0,0,128);
	Color darkGreen = new Color(0,100,0);
	Color darkRed = new Color(136,0,0);
	/**
	 * rows and columns are static and must be assigned before the constructor runs, since it sizes
	 * every array and the grid layout from them.
	 */
	static int rows;
	static int columns;
	/**
	 * Written by processClick, the middle-button handler and failure just before they call methods
	 * that read them instead of taking parameters.
	 */
	int cbr,cbc;//coordinate buttons row & column
	int gridSize;
	/**
	 * Pixel width and height of one square, used by main to size the window.
	 */
	final static int SPACESIZE = 25;
	/**
	 * With a 15 by 15 board, 0.1 * 225 = 22.5, which Math.round turns into 23 mines.
	 */
	static double minePercentage = .1;
	int numberOfMines;
	/**
	 * Starts at numberOfMines, drops by one per flag placed and rises by one per flag removed, so
	 * it goes negative when more flags than mines are placed.
	 */
	int flags;
	int[] mineSpaces;
	/**
	 * Holds the number each button sends as its action command; processClick finds the clicked
	 * square by matching that text back to this table.
	 */
	int[][] buttonNumber;
	/**
	 * Indexed as [row][column] throughout; every method reads and writes the squares here, and no
	 * other board copy is kept.
	 */
	private Space[][] minefield;
	boolean firstClick = true;
	/**
	 * Remembered so revealSpaces can paint the mine that ended the game black instead of gray.
	 */
	Space spaceHit;
	boolean won; // the win of this game has been shown
	
	/**
	 * Builds the menu and the grid, places one mine set and hooks up window closing; main shows
	 * the window afterwards.
	 */
	public Minesweeper()
	{
		
		setupMenu();
		setLayout(new BorderLayout());
		add(mainPanel,BorderLayout.CENTER);
		// Buttons are added row by row below, so minefield[i][j] appears at row i, column j of
		// this layout.
		mainPanel.setLayout(new GridLayout(rows,columns));
		
		// Must be set before setMines, because pickMines draws mine positions from 0 to gridSize -
		// 1.
		gridSize = rows * columns;
		buttonNumber = new int[rows][columns];
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				// On a 15 by 15 board, row 2 column 3 gets 15*3 + 2 = 47; the numbers stay
				// distinct only while rows does not exceed columns.
				buttonNumber[i][j] = columns*j + i;
			}
		}
		
		minefield = new Space[rows][columns];
		
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				minefield[i][j] = new Space();
				mainPanel.add(minefield[i][j]);
				minefield[i][j].setBackground(Color.LIGHT_GRAY);
				minefield[i][j].setFont(mineFont);
				minefield[i][j].addActionListener(this);
				minefield[i][j].addMouseListener(this);
				// This number is what processClick receives as the command and searches for in
				// buttonNumber.
				minefield[i][j].setActionCommand(String.valueOf(buttonNumber[i][j]));
			}
		}
		
		// Places the first set of mines, so a game is ready as soon as the window appears.
		setMines();
		
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				// Closing the window ends the whole process.
				System.exit(0);
			}
		});

	}
	
	/**
	 * Used for a new game: clears every mark and mine, then draws a fresh set of mine positions.
	 */
	public void setMines()
	{
		// resetSpaces sets flags from the old mine count; pickMines then resets it to the new
		// count.
		resetSpaces();
		pickMines();
	}
	
	/**
	 * Clears the visible state through clearSpaces and then removes every mine, leaving an empty
	 * board for pickMines.
	 */
	public void resetSpaces()
	{
		clearSpaces();
		for(Space[] row : minefield)
		{
			for(Space space : row)
			{
				space.mine = false;
			}
		}
	}
	
	/**
	 * Unlike resetSpaces, leaves mines in place, so the Reset menu item replays the same layout
	 * from scratch.
	 */
	public void clearSpaces()
	{
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				minefield[i][j].tried = false;
				minefield[i][j].flagged = false;
				minefield[i][j].q_marked = false;
				minefield[i][j].setBackground(Color.LIGHT_GRAY);
				minefield[i][j].setLabel("");
				// Runs once per square but always stores the same value, so the flag counter ends
				// equal to the mine count.
				flags = numberOfMines;
			}
		}
		// Lets checkSpacesLeft show the win dialog again for the restarted game.
		won = false;
	}
	
	/**
	 * Picks numberOfMines distinct indices in 0 to gridSize - 1 and marks the matching squares,
	 * turning each index into a row and column.
	 */
	public void pickMines()
	{
		numberOfMines = (int)Math.round(minePercentage*gridSize);
		Random mineGenerator = new Random();
		int[] mineSpaces = new int[numberOfMines];
		for(int i = 0;i < mineSpaces.length;i++)
		{
			mineSpaces[i] = mineGenerator.nextInt(gridSize);
			// Redraws until the value differs from every earlier slot, so no square gets two mines.
			// numberOfMines must not exceed gridSize or this loop cannot end.
			do
			{
				if(isTaken(mineSpaces,mineSpaces[i],i))
				{
					mineSpaces[i] = mineGenerator.nextInt(gridSize);
				}
			}
			while(isTaken(mineSpaces,mineSpaces[i],i));
			// Index 47 on a 15 column board maps to row 47 / 15 = 3 and column 47 % 15 = 2.
			int r = mineSpaces[i] / columns;
			int c = mineSpaces[i] % columns;
			minefield[r][c].mine = true;
		}
		// The counter shown after each right click starts from the freshly computed mine count.
		flags = numberOfMines;
	}
	
	/**
	 * Returns true if any slot before index holds num; the slots after it are not drawn yet.
	 */
	private static boolean isTaken(int[] arr,int num,int index)
	{
		for(int i = 0;i < index;i++)
		{
			if(arr[i] == num) return true;
			System.out.println(String.valueOf(arr[i]));
		}
		return false;
	}
	
	/**
	 * Shows the splash first, sets the board size, builds and centres the window, then removes the
	 * splash.
	 */
	public static void main(String[] args)
	{
		SplashScreen SS = new SplashScreen(0);
		SS.showSplash();
		
		// Assigned here because the constructor reads them as soon as it runs.
		rows=15;
		columns=15;
		
		dim = Toolkit.getDefaultToolkit().getScreenSize();
		Minesweeper f = new Minesweeper();
		// Each side is 25 * 15 = 375 pixels before the window border is added.
		int fw = SPACESIZE * columns;
		int fh = SPACESIZE * rows;
		int sw = dim.width;
		int sh = dim.height;
		// On a 1920 pixel wide screen the left edge lands at (1920 - 375) / 2 = 772.
		int x = (sw - fw)/2;
		int y = (sh - fh)/2;
		
		f.setIconImage(mine_icon);
		f.setTitle(frameTitle);
		f.setVisible(true);
		// The border insets are added on each side so the inner grid keeps its full 375 by 375
		// pixels; the frame is made visible first so those insets are filled in.
		f.setBounds(x,y,fw + f.getInsets().left + f.getInsets().right,fh + f.getInsets().top + f.getInsets().bottom);
		f.validate();
		// Stored for save and loadGame, which change the title while they work.
		frame = f;
		
		SS.destroySplash();
	}

	/**
	 * Each menu item's label doubles as its action command, which is what actionPerformed compares
	 * against, so renaming an item also changes its dispatch.
	 */
	private void setupMenu()
	{
		MenuBar mnuBar = new MenuBar();
		this.setMenuBar(mnuBar);
		
		Menu FileMenu = new Menu("File",true);
		mnuBar.add(FileMenu);
		
		MenuItem NewItem = new MenuItem("New");
		FileMenu.add(NewItem);
		NewItem.addActionListener(this);
		
		MenuItem ResetItem = new MenuItem("Reset");
		FileMenu.add(ResetItem);
		ResetItem.addActionListener(this);
		// The menu now holds New and Reset, so index 2 places a separator between them and
		// Options; the later indices 4 and 7 count earlier items and separators the same way.
		FileMenu.insertSeparator(2);
		
		MenuItem OptionsItem = new MenuItem("Options");
		FileMenu.add(OptionsItem);
		OptionsItem.addActionListener(this);
		FileMenu.insertSeparator(4);
		
		MenuItem SaveItem = new MenuItem("Save");
		FileMenu.add(SaveItem);
		SaveItem.addActionListener(this);
		
		MenuItem LoadItem = new MenuItem("Load");
		FileMenu.add(LoadItem);
		LoadItem.addActionListener(this);
		FileMenu.insertSeparator(7);
		
		MenuItem ExitItem = new MenuItem("Exit");
		FileMenu.add(ExitItem);
		ExitItem.addActionListener(this);
		
		Menu HelpMenu = new Menu("Help",true);
		mnuBar.add(HelpMenu);
		
		MenuItem RulesItem = new MenuItem("Rules");
		HelpMenu.add(RulesItem);
		RulesItem.addActionListener(this);
		
		MenuItem GamesItem = new MenuItem("More Games");
		HelpMenu.add(GamesItem);
		GamesItem.addActionListener(this);
		
		MenuItem AboutItem = new MenuItem("About");
		HelpMenu.add(AboutItem);
		AboutItem.addActionListener(this);
				
	}



	/**
	 * Right presses cycle an unopened square from blank to F to ? and back to blank; middle
	 * presses on an opened square open all its unflagged safe neighbours when every neighbouring
	 * mine is flagged.
	 */
	@Override
	public void mousePressed(MouseEvent mevt)
	{
		// Opened squares ignore right clicks, so their number labels are never overwritten by
		// marks.
		if(mevt.getButton() == MouseEvent.BUTTON3 && !((Space)mevt.getComponent()).tried)
		{
			if(((Space)mevt.getComponent()).flagged)
			{
				((Button)mevt.getComponent()).setForeground(Color.BLACK);
				((Button)mevt.getComponent()).setLabel("?");
				((Space)mevt.getComponent()).flagged = false;
				((Space)mevt.getComponent()).q_marked = true;
				// Moving from F to ? gives the flag back to the counter; moving from ? to blank
				// leaves it unchanged.
				flags++;
			}
			else if(((Space)mevt.getComponent()).q_marked)
			{
				((Button)mevt.getComponent()).setForeground(Color.BLACK);
				((Button)mevt.getComponent()).setLabel("");
				((Space)mevt.getComponent()).flagged = false;
				((Space)mevt.getComponent()).q_marked = false;
				
			}
			else
			{
				((Button)mevt.getComponent()).setForeground(Color.RED);
				((Button)mevt.getComponent()).setLabel("F");
				((Space)mevt.getComponent()).flagged = true;
				((Space)mevt.getComponent()).q_marked = false;
				flags--;
				
			}
			System.out.println("# mines/flags left: " + flags);
		}
		// The clicked square is found by comparing component identity against every button,
		// because this handler gets no action command.
		if(mevt.getButton() == MouseEvent.BUTTON2)
		{
			for(int i = 0;i < rows;i++)
			{
				for(int j = 0;j < columns;j++)
				{
					if(mevt.getComponent() == minefield[i][j])
					{
						cbr = i;
						cbc = j;
						// Setting i to rows together with the break leaves both loops once the
						// square is found.
						i = rows;
						break;
					}
				}
			}
			// Becomes true when any neighbouring mine lacks a flag; the neighbours are then left
			// closed.
			boolean stop = false;
			// Only an already opened square can be used this way; a middle press on a closed one
			// does nothing.
			if(minefield[cbr][cbc].tried)
			{
				System.out.println(cbr + "," + cbc);
				if(!(cbr == 0) && !(cbc == 0) && minefield[cbr-1][cbc-1].mine && !minefield[cbr-1][cbc-1].flagged)
				{
					stop = true;
				}
				if(!(cbr == 0) && minefield[cbr-1][cbc].mine && !minefield[cbr-1][cbc].flagged)
				{
					stop = true;
				}
				if(!(cbr == 0) && !(cbc == columns-1) && minefield[cbr-1][cbc+1].mine && !minefield[cbr-1][cbc+1].flagged)
				{
					stop = true;
				}
				if(!(cbc == 0) && minefield[cbr][cbc-1].mine && !minefield[cbr][cbc-1].flagged)
				{
					stop = true;
				}
				if(!(cbc == columns - 1) && minefield[cbr][cbc + 1].mine && !minefield[cbr][cbc+1].flagged)
				{
					stop = true;
				}
				if(!(cbr == rows - 1) && !(cbc == 0) && minefield[cbr+1][cbc-1].mine && !minefield[cbr+1][cbc-1].flagged)
				{
					stop = true;
				}
				if(!(cbr == rows - 1) && minefield[cbr+1][cbc].mine && !minefield[cbr+1][cbc].flagged)
				{
					stop = true;
				}
				if(!(cbr == rows - 1) && !(cbc == columns - 1) && minefield[cbr+1][cbc+1].mine && !minefield[cbr+1][cbc+1].flagged)
				{
					stop = true;
				}
				
				// Every branch below opens only neighbours that exist on the board; corners are
				// tested before edges so each case lists three, five or eight squares without
				// leaving the array.
				if(!stop)
				{
					if(cbr == 0 && cbc == 0)
					{
						if(!minefield[cbr+1][cbc].mine) uncoverSpaces(cbr+1,cbc);
						if(!minefield[cbr+1][cbc+1].mine) uncoverSpaces(cbr+1,cbc+1);
						if(!minefield[cbr][cbc+1].mine) uncoverSpaces(cbr,cbc+1);
						return;
					}
					else if(cbc == 0 && cbr == rows - 1)
					{
						if(!minefield[cbr-1][cbc].mine) uncoverSpaces(cbr-1,cbc);
						if(!minefield[cbr-1][cbc+1].mine) uncoverSpaces(cbr-1,cbc+1);
						if(!minefield[cbr][cbc+1].mine) uncoverSpaces(cbr,cbc+1);
						return;
					}
					else if(cbr == 0 && cbc == columns - 1)
					{
						if(!minefield[cbr][cbc-1].mine) uncoverSpaces(cbr,cbc-1);
						if(!minefield[cbr+1][cbc-1].mine) uncoverSpaces(cbr+1,cbc-1);
						if(!minefield[cbr+1][cbc].mine) uncoverSpaces(cbr+1,cbc);
						return;
					}
					else if(cbc == columns - 1 && cbr == rows - 1)
					{
						if(!minefield[cbr-1][cbc].mine) uncoverSpaces(cbr-1,cbc);
						if(!minefield[cbr-1][cbc-1].mine) uncoverSpaces(cbr-1,cbc-1);
						if(!minefield[cbr][cbc-1].mine) uncoverSpaces(cbr,cbc-1);
						return;
					}
					else if (cbc == 0 && cbr != 0 && cbr != rows - 1)
					{
						if(!minefield[cbr-1][cbc].mine) uncoverSpaces(cbr-1,cbc);
						if(!minefield[cbr-1][cbc+1].mine) uncoverSpaces(cbr-1,cbc+1);
						if(!minefield[cbr][cbc+1].mine) uncoverSpaces(cbr,cbc+1);
						if(!minefield[cbr+1][cbc+1].mine) uncoverSpaces(cbr+1,cbc+1);
						if(!minefield[cbr+1][cbc].mine) uncoverSpaces(cbr+1,cbc);
						return;
					}
					else if (cbc == columns - 1)
					{
						if(!minefield[cbr-1][cbc].mine) uncoverSpaces(cbr-1,cbc);
						if(!minefield[cbr-1][cbc-1].mine) uncoverSpaces(cbr-1,cbc-1);
						if(!minefield[cbr][cbc-1].mine) uncoverSpaces(cbr,cbc-1);
						if(!minefield[cbr+1][cbc-1].mine) uncoverSpaces(cbr+1,cbc-1);
						if(!minefield[cbr+1][cbc].mine) uncoverSpaces(cbr+1,cbc);
						return;
					}
					else if(cbr == 0 && cbc != 0 && cbc != columns - 1)
					{
						if(!minefield[cbr][cbc-1].mine) uncoverSpaces(cbr,cbc-1);
						if(!minefield[cbr+1][cbc-1].mine) uncoverSpaces(cbr+1,cbc-1);
						if(!minefield[cbr+1][cbc].mine) uncoverSpaces(cbr+1,cbc);
						if(!minefield[cbr+1][cbc+1].mine) uncoverSpaces(cbr+1,cbc+1);
						if(!minefield[cbr][cbc+1].mine) uncoverSpaces(cbr,cbc+1);
						return;
					}
					else if(cbr == rows - 1 && cbc != 0 && cbc != columns - 1)
					{
						if(!minefield[cbr][cbc-1].mine) uncoverSpaces(cbr,cbc-1);
						if(!minefield[cbr-1][cbc-1].mine) uncoverSpaces(cbr-1,cbc-1);
						if(!minefield[cbr-1][cbc].mine) uncoverSpaces(cbr-1,cbc);
						if(!minefield[cbr-1][cbc+1].mine) uncoverSpaces(cbr-1,cbc+1);
						if(!minefield[cbr][cbc+1].mine) uncoverSpaces(cbr,cbc+1);
						return;
					}
					else
					{
						if(!minefield[cbr-1][cbc-1].mine) uncoverSpaces(cbr-1,cbc-1);
						if(!minefield[cbr-1][cbc].mine) uncoverSpaces(cbr-1,cbc);
						if(!minefield[cbr-1][cbc+1].mine) uncoverSpaces(cbr-1,cbc+1);
						if(!minefield[cbr][cbc-1].mine) uncoverSpaces(cbr,cbc-1);
						if(!minefield[cbr][cbc+1].mine) uncoverSpaces(cbr,cbc+1);
						if(!minefield[cbr+1][cbc-1].mine) uncoverSpaces(cbr+1,cbc-1);
						if(!minefield[cbr+1][cbc].mine) uncoverSpaces(cbr+1,cbc);
						if(!minefield[cbr+1][cbc+1].mine) uncoverSpaces(cbr+1,cbc+1);
						return;
					}
				}
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		// A right or middle click can win the game too; left clicks are checked in actionPerformed.
		if(e.getButton() != MouseEvent.BUTTON1) checkSpacesLeft();
	}


	@Override
	public void mouseClicked(MouseEvent e){}

	@Override
	public void mouseEntered(MouseEvent e){}

	@Override
	public void mouseExited(MouseEvent e){}


	@Override
	public void actionPerformed(ActionEvent ae)
	{
		if("New" == (ae.getActionCommand()))
		{
			setMines();
			return;
		}
		else if("Reset" == (ae.getActionCommand()))
		{
			// Keeps the mine layout and clears all marks and opened squares.
			clearSpaces();
			return;
		}
		else if("Options" == (ae.getActionCommand()))
		{
			return;
		}
		else if("Save" == (ae.getActionCommand()))
		{
			// On failure the title changed by save is restored here before the error dialog
			// appears.
			try {
				save();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				frame.setTitle(frameTitle);
				JOptionPane.showMessageDialog(this,"Game not saved: " + e.getMessage(),"Save",JOptionPane.ERROR_MESSAGE);
			} catch (IOException e) {
				e.printStackTrace();
				frame.setTitle(frameTitle);
				JOptionPane.showMessageDialog(this,"Game not saved: " + e.getMessage(),"Save",JOptionPane.ERROR_MESSAGE);
			}
			return;
		}
		else if("Load" == (ae.getActionCommand()))
		{
			// Load errors are only printed; the board keeps whatever squares were already copied.
			try {
				loadGame();
				return;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return;
			}
		}
		else if("Exit" == (ae.getActionCommand()))
		{
			System.exit(0);
		}
		else if("Rules" == (ae.getActionCommand()))
		{
			String message = "RULES:\n" +
							 "- Click on the spaces to find all mines without hitting one.\n"+
							 "- The number on each space tells how many mines surround it.\n"+
							 "- Right click on spaces to flag them as a mine space.\n"+
							 "Good Luck!";
			JOptionPane.showMessageDialog(this,message,
					"Help - Rules",
					JOptionPane.PLAIN_MESSAGE);
			return;
		}
		else if("More Games" == (ae.getActionCommand()))
		{
			try
			{
				Runtime.getRuntime().exec("Explorer.exe C:/ProgramData/Microsoft/Windows/Start Menu/Programs/Games");	
			}catch (IOException e)
			{
				e.printStackTrace();
			}
			System.out.println(Runtime.getRuntime());
			System.out.println(System.getProperty("os.name"));
			System.out.println(System.getProperties());
			return;
		}
		else if("About" == (ae.getActionCommand()))
		{
			JOptionPane.showMessageDialog(this,"JAVA MINESWEEPER!\n"+
											   "Created by Sam Rivers\n"+
											   version,
											   "About Java Minesweeper",
											   JOptionPane.PLAIN_MESSAGE);
			return;
		}
		// Only board buttons reach here, since their commands are numbers that match no menu
		// label.
		processClick(ae);
		checkSpacesLeft();
	}
																				
	/**
	 * Flagged squares ignore left clicks; otherwise the clicked square is found by its action
	 * command and either ends the game or is opened.
	 */
	private void processClick(ActionEvent ae)
	{
		if(!((Space)ae.getSource()).flagged)
		{
			boolean foundSpace = false;
			for(int i = 0;i < rows && !foundSpace;i++)
			{
				for(int j = 0;j < columns && !foundSpace;j++)
				{
					if(String.valueOf(buttonNumber[i][j]).equals(ae.getActionCommand()))
					{									
						if(minefield[i][j].mine)
						{
							// The square is marked tried so checkSpacesLeft sees an opened mine
							// and cannot report a win afterwards.
							spaceHit = minefield[i][j];
							minefield[i][j].tried = true;
							try {
								failure();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						else
						{
							// notFailure reads the square's position from these shared fields.
							cbr = i;
							cbc = j;
							notFailure();
						}
						for(int p = 0;p < rows;p++)
						{
							for(int q = 0;q < columns;q++)
							{
							}
						}
						// Stops both loops after the single matching button.
						foundSpace = true;
					}
				}
			}
		}
	}																			

	/**
	 * Scans the whole board once, collecting the facts the win test needs.
	 */
	private void checkSpacesLeft()
	{
		int num_tried = 0;
		short num_correctly_flagged = 0;
		boolean mineOpened = false, safeFlagged = false, safeLeft = false;
		
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				if(minefield[i][j].tried) num_tried++;
				if(minefield[i][j].mine && minefield[i][j].flagged)
				{
					num_correctly_flagged++;
					System.out.println("# correctly flagged: " + num_correctly_flagged);
				}
				if(minefield[i][j].mine && minefield[i][j].tried) mineOpened = true;
				if(!minefield[i][j].mine && minefield[i][j].flagged) safeFlagged = true;
				if(!minefield[i][j].mine && !minefield[i][j].tried) safeLeft = true;
			}
		}
		// The game is won once every mine and nothing else is flagged, or every safe square is
		// open, unless a mine was opened. The win is shown once a game.
		if(!won && !mineOpened && !safeFlagged && (num_correctly_flagged == numberOfMines || !safeLeft))
		{
			won = true;
			success();
		}
		System.out.println("# of tried spaces: " + num_tried);
	}
	
	/**
	 * Writes rows * columns Space objects in row-major order to a file named gameSave in the
	 * working directory; loadGame reads them back in the same order, so both must run with the
	 * same board size.
	 */
	private void save() throws FileNotFoundException, IOException
	{
		frame.setTitle(frameTitle + " Saving...");
		
		long time = System.currentTimeMillis();
		
		File gameSave = new File("gameSave");
		ObjectOutputStream output_stream = new ObjectOutputStream(new FileOutputStream(gameSave));
		
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				output_stream.writeObject(minefield[i][j]);
			}
		}
		
		// Flushing then closing makes sure all squares reach the file before the title is
		// restored.
		output_stream.flush();
		output_stream.close();
		
		frame.setTitle(frameTitle);
		
		System.out.println("Save time: " + (System.currentTimeMillis() - time) + " ms");
	}
	
	/**
	 * Copies each stored square's flags, colours and label onto the existing buttons instead of
	 * replacing them, so the buttons stay in the panel with their listeners.
	 */
	private void loadGame() throws FileNotFoundException, IOException, ClassNotFoundException
	{
		frame.setTitle(frameTitle + " Loading...");
		
		long time = System.currentTimeMillis();
		
		ObjectInputStream input_stream = new ObjectInputStream(new FileInputStream(new File("gameSave")));
		
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				Space temp = (Space)input_stream.readObject();
				minefield[i][j].mine = temp.mine;
				minefield[i][j].tried = temp.tried;
				minefield[i][j].flagged = temp.flagged;
				minefield[i][j].q_marked = temp.q_marked;
				minefield[i][j].setBackground(temp.getBackground());
				minefield[i][j].setForeground(temp.getForeground());
				minefield[i][j].setLabel(temp.getLabel());
			}
		}
		input_stream.close();
		// A loaded game can still be won, even if the won flag was set before loading.
		won = false;
		
		frame.setTitle(frameTitle);
		
		System.out.println("Load time: " + (System.currentTimeMillis() - time) + " ms");
	}
	
	/**
	 * Maps a neighbour count to the number's text colour: 1 blue, 2 green, 3 red, 4 dark blue, 5
	 * dark green, 6 or more dark red, anything else black.
	 */
	private Color getColor(int numberAdjacent)
	{
		if(numberAdjacent == 1)
		{
			return blue;						
		}
		else if(numberAdjacent == 2)
		{
			return green;
		}
		else if(numberAdjacent == 3)
		{
			return red;
		}
		else if(numberAdjacent == 4)
		{
			return darkBlue;
		}
		else if(numberAdjacent == 5)
		{
			return darkGreen;
		}
		else if(numberAdjacent >= 6)
		{
			return darkRed;
		}
		else
		{
			return Color.BLACK;
		}
	}
	
	public void success()
	{
		JOptionPane.showMessageDialog(this,"YOU WIN!","Success",JOptionPane.INFORMATION_MESSAGE);
	}

	
	/**
	 * Plays the explosion sound, printing any sound error, then draws every square in its final
	 * state by stepping cbr and cbc over the board and calling revealSpaces, which leaves them
	 * pointing at the last square.
	 */
	public void failure() throws IOException
	{
		try{																		
		Audio explosion = new Audio(explosionURL);
		explosion.play();
		}																		
		catch(IOException iox)
		{
			iox.printStackTrace();																		
		}
		for(int i = 0;i < rows;i++)
		{
			for(int j = 0;j < columns;j++)
			{
				cbr = i;
				cbc = j;
				revealSpaces();
			}
		}
	}
	
	/**
	 * Opens the square at cbr and cbc, which processClick set just before the call.
	 */
	public void notFailure()
	{
		findAdjMines(cbr,cbc);
		uncoverSpaces(cbr,cbc);
	}

	/**
	 * Paints the square at cbr and cbc in its final look without marking it tried: unflagged mines
	 * show X, with the mine that was hit in black, and safe squares show their count on white.
	 */
	public void revealSpaces()
	{
		int adjacentMines = findAdjMines(cbr,cbc);
		if(minefield[cbr][cbc].mine)
		{
			// Flagged mines keep their F, so the player can see which flags were right.
			if(!minefield[cbr][cbc].flagged)
			{
				minefield[cbr][cbc].setBackground(Color.GRAY);
				minefield[cbr][cbc].setForeground(Color.BLACK);
				minefield[cbr][cbc].setLabel("X");
				if(minefield[cbr][cbc] == spaceHit)
				{
					minefield[cbr][cbc].setBackground(Color.BLACK);
				}
			}
		}
		else if(adjacentMines != 0)
		{
			minefield[cbr][cbc].setLabel(adjacentMines + "");
			minefield[cbr][cbc].setForeground(getColor(adjacentMines));
			minefield[cbr][cbc].setBackground(Color.WHITE);
		}
		else
		{
			minefield[cbr][cbc].setBackground(Color.WHITE);
		}
		
	}
	
	/**
	 * Recursive flood fill: opens one square, shows its count, and when the count is zero opens
	 * every neighbour inside the board.
	 */
	public void uncoverSpaces(int row,int col)
	{
		// The tried check ends the recursion, since each square is opened at most once.
		if(minefield[row][col].tried)
		{
			return;
		}
		else if(minefield[row][col].flagged)
		{
			return;
		}
		minefield[row][col].tried = true;
		minefield[row][col].setBackground(Color.WHITE);
		int adjacentMines = findAdjMines(row,col);
		// A numbered square forms the edge of the flooded area and opens nothing further.
		if(adjacentMines != 0)
		{
			minefield[row][col].setForeground(getColor(adjacentMines));
			minefield[row][col].setLabel(adjacentMines +"");
			return;
		}
		
		if(adjacentMines == 0)
		{
			// A zero square has no mine neighbours, so the calls below only ever reach safe
			// squares.
			minefield[row][col].setLabel("");
			if(row == 0 && col == 0)
			{
				uncoverSpaces(row + 1,col);
				uncoverSpaces(row + 1,col + 1);
				uncoverSpaces(row,col + 1);
			}
			else if(col == 0 && row == rows - 1)
			{
				uncoverSpaces(row-1,col);
				uncoverSpaces(row-1,col+1);
				uncoverSpaces(row,col+1);
			}
			else if(row == 0 && col == columns - 1)
			{
				uncoverSpaces(row,col - 1);
				uncoverSpaces(row + 1,col - 1);
				uncoverSpaces(row + 1,col);
			}
			else if(col == columns - 1 && row == rows - 1)
			{
				uncoverSpaces(row-1,col);
				uncoverSpaces(row - 1,col - 1);
				uncoverSpaces(row,col - 1);
			}
			else if(col == 0 && row != 0 && row != rows - 1)
			{
				uncoverSpaces(row-1,col);
				uncoverSpaces(row - 1,col + 1);
				uncoverSpaces(row,col + 1);
				uncoverSpaces(row+1,col+1);
				uncoverSpaces(row + 1,col);
			}
			else if(col == columns - 1)
			{
				uncoverSpaces(row - 1,col);
				uncoverSpaces(row - 1,col - 1);
				uncoverSpaces(row,col - 1);
				uncoverSpaces(row + 1,col - 1);
				uncoverSpaces(row + 1,col);
			}
			else if(row == 0 && col != 0 && col != columns - 1)
			{
				uncoverSpaces(row,col-1);
				uncoverSpaces(row + 1,col - 1);
				uncoverSpaces(row + 1,col);
				uncoverSpaces(row + 1,col + 1);
				uncoverSpaces(row,col + 1);
			}
			else if(row == rows - 1 && col != 0 && col != columns - 1)
			{
				uncoverSpaces(row,col - 1);
				uncoverSpaces(row - 1,col - 1);
				uncoverSpaces(row - 1,col);
				uncoverSpaces(row - 1,col + 1);
				uncoverSpaces(row,col + 1);
			}
			else
			{
				uncoverSpaces(row + 1,col);
				uncoverSpaces(row - 1,col);
				uncoverSpaces(row,col + 1);
				uncoverSpaces(row,col - 1);
				uncoverSpaces(row + 1,col + 1);
				uncoverSpaces(row - 1,col - 1);
				uncoverSpaces(row + 1,col - 1);
				uncoverSpaces(row - 1,col + 1);

			}
			return;
		}
	}
	
	/**
	 * Counts mines among the neighbours that exist on the board: three for a corner, five for an
	 * edge square and eight inside; it indexes row + 1 and col + 1, so it assumes at least two
	 * rows and two columns.
	 */
	public int findAdjMines(int row,int col)
	{	
		int adjacentMines = 0;
		// Set by the four corner branches so the edge branches below, which also match corner
		// coordinates, do not count again.
		boolean corner = false;
		// For row 0, column 0 this checks (1,0), (1,1) and (0,1).
		if(row == 0 && col == 0)
		{					
			if(minefield[row + 1][col].mine) adjacentMines++;
			if(minefield[row + 1][col + 1].mine) adjacentMines++;
			if(minefield[row][col + 1].mine) adjacentMines++;
			corner = true;
		}
		else if(col == 0 && row == rows - 1)
		{
			if(minefield[row - 1][col].mine) adjacentMines++;
			if(minefield[row - 1][col + 1].mine) adjacentMines++;
			if(minefield[row][col + 1].mine) adjacentMines++;
			corner = true;
		}
		else if(row == 0 && col == columns - 1)
		{
			if(minefield[row][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col].mine) adjacentMines++;
			corner = true;
		}
		else if(col == columns - 1 && row == rows - 1)
		{
			if(minefield[row - 1][col].mine) adjacentMines++;
			if(minefield[row - 1][col - 1].mine) adjacentMines++;
			if(minefield[row][col - 1].mine) adjacentMines++;
			corner = true;
		}
		// Reached for the left edge only between the corners, so row - 1 and row + 1 both exist.
		if(!corner && col == 0)
		{
			if(minefield[row - 1][col].mine) adjacentMines++;
			if(minefield[row - 1][col + 1].mine) adjacentMines++;
			if(minefield[row][col + 1].mine) adjacentMines++;
			if(minefield[row + 1][col + 1].mine) adjacentMines++;
			if(minefield[row + 1][col].mine) adjacentMines++;
		}
		else if(!corner && col == columns - 1)
		{
			if(minefield[row - 1][col].mine) adjacentMines++;
			if(minefield[row - 1][col - 1].mine) adjacentMines++;
			if(minefield[row][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col].mine) adjacentMines++;
		}
		else if(row == 0 && col != 0 && col != columns - 1)
		{
			if(minefield[row][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col].mine) adjacentMines++;
			if(minefield[row + 1][col + 1].mine) adjacentMines++;
			if(minefield[row][col + 1].mine) adjacentMines++;
		}
		else if(row == rows - 1 && col != 0 && col != columns - 1)
		{
			if(minefield[row][col - 1].mine) adjacentMines++;
			if(minefield[row - 1][col - 1].mine) adjacentMines++;
			if(minefield[row - 1][col].mine) adjacentMines++;
			if(minefield[row - 1][col + 1].mine) adjacentMines++;
			if(minefield[row][col + 1].mine) adjacentMines++;
		}
		
		else if(!corner && col != 0 && col != columns - 1 && row != 0 && row != rows - 1)
		{
			if(minefield[row + 1][col].mine) adjacentMines++;
			if(minefield[row - 1][col].mine) adjacentMines++;
			if(minefield[row][col + 1].mine) adjacentMines++;
			if(minefield[row][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col + 1].mine) adjacentMines++;
			if(minefield[row - 1][col - 1].mine) adjacentMines++;
			if(minefield[row + 1][col - 1].mine) adjacentMines++;
			if(minefield[row - 1][col + 1].mine) adjacentMines++;
		}
		
		return adjacentMines;
	}
}
