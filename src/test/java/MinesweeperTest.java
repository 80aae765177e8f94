import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;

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
		Space hit = null;
		for (Component c : f.mainPanel.getComponents())
			if (((Space) c).mine) hit = (Space) c;
		Space mine = hit;
		String out = Boards.output(() -> Boards.click(mine));
		assertTrue(out, out.contains("explosion.au") && out.contains("AudioPlayer: "));
		assertFalse(out, out.contains("Exception"));
		for (Component c : f.mainPanel.getComponents())
			if (((Space) c).mine) assertEquals("X", ((Space) c).getLabel());
		assertEquals(Color.BLACK, mine.getBackground());
	}

	@Test
	public void moreGamesRunsExplorerAndPrintsSystem() {
		String out = Boards.output(() -> Boards.choose(f.getMenuBar(), "More Games"));
		assertFalse(out, out.contains("IOException"));
		assertTrue(out, out.contains(System.getProperty("os.name")));
	}
}
