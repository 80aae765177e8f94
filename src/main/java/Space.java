import java.awt.Button;

/**
 * Declares per-space state only; flagged and q_marked start false.
 */
public class Space extends Button {

	private static final long serialVersionUID = 5255690644129320697L;
	
	boolean mine; // Space is mine?
	boolean tried; // Space has been checked for a mine
	boolean flagged = false; // Space is flagged?
	boolean q_marked = false; // Space is "q_marked"?
	
}
