/*
 * Runs JUnit checks on CopyOfMinesweeper. Each test starts the game through main and finds its
 * showing frame. It then drives the 15 by 15 board through the shared Boards helpers. Afterwards
 * it disposes every window, so the next test's lookup finds only its own frame.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CopyOfMinesweeperTest {
	CopyOfMinesweeper f;

	@Before
	public void start() {
		CopyOfMinesweeper.main(new String[0]);
		// Boards.window returns the first showing window of this class, which is only this test's
		// frame because close disposed the previous one.
		f = Boards.window(CopyOfMinesweeper.class);
	}

	@After
	public void close() {
		Boards.closeAll();
	}

	@Test
	public void mainOpensBoard() {
		assertEquals(225, f.mainPanel.getComponentCount());
		assertEquals(15, f.minefield.length);
		assertEquals(15, f.minefield[0].length);
	}

	@Test
	public void safeClickOpensSquareOrAreaAndClearingWins() throws Exception {
		Boards.safeClicks(f.mainPanel);
	}

	@Test
	public void rightClickCyclesFlagQuestionBlank() {
		// The first right click flags the square and drops the flag count from 23 to 22. The
		// second turns it into a question mark and gives the flag back, and the third clears it.
		assertEquals("F22 ?23 23 ", Boards.cycle(f.mainPanel, () -> f.flags));
	}

	@Test
	public void clickOnMineRevealsEveryMineAndLoses() throws Exception {
		assertEquals("You Lose!", Boards.dialog(() -> Boards.click(Boards.mine(f.mainPanel))));
		Boards.assertMinesShown(f.mainPanel);
	}

	@Test
	public void flaggingWinsOnlyWhenJustTheMinesAreFlagged() throws Exception {
		// Flagging every square but one, mines included, shows no dialog, and neither does the
		// safe click after it. After New, flagging only the mines is still silent, and the safe
		// click brings the win.
		assertEquals("null / null", Boards.flagAndClick(f.mainPanel, true));
		Boards.choose(f.getMenuBar(), "New");
		assertEquals("null / YOU WIN!", Boards.flagAndClick(f.mainPanel, false));
	}

	@Test
	public void newDrawsMinesAndClearsMarks() throws Exception {
		Boards.safeClicks(f.mainPanel);
		Boards.choose(f.getMenuBar(), "New");
		assertEquals("", Boards.marks(f.mainPanel));
		assertTrue(Boards.mines(f.mainPanel) > 0);
		for (Component c : f.mainPanel.getComponents())
			assertEquals(Color.LIGHT_GRAY, c.getBackground());
	}

	@Test
	public void rulesAndAboutShowTheirDialogs() throws Exception {
		assertTrue(Boards.dialog(() -> Boards.choose(f.getMenuBar(), "Rules")).startsWith("RULES:"));
		assertTrue(Boards.dialog(() -> Boards.choose(f.getMenuBar(), "About")).contains("version 1.356"));
	}

	@Test
	public void findAdjMinesCountsCornersEdgesAndInside() {
		Boards.lay(f.mainPanel);
		Boards.probe(f::findAdjMines);
	}
}
