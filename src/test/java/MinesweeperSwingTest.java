/*
 * Tests MinesweeperSwing, started through main, by working on its arrays directly. mine holds the
 * layout, tried the opened squares and minefield the JButtons, so a test can set mines before it
 * clicks. Left clicks go through doClick, while right and double clicks go through MOUSE_CLICKED
 * events. Every window is disposed after each test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MinesweeperSwingTest {
	MinesweeperSwing f;

	@Before
	public void start() {
		MinesweeperSwing.main(new String[0]);
		f = Boards.window(MinesweeperSwing.class);
	}

	@After
	public void close() {
		Boards.closeAll();
	}

	/**
	 * Sends a single MOUSE_CLICKED event with the given button and click count, with no press or
	 * release before it, so a test using it passes only if the board reacts to the click event
	 * itself.
	 */
	void mouse(JButton square, int button, int clicks) {
		square.dispatchEvent(new MouseEvent(square, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, clicks, false, button));
	}

	@Test
	public void mainOpensBoard() {
		assertEquals(225, f.mainPanel.getComponentCount());
		assertEquals(15, f.minefield.length);
		assertEquals(15, f.minefield[0].length);
		assertEquals(JFrame.EXIT_ON_CLOSE, f.getDefaultCloseOperation());
	}

	@Test
	public void safeClickOpensAndSpreads() {
		// A fresh array removes the random mines. With one mine at (0,0), a click at (14,14)
		// spreads over 224 of the 225 squares, every one but the mine, and labels (0,1) with 1.
		f.mine = new boolean[15][15];
		f.mine[0][0] = true;
		f.minefield[14][14].doClick(0);
		assertEquals("1", f.minefield[0][1].getText());
		assertEquals(Color.WHITE, f.minefield[7][7].getBackground());
		int opened = 0;
		for (boolean[] row : f.tried)
			for (boolean t : row)
				if (t) opened++;
		assertEquals(224, opened);
	}

	@Test
	public void rightClickedSquareTurnsRedAndStaysClosed() {
		// Making (2,3) safe means a click that did open it would set tried. A red, unopened square
		// therefore shows that the right click blocked the doClick.
		f.mine[2][3] = false;
		mouse(f.minefield[2][3], MouseEvent.BUTTON3, 1);
		f.minefield[2][3].doClick(0);
		assertEquals(Color.RED, f.minefield[2][3].getBackground());
		assertFalse(f.tried[2][3]);
	}

	@Test
	public void clickOnMineBlackensEveryMineAndLoses() throws Exception {
		f.mine[4][5] = true;
		assertEquals("You Lose!", Boards.dialog(() -> f.minefield[4][5].doClick(0)));
		for (int i = 0; i < 225; i++)
			if (f.mine[i / 15][i % 15]) assertEquals(Color.BLACK, f.minefield[i / 15][i % 15].getBackground());
	}

	@Test
	public void newDrawsMinesAndClearsSquares() {
		f.mine = new boolean[15][15];
		f.minefield[7][7].doClick(0);
		mouse(f.minefield[2][3], MouseEvent.BUTTON3, 1);
		Boards.choose(f.getJMenuBar(), "New");
		int mines = 0;
		for (int i = 0; i < 225; i++) {
			assertEquals("", f.minefield[i / 15][i % 15].getText());
			assertEquals(Color.LIGHT_GRAY, f.minefield[i / 15][i % 15].getBackground());
			assertFalse(f.tried[i / 15][i % 15]);
			if (f.mine[i / 15][i % 15]) mines++;
		}
		assertTrue(mines > 0);
		f.mine[2][3] = false;
		f.minefield[2][3].doClick(0);
		assertTrue(f.tried[2][3]); // the right click of the last game is gone
	}

	@Test
	public void rulesAndAboutShowTheirDialogs() throws Exception {
		assertTrue(Boards.dialog(() -> Boards.choose(f.getJMenuBar(), "Rules")).startsWith("RULES:"));
		assertTrue(Boards.dialog(() -> Boards.choose(f.getJMenuBar(), "About")).contains("MinesweeperSwing"));
	}

	@Test
	public void doubleClickOnClickedSquareShowsOneDialog() throws Exception {
		f.mine[6][6] = false;
		// Boards joins several dialog texts with " | ", so an exact "Double Click" proves the
		// double click on the already clicked square opened just one dialog.
		for (int i = 0; i < 3; i++)
			f.minefield[6][6].doClick(0);
		assertEquals("Double Click", Boards.dialog(() -> mouse(f.minefield[6][6], MouseEvent.BUTTON1, 2)));
	}

	@Test
	public void findAdjMinesCountsCornersEdgesAndInside() {
		for (int i = 0; i < 225; i++)
			f.mine[i / 15][i % 15] = Boards.mined(i / 15, i % 15);
		Boards.probe(f::findAdjMines);
	}
}
