/*
 * Tests Minesweeper, started through main and reached through its static frame, whose board holds
 * 23 mines. Besides the shared Boards scenarios, it checks the explosion sound on a mine and the
 * More Games item. It also checks the New, Reset, Save and Load menu items. play leaves a flag and
 * an opened square on the board for those items to clear, keep or restore.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MinesweeperTest {
	Minesweeper f;

	@Before
	public void start() {
		Minesweeper.main(new String[0]);
		f = (Minesweeper) Minesweeper.frame;
	}

	@After
	public void close() {
		Boards.closeAll();
	}

	@Test
	public void mainOpensBoard() {
		assertTrue(f.isVisible());
		assertEquals(225, f.mainPanel.getComponentCount());
		assertEquals(23, Boards.mines(f.mainPanel));
	}

	@Test
	public void clickOnMinePlaysExplosionAndRevealsEveryMine() {
		Space mine = Boards.mine(f.mainPanel);
		String out = Boards.output(() -> Boards.click(mine));
		assertTrue(out, out.contains("explosion.au") && out.contains("AudioPlayer: "));
		assertFalse(out, out.contains("Exception"));
		Boards.assertMinesShown(f.mainPanel);
		assertEquals(Color.BLACK, mine.getBackground());
	}

	@Test
	public void moreGamesRunsExplorerAndPrintsSystem() {
		String out = Boards.output(() -> Boards.choose(f.getMenuBar(), "More Games"));
		assertFalse(out, out.contains("IOException"));
		assertTrue(out, out.contains(System.getProperty("os.name")));
	}

	@Test
	public void safeClickOpensSquareOrAreaAndClearingWins() throws Exception {
		Boards.safeClicks(f.mainPanel);
	}

	@Test
	public void rightClickCyclesFlagQuestionBlank() {
		assertEquals("F22 ?23 23 ", Boards.cycle(f.mainPanel, () -> f.flags));
	}

	@Test
	public void middleClickOpensNeighboursOnlyWhenTheirMinesAreFlagged() throws Exception {
		Boards.middleClick(f.mainPanel);
	}

	@Test
	public void flaggingWinsOnlyWhenJustTheMinesAreFlagged() throws Exception {
		assertEquals("null / null", Boards.flagAndClick(f.mainPanel, true));
		Boards.choose(f.getMenuBar(), "Reset");
		// Unlike CopyOfMinesweeper, here the flagging step itself brings the win, while the mines
		// are flagged and before any safe click. The later click on the safe square then shows no
		// dialog.
		assertEquals("YOU WIN! / null", Boards.flagAndClick(f.mainPanel, false));
	}

	/** Flags one square and opens a safe one, so the board has marks to clear or keep. */
	void play() {
		Boards.press(Boards.square(f.mainPanel, 0, 0), MouseEvent.BUTTON3);
		for (Component c : f.mainPanel.getComponents())
			if (!((Space) c).mine && !((Space) c).flagged) {
				Boards.click((Space) c);
				return;
			}
	}

	@Test
	public void newDrawsNewMinesAndClearsMarks() {
		String before = Boards.layout(f.mainPanel);
		play();
		Boards.choose(f.getMenuBar(), "New");
		assertNotEquals(before, Boards.layout(f.mainPanel));
		assertEquals(23, Boards.mines(f.mainPanel));
		assertEquals("", Boards.marks(f.mainPanel));
		assertEquals(23, f.flags);
	}

	@Test
	public void newCanMineTheTopLeftSquare() {
		int[] mined = { 0 };
		Boards.output(() -> {
			// Each of the 300 New choices draws a fresh layout. Boards.output captures anything
			// the game prints meanwhile, so it does not reach the console.
			for (int game = 0; game < 300; game++) {
				Boards.choose(f.getMenuBar(), "New");
				if (Boards.square(f.mainPanel, 0, 0).mine) mined[0]++;
			}
		});
		assertTrue(mined[0] + " of 300", mined[0] >= 10); // 23 of 225 squares: about 31
	}

	@Test
	public void resetKeepsMinesAndClearsMarks() {
		String before = Boards.layout(f.mainPanel);
		play();
		Boards.choose(f.getMenuBar(), "Reset");
		assertEquals(before, Boards.layout(f.mainPanel));
		assertEquals("", Boards.marks(f.mainPanel));
	}

	@Test
	public void loadRestoresSavedBoard() {
		play();
		String mines = Boards.layout(f.mainPanel), marks = Boards.marks(f.mainPanel);
		Boards.choose(f.getMenuBar(), "Save");
		Boards.choose(f.getMenuBar(), "New");
		// Mines and marks together must differ after New; otherwise the equality after Load would
		// prove nothing about Load.
		assertNotEquals(mines + marks, Boards.layout(f.mainPanel) + Boards.marks(f.mainPanel));
		Boards.choose(f.getMenuBar(), "Load");
		assertEquals(mines, Boards.layout(f.mainPanel));
		assertEquals(marks, Boards.marks(f.mainPanel));
	}

	@Test
	public void rulesAndAboutShowTheirDialogs() throws Exception {
		assertTrue(Boards.dialog(() -> Boards.choose(f.getMenuBar(), "Rules")).startsWith("RULES:"));
		assertTrue(Boards.dialog(() -> Boards.choose(f.getMenuBar(), "About")).contains("version 1.44"));
	}

	@Test
	public void findAdjMinesCountsCornersEdgesAndInside() {
		Boards.lay(f.mainPanel);
		Boards.probe(f::findAdjMines);
	}
}
