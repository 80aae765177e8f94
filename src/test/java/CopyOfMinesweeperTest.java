import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CopyOfMinesweeperTest {
	CopyOfMinesweeper f;

	@Before
	public void start() {
		CopyOfMinesweeper.main(new String[0]);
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
}
