import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Test helpers: a fixed mine layout, clicks sent to squares and menu items as AWT sends them, and
 * a thread that reads and closes the message dialog that a job opens.
 */
class Boards extends Thread {
	static final String[] LAYOUT = {
		"**.*.**.*.**..*",
		"*...*.*.****.*.",
		".*.***..*..*..*",
		"....*.*..*.*...",
		".*........*....",
		"**.*.***.***.*.",
		"....*.*..****..",
		"**.*......*....",
		"***.***********",
		"..*****....****",
		".**..*.*....***",
		"...**......*.**",
		"***......*****.",
		".....*.....*.*.",
		".*...***..*...*",
	};
	/** Row, column and the number of mines around it in LAYOUT: corners, edges, inside. */
	static final int[][] PROBES = { {0, 0, 2}, {0, 14, 1}, {14, 0, 1}, {14, 14, 1}, {0, 7, 4},
			{14, 7, 1}, {7, 0, 3}, {7, 14, 2}, {7, 7, 4} };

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
	}

	static void choose(MenuBar bar, String label) {
		for (int m = 0; m < bar.getMenuCount(); m++)
			for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
				MenuItem item = bar.getMenu(m).getItem(i);
				if (label.equals(item.getLabel()))
					item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
			}
	}

	static <T> T window(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	static void closeAll() {
		for (Window w : Window.getWindows())
			w.dispose();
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

	/** Starts watching for a message dialog; message() waits and returns its text. */
	static Boards watch() {
		Boards watcher = new Boards();
		watcher.setDaemon(true);
		watcher.start();
		return watcher;
	}

	public void run() {
		for (int i = 0; i < 200 && message == null; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					message = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
					w.dispose();
				}
			try {
				sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	String message() throws InterruptedException {
		join();
		return message;
	}
}
