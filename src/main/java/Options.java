/**
 * Takes window-style visibility, title and bounds calls, and ignores them, since every method body
 * is empty.
 */
public class Options {
		public void setVisible(boolean b) {
	}
		public void setTitle(String str) {
		}
		public void setBounds(int x, int y, int fw, int fh) {
		}
}
