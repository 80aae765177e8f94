import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JLabel;

/**
 * Undecorated window with the mine icon, the frame title and the version, shown centred on the
 * screen while Minesweeper builds its board.
 */
public class SplashScreen extends Window
{
	private static final long serialVersionUID = 1L;
	int duration; // milliseconds showSplash keeps the window up before it returns
	
	public SplashScreen(int duration)
	{
		super((Window)null);
		this.duration = duration;
		add(new JLabel(Minesweeper.img_icn),BorderLayout.CENTER);
		add(new Label(Minesweeper.frameTitle + " " + Minesweeper.version,Label.CENTER),BorderLayout.SOUTH);
	}
	
	public void showSplash()
	{
		pack();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((dim.width - getWidth())/2,(dim.height - getHeight())/2);
		setVisible(true);
		try
		{
			Thread.sleep(duration);
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
	}
	
	public void destroySplash()
	{
		setVisible(false);
		dispose();
	}
}
