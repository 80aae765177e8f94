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
import java.net.URL;
import java.util.Random;

import javax.swing.JOptionPane;

/**
 * Minesweeper board in an AWT frame. Each Space is one button. The frame listens to every button
 * for clicks and right-clicks, and to the menu items.
 */
public class CopyOfMinesweeper extends Frame implements ActionListener, MouseListener {
	
	private static final long serialVersionUID = 1165525610327090406L;

	String version = "version 1.356";
	
	static URL imgURL = CopyOfMinesweeper.class.getResource("Mine.png");
	static Image mine_icon = Toolkit.getDefaultToolkit().getImage(imgURL);
	Font mineFont = new Font("Sans Serif", Font.BOLD, 14);
	
	Panel topPanel = new Panel();
	Panel mainPanel = new Panel();
	
	/**
	 * Static so main can set them before the constructor runs. The constructor sizes the layout
	 * and arrays from them, so they must be set first.
	 */
	static int rows,columns;
	int cbr, cbc;         // row and column of the current space
	int gridSize;
	final static double minePercentage = 0.10;        // 10%
	int numberOfMines;
	int flags;   // flags left to place
	int[] mineSpaces;
	int [][] buttonNumber;   // action command number of each space
	Space [][] minefield;    // button matrix
	
	boolean firstClick = true;
	boolean won;   // the win of this game has been shown
	
	public CopyOfMinesweeper() {

		setupMenu();
		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);
		mainPanel.setLayout(new GridLayout(rows, columns));
		gridSize = rows*columns;
	
		
		buttonNumber = new int[rows][columns];
			for (int i=0;i<rows;i++) {
				for (int j=0;j<columns;j++) {
					// Action-command number of each space. On a 15x15 board, row 2, column 3 gets
					// 15*3+2 = 47. The numbers stay distinct only while rows <= columns.
					buttonNumber[i][j] = columns*j + i;
				}
			}
		minefield = new Space[rows][columns];
		
		for (int i=0;i<rows;i++){
			for (int j=0;j<columns;j++) {
				minefield[i][j] = new Space();
					// GridLayout places components in add order, row by row, so this button shows
					// at grid row i, column j.
					mainPanel.add(minefield[i][j]);    // add button one by one
					minefield[i][j].setBackground(Color.LIGHT_GRAY);
					minefield[i][j].setFont(mineFont);
					minefield[i][j].addActionListener(this);  // listener is me
					minefield[i][j].addMouseListener(this);
				// actionPerformed finds the space again by matching this string against
				// buttonNumber.
				minefield[i][j].setActionCommand(String.valueOf(buttonNumber[i][j]));
			}
		}                          
		// Must follow the loop above, because setMines writes fields of every Space.
		setMines();  // Mine Space Generation!
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			   System.exit(0);
			}
		});
		
	} // end CONSTRUCTOR METHOD

	/**
	 * Clears every space's state, then places the mines and resets the flag count. File > New runs
	 * it again.
	 */
	public void setMines () { 
		
		System.out.println(flags);  //test

		for (int i=0; i<rows; i++){
			for (int j=0; j < columns; j++){
			minefield[i][j].mine = false;
			minefield[i][j].tried = false;
			minefield[i][j].flagged = false;
			minefield[i][j].q_marked = false;
			}
		}
		won = false;
		
		// On a 15x15 board, 0.10 * 225 = 22.5, which rounds to 23 mines.
		numberOfMines = (int)Math.round(minePercentage*gridSize);   // don't worry about rounding errors...
		Random mineGenerator = new Random();
		int[] mineSpaces = new int[numberOfMines];
		for (int i = 0; i < mineSpaces.length; i++){
			// A cell that is already mined is drawn again, so the board holds numberOfMines mines.
			do {
				mineSpaces[i] = mineGenerator.nextInt(gridSize);
			} while (minefield[mineSpaces[i]/columns][mineSpaces[i]%columns].mine);
			// Index to cell, row first. With 15 columns, 47 gives row 3, column 2.
			int r = mineSpaces[i]/columns;
			int c = mineSpaces[i]%columns;
			minefield[r][c].mine = true;
			System.out.println(mineSpaces[i]);
		}
				 		
		// One flag per mine. Right-clicks move this down and back up.
		flags = numberOfMines;
		System.out.println(flags);
	} // END SETMINES
	
	
	public static void main(String[] args) {
		rows = 15;
		columns = 15;
		
		// CREATE FRAME, AUTOMATIC SIZE
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// 22 pixels per space. A 15x15 board gives 330 by 350, with 20 extra on the height.
		int fw=22*columns, fh=22*rows+20;  //"frame" dims
		int sw=dim.width, sh=dim.height;  // "screen" dims
		// Centres the frame. On a 1920x1080 screen, x = 795 and y = 365.
		int x = (sw-fw)/2, y = (sh-fh)/2;
		CopyOfMinesweeper f = new CopyOfMinesweeper();
		f.setIconImage(mine_icon);
		f.setVisible(true);
		f.setTitle("Java Minesweeper!");
		f.setBounds(x,y,fw,fh);
		f.validate();
	}

	private void setupMenu ()
	{		
	    MenuBar mnuBar = new MenuBar();
	    setMenuBar (mnuBar);
		Menu FileMenu = new Menu ("File", true);
		mnuBar.add (FileMenu);		
		
		MenuItem NewItem = new MenuItem ("New");
		FileMenu.add (NewItem);	  
		NewItem.addActionListener (this);		  	
		
		MenuItem SaveItem = new MenuItem ("Save");
		FileMenu.add (SaveItem);	  
		SaveItem.addActionListener (this);	
		
		MenuItem ExitItem = new MenuItem ("Exit");
		FileMenu.add (ExitItem);  
		ExitItem.addActionListener (this);
		    	    	  
		Menu HelpMenu = new Menu ("Help", true);
		mnuBar.add (HelpMenu);		
		
		MenuItem RulesItem = new MenuItem ("Rules");
	    HelpMenu.add (RulesItem);	  
	    RulesItem.addActionListener (this);	

	    // Index 1 is right after Rules, so the separator sits between Rules and About.
	    HelpMenu.insertSeparator (1);
	    
		MenuItem AboutItem = new MenuItem ("About");
	    HelpMenu.add (AboutItem);	  
	    AboutItem.addActionListener (this);	

	} // END OF setUpMenu METHOD
	
	/**
	 * Right-click cycles an untried space through flag, question mark and blank. Placing a flag
	 * takes one from flags, and leaving the flag state gives it back.
	 */
	public void mousePressed(MouseEvent mevt) {   // flagging a mine 
		
		if (mevt.getButton() == MouseEvent.BUTTON3)
		{
			if (!((Space) mevt.getComponent()).tried)
			{   
				//right click on non-white
				// FLAGGED, Q_MARKED, NONE
				if (((Space) mevt.getComponent()).flagged)
				{
					((Button) mevt.getComponent()).setForeground(Color.BLACK);
					((Button) mevt.getComponent()).setLabel("?");
					((Space) mevt.getComponent()).flagged = false;
					((Space) mevt.getComponent()).q_marked = true;
					flags++;
				}
				else if (((Space) mevt.getComponent()).q_marked)
				{
					((Button) mevt.getComponent()).setForeground(Color.BLACK);
					((Button) mevt.getComponent()).setLabel("");
					((Space) mevt.getComponent()).flagged = false;
					((Space) mevt.getComponent()).q_marked = false;
				}
				else  //clear space
			    {
					((Button) mevt.getComponent()).setForeground(Color.RED);
					((Button) mevt.getComponent()).setLabel("F");
					((Space) mevt.getComponent()).flagged = true;
					((Space) mevt.getComponent()).q_marked = false;
					flags--;
				} 
				System.out.println(flags);
			} // END NON-WHITE RC
		}  
				
	}  // end of mousePressed METHOD
	
	public void mouseReleased(MouseEvent e) {
	}
		
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {} // not used
	public void mouseExited(MouseEvent e) {}  // not used
		
	/**
	 * Menu commands are checked first. New and Save return, and Exit ends the program. Rules and
	 * About fall through to the space check below, which their source fails.
	 */
	public void actionPerformed (ActionEvent ae) { 	
	   // MENU
		if ("New" == ae.getActionCommand()){
			for (int i=0;i<rows;i++) {
				for (int j=0;j<columns;j++) {
					minefield[i][j].setLabel("");
					minefield[i][j].setBackground(Color.LIGHT_GRAY);
				}
			}
			// Labels and backgrounds are reset here. setMines clears tried, flagged and q_marked.
			setMines();
			return;
		}

		else if ("Save" == ae.getActionCommand()){
			return;
		}		
		else if ("Exit" == ae.getActionCommand()){
			System.exit(0);
		}
		else if ("Rules" == ae.getActionCommand()){
			String message = "RULES:" 
			+ "\n- Click on the spaces to find all mines without hitting one."
			+ "\n- The number on each space tells how many mines surround it."
			+ "\n- Right click on spaces to flag them as a mine space."
			+ "\nGood Luck!";
			JOptionPane.showMessageDialog(null, message, "Help - Rules", JOptionPane.DEFAULT_OPTION);      
		}		
		else if ("About" == ae.getActionCommand()){
			JOptionPane.showMessageDialog(null,
					"JAVA MINESWEEPER!\nCreated by Alex Sample\n" + version, "About Java Minesweeper", JOptionPane.DEFAULT_OPTION);      
		}		   
 
	// Flagged spaces ignore clicks.
	if (ae.getSource() instanceof Space && ! ((Space) ae.getSource()).flagged ) {
		
		boolean foundSpace = false;          // find the clicked space by its action command
		for (int i=0; i<(rows) && !foundSpace; i++) {
			for (int j=0; j<(columns) && !foundSpace; j++) {
					
				// Linear scan over all spaces. The first space whose number matches the command is
				// taken.
				if ( String.valueOf(buttonNumber[i][j]).equals(ae.getActionCommand())) {
						// FOUND THE SPACE HERE

					if (minefield[i][j].mine) {   // I HIT A MINE
						// failure passes over this space too and relabels it X.
						minefield[i][j].setLabel("*");
						minefield[i][j].tried = true;
							failure();
					}
					else {                  // NOT A MINE
						// notFailure reads the space from cbr and cbc, so these must be set first.
						cbr = i;          // CURRENT BUTTON/ROW AND COLUMN
					    cbc = j; 
					    notFailure();
				    }   // END NOT MINE	
					// Won when every mine and nothing else is flagged, or every safe space is open,
					// unless a mine was opened. The win is shown once a game.
					boolean flaggedAll = true, openedAll = true, spoiled = false;
					for (int p=0;p<(rows);p++) {
						for (int q=0;q<(columns);q++) {
							if (minefield[p][q].mine && !minefield[p][q].flagged) flaggedAll = false;
							if (!minefield[p][q].mine && !minefield[p][q].tried) openedAll = false;
							if (minefield[p][q].mine && minefield[p][q].tried) spoiled = true;
							if (!minefield[p][q].mine && minefield[p][q].flagged) spoiled = true;
							}		
						}
					if (!won && !spoiled && (flaggedAll || openedAll)) {
						won = true;
						success();
					}

					foundSpace = true;                  // DONE LOOKING FOR BUTTON Number
				}
			}
		}
	} // END IF //not flagged BLOCK
											       		
	}  // END ACTIONPERFORMED

	
	public void success() {
		JOptionPane.showMessageDialog(null,"YOU WIN!");
	}
	
	/**
	 * Reveals the whole board by running every space through notFailure, then shows the loss
	 * dialog. This leaves cbr and cbc at the last space.
	 */
	public void failure() {
		for (int i=0;i<(rows);i++) {
			for (int j=0;j<(columns);j++) {
					cbr = i;          // CURRENT BUTTON/ROW AND COLUMN
					cbc = j;        
				    notFailure();
			}		
		}
		JOptionPane.showMessageDialog(null,"You Lose!", "FAILURE",JOptionPane.INFORMATION_MESSAGE);

	}
	
	/**
	 * Shows the space at cbr, cbc. A mine gets a gray X. Any other space goes to uncoverSpaces,
	 * which can spread to neighbours.
	 */
	public void notFailure() {
		minefield[cbr][cbc].setBackground(Color.WHITE);
		////////////////////////////////
		/////SHOW ADJACENT SPACES///////
		////////////////////////////////
		int adjacentMines = findAdjMines(cbr, cbc);
		Color blue = new Color(0, 0, 255);
		Color green = new Color(0, 204, 0);
		Color red = new Color(255, 0, 0);
		
		if (adjacentMines==0 ) {
			minefield[cbr][cbc].setLabel(""); 
		}
		if (adjacentMines!=0 ) {
			minefield[cbr][cbc].setLabel(adjacentMines + "");	
		
			// Counts 1 to 3 get blue, green and red. Higher counts keep the current text colour.
			if (adjacentMines==1) {
				minefield[cbr][cbc].setForeground(blue);
			}
			if (adjacentMines==2) {
				minefield[cbr][cbc].setForeground(green);
			}
			if (adjacentMines==3) {
				minefield[cbr][cbc].setForeground(red);
			}
		}
	
	// IF CLICKED ONTO A MINE
		if (minefield[cbr][cbc].mine) {									
			minefield[cbr][cbc].setBackground(Color.GRAY);
			minefield[cbr][cbc].setForeground(Color.BLACK);				
			minefield[cbr][cbc].setLabel("X"); 
		}
		
			else {
		// ELSE I CLICKED ONTO NOT A MINE
				minefield[cbr][cbc].setBackground(Color.WHITE);	     
				// Runs even if the space already shows its count, because uncoverSpaces returns at
				// once for tried or flagged spaces.
				uncoverSpaces(cbr,cbc);          // Uncover Spaces around the button being presses
			} 
	}
	
	
	/**
	 * Flood fill. The space is marked tried before any recursion, so each space expands at most
	 * once and the recursion ends. A numbered space stops the spread, and a zero spreads to every
	 * neighbour inside the grid.
	 */
	public void uncoverSpaces(int row, int col) {
		int adjacentMines;  

		// if current flagged - done nothing
		if (minefield[row][col].flagged) {
			return; //guard
		}
		if (minefield[row][col].tried) {
			return; //guard
		}
		
		// show current anyway
		minefield[row][col].tried = true;
		minefield[row][col].setBackground(Color.WHITE);
		
		////////////////////////////////
		/////SHOW ADJACENTMINES/////////
		////////////////////////////////
		adjacentMines = findAdjMines(row, col);
		
		Color blue = new Color(0, 0, 255);
		Color green = new Color(0, 204, 0);
		Color red = new Color(255, 0, 0);
		
		if (adjacentMines==0 ) {
			minefield[row][col].setLabel(""); 
		}
		if (adjacentMines!=0 ) {
			minefield[row][col].setLabel(adjacentMines + "");	
		
			if (adjacentMines==1) {
				minefield[row][col].setForeground(blue);
			}
			if (adjacentMines==2) {
				minefield[row][col].setForeground(green);
			}
			if (adjacentMines==3) {
				minefield[row][col].setForeground(red);
			}
			// A space with a count is shown but not expanded.
			return; // guard
		}
		
		// Only reached when no neighbour holds a mine.
		if (minefield[row][col].mine) {  // can only get here after going away from a space
			minefield[row][col].setBackground(Color.BLACK);
			minefield[row][col].setForeground(Color.BLACK);
			
			return; //guard
		}
	
		if (adjacentMines != 0) {
			return; //guard
		}
		// current space is zero adjacent mines, we must search...
		////////////////////////////////
		///////SEARCH FOR ZEROS/////////
		////////////////////////////////
		
		if (row == 0 && col == 0) { // upper left corner
			// Corners visit only their three neighbours inside the grid.
			uncoverSpaces(row+1, col);                      // SPACE BELOW, 
			uncoverSpaces(row+1, col+1);                   // SPACE DOWN/RIGHT
		    uncoverSpaces(row, col+1);                      // SPACE TO THE RIGHT  
		    return;
		}
		if (col == 0 && row == rows-1) { // lower left corner
		    uncoverSpaces(row-1, col);                       // SPACE TO THE UP
			uncoverSpaces(row-1, col+1);                    // SPACE UP/RIGHT
		    uncoverSpaces(row, col+1);                       // SPACE TO THE RIGHT	
		    return;
		}
		if (row == 0 && col == columns-1) { // upper right corner
		    uncoverSpaces(row, col-1);                      // SPACE TO THE LEFT
			uncoverSpaces(row+1, col-1);                  // SPACE DOWN/LEFT
			uncoverSpaces(row+1, col);                      // SPACE DOWN
		    return;
		}
		if (col == columns-1 && row == rows-1) { // lower right corner
			uncoverSpaces(row-1, col);                       // SPACE TO THE UP
			uncoverSpaces(row-1, col-1);                   // SPACE UP/LEFT
			uncoverSpaces(row, col-1);                      // SPACE TO THE LEFT	
		    return;
		}
		/////////////////////////////////////
		//CHECK NEIGHBORS CONDITIONS (EDGES)
		//////////////////////////////////////		
		if (col == 0 && row != 0 && row != rows-1) { // LEFT EDGE	
			uncoverSpaces(row-1, col);                       // SPACE TO THE UP
			uncoverSpaces(row-1, col+1);                // SPACE UP/RIGHT
			uncoverSpaces(row, col+1);                      // SPACE TO THE RIGHT
			uncoverSpaces(row+1, col+1);                  // SPACE DOWN/RIGHT
			uncoverSpaces(row+1, col);                   // SPACE DOWN
		    return;
		}
		// This test has no row condition. The corner cases above have already returned, so only
		// rows strictly between the first and last reach it.
		if (col == columns-1) { // RIGHT EDGE
			uncoverSpaces(row-1, col);                       // SPACE TO THE UP
			uncoverSpaces(row-1, col-1);                   // SPACE UP/LEFT
			uncoverSpaces(row, col-1);                      // SPACE TO THE LEFT
			uncoverSpaces(row+1, col-1);                  // SPACE DOWN/LEFT
			uncoverSpaces(row+1, col);                      // SPACE DOWN
		    return;
		}
		if (row == 0 && col != 0 && col != columns-1) { // TOP EDGE	
			uncoverSpaces(row, col-1);                      // SPACE TO THE LEFT
			uncoverSpaces(row+1, col-1);                  // SPACE DOWN/LEFT
			uncoverSpaces(row+1, col);                      // SPACE DOWN
			uncoverSpaces(row+1, col+1);                  // SPACE DOWN/RIGHT
			uncoverSpaces(row, col+1);                       // SPACE TO THE RIGHT	
		    return;
		}
		if (row == rows-1 && col != 0 && col != columns-1) { // BOTTOM EDGE
			uncoverSpaces(row, col-1);                      // SPACE TO THE LEFT
			uncoverSpaces(row-1, col-1);                   // SPACE UP/LEFT
			uncoverSpaces(row-1, col);                       // SPACE TO THE UP		
			uncoverSpaces(row-1, col+1);                // SPACE UP/RIGHT
			uncoverSpaces(row, col+1);                       // SPACE TO THE RIGHT	
		    return;
		}
		/////////////////////////////////////
		///////SHOWS SURROUNDING SPACES/////////
		//////////////////////////////////////
		// 8 neighbors, not edge, not corner
			
		uncoverSpaces(row+1, col);                      // SPACE BELOW, 
	    uncoverSpaces(row-1, col);                       // SPACE TO THE UP
	    uncoverSpaces(row, col+1);                       // SPACE TO THE RIGHT
	    uncoverSpaces(row, col-1);                      // SPACE TO THE LEFT
	    uncoverSpaces(row+1, col+1);                   // SPACE DOWN/RIGHT
		uncoverSpaces(row-1, col-1);                   // SPACE UP/LEFT
		uncoverSpaces(row+1, col-1);                  // SPACE DOWN/LEFT
		uncoverSpaces(row-1, col+1);                // SPACE UP/RIGHT
		return;		
    }  // END UNCOVERSPACES METHOD
	
/**
 * Counts mines among the neighbours of (row, col) that lie inside the grid: at most 3 at a corner,
 * 5 on an edge, 8 inside. Needs at least two rows and two columns.
 */
public int findAdjMines(int row, int col) {
	
	int adjacentMines = 0;
	boolean corner = false;
	if (row == 0 && col == 0) { // upper left corner
		if (minefield[row+1][col].mine) {  // mine below
			adjacentMines++;
		}
		if (minefield[row+1][col+1].mine) { // mine down/right
			adjacentMines++;
		}
		if (minefield[row][col+1].mine) {  // mine right
			adjacentMines++;
		}
		corner = true;
	}
	else if (col == 0 && row == rows-1) { // lower left corner
		if (minefield[row-1][col].mine) { // mine up
			adjacentMines++;
		}
		if (minefield[row-1][col+1].mine) { // mine up/right
			adjacentMines++;
		}
		if (minefield[row][col+1].mine) { // mine right
			adjacentMines++;
		}
		corner = true;	
	}
	else if (row == 0 && col == columns-1) { // upper right corner
		if (minefield[row][col-1].mine) {  // mine left
			adjacentMines++;
		}
		if (minefield[row+1][col-1].mine) { // mine down/left
			adjacentMines++;
		}
		if (minefield[row+1][col].mine) { // mine down
			adjacentMines++;
		}
		corner = true;	
	}
	else if (col == columns-1 && row == rows-1) { // lower right corner
		if (minefield[row-1][col].mine) { // mine up
			adjacentMines++;
		}
		if (minefield[row-1][col-1].mine) { // mine up/left
			adjacentMines++;
		}
		if (minefield[row][col-1].mine) { // mine left	
			adjacentMines++;
		}
		corner = true;	
	}
	/////////////////////////////////////
	//CHECK NEIGHBORS CONDITIONS (EDGES)
	//////////////////////////////////////		
	else if (!corner && col == 0) { // LEFT EDGE	
		if (minefield[row-1][col].mine) { // mine up
			adjacentMines++;
		}
		if (minefield[row-1][col+1].mine) { // mine up/right
			adjacentMines++;
		}
		if (minefield[row][col+1].mine) { // mine right
			adjacentMines++;
		}
		if (minefield[row+1][col+1].mine) { // mine down/right
			adjacentMines++;
		}
		if (minefield[row+1][col].mine) { // mine down
			adjacentMines++;
		}
	}
	else if (!corner && col == columns-1) { // RIGHT EDGE
		if (minefield[row-1][col].mine) { // mine up
			adjacentMines++;
		}
		if (minefield[row-1][col-1].mine) { // mine up/left
			adjacentMines++;
		}
		if (minefield[row][col-1].mine) { // mine left
			adjacentMines++;
		}
		if (minefield[row+1][col-1].mine) { // mine down/left
			adjacentMines++;
		}
		if (minefield[row+1][col].mine) { // mine down
			adjacentMines++;
		}
	}
	else if (row == 0 && col != 0 && col != columns-1) { // TOP EDGE	
		if (minefield[row][col-1].mine) { // mine left
			adjacentMines++;
		}
		if (minefield[row+1][col-1].mine) { // mine down/left
			adjacentMines++;
		}
		if (minefield[row+1][col].mine) { // mine down
			adjacentMines++;
		}
		if (minefield[row+1][col+1].mine) { // mine down/right
			adjacentMines++;
		}
		if (minefield[row][col+1].mine) { // mine right
			adjacentMines++;
		}
	}
	else if (row == rows-1 && col != 0 && col != columns-1) { // BOTTOM EDGE
		if (minefield[row][col-1].mine) { // mine left
			adjacentMines++;
		}
		if (minefield[row-1][col-1].mine) { // mine up/left
			adjacentMines++;
		}
		if (minefield[row-1][col].mine) { // mine up
			adjacentMines++;
		}
		if (minefield[row-1][col+1].mine) { // mine up/right
			adjacentMines++;
		}
		if (minefield[row][col+1].mine) { // mine right
			adjacentMines++;
		}
	}
	/////////////////////////////////////
	///////SHOWS SURROUNDING SPACES/////////
	//////////////////////////////////////
		// 8 neighbors, not edge, not corner
	else {
		if (minefield[row+1][col].mine) { // mine down
			adjacentMines++;
		}
		if (minefield[row-1][col].mine) { // mine up
			adjacentMines++;
		}
		if (minefield[row][col+1].mine) { // mine right
			adjacentMines++;
		}
		if (minefield[row][col-1].mine) { // mine left
			adjacentMines++;
		}
		if (minefield[row+1][col+1].mine) { // mine down/right
			adjacentMines++;
		}
		if (minefield[row-1][col-1].mine) { // mine up/left
			adjacentMines++;
		}
		if (minefield[row+1][col-1].mine) { // mine down/left
			adjacentMines++;
		}
		if (minefield[row-1][col+1].mine) { // mine up/right
			adjacentMines++;
		}	
	}
	return adjacentMines;
}  
} // end CLASS CopyOfMinesweeper
