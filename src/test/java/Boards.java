import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.IntBinaryOperator;
import java.util.function.IntSupplier;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Test helpers: a fixed mine layout, clicks sent to squares and menu items as AWT sends them, and
 * a thread that reads and closes the message dialog that a job opens.
 */
class Boards extends Thread {
	static final String[] LAYOUT = {
		".*....*.*.***.*",
		"**.*..***..**..",
		"...**.....*.***",
		"**...**...***.*",
		"...*.****..****",
		"****......*****",
		"..**..***..**..",
		"*.**..*.*..**.*",
		"..***.***...*..",
		"*****.......***",
		".**.*......*..*",
		"*......*...**.*",
		"****.......*...",
		"..*...***....**",
		"*.**..*.*.**.*.",
	};
	/**
	 * Row, column and the number of mines around it in LAYOUT: corners, edges, inside. Around each
	 * probe the neighbours are all alike and the square itself and the next ring are the opposite,
	 * so reading a square outside the neighbours changes the count.
	 */
	static final int[][] PROBES = { {0, 0, 3}, {0, 14, 0}, {14, 0, 0}, {14, 14, 3}, {0, 7, 5},
			{14, 7, 5}, {7, 0, 0}, {7, 14, 0}, {7, 7, 8} };

	static boolean mined(int r, int c) {
		return LAYOUT[r].charAt(c) == '*';
	}

	static Space square(Container panel, int r, int c) {
		return (Space) panel.getComponent(r * 15 + c);
	}

	/** Puts the mines of LAYOUT on a board of Space buttons. */
	static void lay(Container panel) {
		for (int i = 0; i < 225; i++)
			square(panel, i / 15, i % 15).mine = mined(i / 15, i % 15);
	}

	/** Leaves mines only on the squares numbered r * 15 + c. */
	static void lay(Container panel, int... mines) {
		for (Component c : panel.getComponents())
			((Space) c).mine = false;
		for (int i : mines)
			square(panel, i / 15, i % 15).mine = true;
	}

	/** The board's mines as '*' and '.', row after row. */
	static String layout(Container panel) {
		String s = "";
		for (Component c : panel.getComponents())
			s += ((Space) c).mine ? "*" : ".";
		return s;
	}

	/** Each opened (T), flagged (F) or question-marked (Q) or labelled square; "" for a clear board. */
	static String marks(Container panel) {
		String s = "";
		for (int i = 0; i < 225; i++) {
			Space q = (Space) panel.getComponent(i);
			String m = (q.tried ? "T" : "") + (q.flagged ? "F" : "") + (q.q_marked ? "Q" : "") + q.getLabel();
			if (!m.isEmpty()) s += i + m + " ";
		}
		return s;
	}

	static Space mine(Container panel) {
		for (Component c : panel.getComponents())
			if (((Space) c).mine) return (Space) c;
		return null;
	}

	/** Every mine shows "X", as a lost game reveals them. */
	static void assertMinesShown(Container panel) {
		for (Component c : panel.getComponents())
			if (((Space) c).mine) assertEquals("X", ((Space) c).getLabel());
	}

	static int mines(Container panel) {
		int n = 0;
		for (Component c : panel.getComponents())
			if (((Space) c).mine) n++;
		return n;
	}

	static void click(Button square) {
		square.dispatchEvent(new ActionEvent(square, ActionEvent.ACTION_PERFORMED, square.getActionCommand()));
	}

	static void press(Component square, int button) {
		square.dispatchEvent(new MouseEvent(square, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, button));
		square.dispatchEvent(new MouseEvent(square, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, button));
	}

	static void choose(MenuBar bar, String label) {
		for (int m = 0; m < bar.getMenuCount(); m++)
			for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
				MenuItem item = bar.getMenu(m).getItem(i);
				if (label.equals(item.getLabel()))
					item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
			}
	}

	static void choose(JMenuBar bar, String label) {
		for (int m = 0; m < bar.getMenuCount(); m++)
			for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
				JMenuItem item = bar.getMenu(m).getItem(i);
				if (item != null && label.equals(item.getText())) item.doClick(0);
			}
	}

	static <T> T window(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	static void closeAll() {
		for (Window w : Window.getWindows())
			if (w.isDisplayable()) w.dispose(); // not the frames that Load reads back with the squares
	}

	/** Runs the job and returns what it printed to System.out and System.err. */
	static String output(Runnable job) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out, err = System.err, both = new PrintStream(buffer, true);
		System.setOut(both);
		System.setErr(both);
		try {
			job.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	volatile String message;

	/** Starts watching for message dialogs; message() returns their texts, joined by " | ". */
	static Boards watch() {
		Boards watcher = new Boards();
		watcher.setDaemon(true);
		watcher.start();
		return watcher;
	}

	public void run() {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					String m = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
					message = message == null ? m : message + " | " + m;
					w.dispose();
				}
			try {
				sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** The dialogs open on the thread that runs the job, so once it has returned they are all seen. */
	String message() throws InterruptedException {
		interrupt();
		return message;
	}

	/** Runs the job and returns the messages of the dialogs it opens, or null. */
	static String dialog(Runnable job) throws InterruptedException {
		Boards watcher = watch();
		job.run();
		return watcher.message();
	}

	/** findAdjMines at every probe of LAYOUT, once the board holds LAYOUT's mines. */
	static void probe(IntBinaryOperator findAdjMines) {
		for (int[] p : PROBES)
			assertEquals(p[0] + "," + p[1], p[2], findAdjMines.applyAsInt(p[0], p[1]));
	}

	/**
	 * With one mine in the corner, a click next to it opens one square with its count in blue; a
	 * click far away opens the rest of the board up to the numbered border and wins, once.
	 */
	static void safeClicks(Container panel) throws InterruptedException {
		lay(panel, 0);
		click(square(panel, 1, 1));
		assertEquals("16T1 ", marks(panel));
		assertEquals(Color.BLUE, square(panel, 1, 1).getForeground());
		assertEquals("YOU WIN!", dialog(() -> click(square(panel, 14, 14))));
		assertNull(dialog(() -> click(square(panel, 14, 14))));
		assertEquals("1", square(panel, 0, 1).getLabel());
		assertEquals("", square(panel, 7, 7).getLabel());
		int opened = 0;
		for (Component c : panel.getComponents())
			if (((Space) c).tried) opened++;
		assertEquals(224, opened);
	}

	/** Right-clicks one square three times; returns each label with the flag count after it. */
	static String cycle(Container panel, IntSupplier flags) {
		Space s = square(panel, 3, 4);
		String seen = "";
		for (int i = 0; i < 3; i++) {
			press(s, MouseEvent.BUTTON3);
			seen += s.getLabel() + flags.getAsInt() + " ";
		}
		return seen;
	}

	/**
	 * With one mine at (5,5), a middle click on the opened (6,6) opens (7,7) only once (5,5) is
	 * flagged; then the board opens and the game is won.
	 */
	static void middleClick(Container panel) throws InterruptedException {
		lay(panel, 5 * 15 + 5);
		Space opened = square(panel, 6, 6), far = square(panel, 7, 7);
		click(opened);
		press(opened, MouseEvent.BUTTON2);
		assertFalse(far.tried);
		press(square(panel, 5, 5), MouseEvent.BUTTON3);
		assertEquals("YOU WIN!", dialog(() -> press(opened, MouseEvent.BUTTON2)));
		assertTrue(far.tried);
		assertFalse(square(panel, 5, 5).tried);
	}

	/**
	 * Right-clicks every mine, or every square but one safe one, then clicks that safe square;
	 * returns the dialogs of both steps as "flagging / click".
	 */
	static String flagAndClick(Container panel, boolean everySquare) throws InterruptedException {
		Space safe = null;
		for (Component c : panel.getComponents())
			if (!((Space) c).mine) safe = (Space) c;
		Space square = safe;
		String flagging = dialog(() -> {
			for (Component c : panel.getComponents())
				if (c != square && (everySquare || ((Space) c).mine)) press(c, MouseEvent.BUTTON3);
		});
		return flagging + " / " + dialog(() -> click(square));
	}
}
