import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Minesweeper_AppletTest {
	Minesweeper_Applet applet;
	URL codeBase = Minesweeper_Applet.class.getProtectionDomain().getCodeSource().getLocation();
	URL asked; // the clip the applet asked its host for
	int plays;

	/** Hands the applet a stub, a context and a clip that records play, as a host does. */
	@Before
	public void start() {
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletStub.class, AppletContext.class, AudioClip.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getCodeBase": return codeBase;
					case "getAppletContext": return proxy;
					case "getAudioClip": asked = (URL) args[0]; return proxy;
					case "play": plays++; return null;
					case "isActive": return true;
					default: return null;
					}
				});
		applet = new Minesweeper_Applet();
		applet.setStub((AppletStub) host);
		applet.init();
	}

	@After
	public void close() {
		Boards.closeAll();
	}

	@Test
	public void initBuildsBoard() {
		assertEquals(225, applet.mainPanel.getComponentCount());
		assertEquals(23, Boards.mines(applet.mainPanel));
	}

	@Test
	public void clickOnMinePlaysClipRevealsMinesAndLoses() throws Exception {
		Space mine = null;
		for (Component c : applet.mainPanel.getComponents())
			if (((Space) c).mine) mine = (Space) c;
		Boards dialog = Boards.watch();
		Boards.click(mine);
		assertEquals("You Lose!", dialog.message());
		assertEquals(1, plays);
		assertTrue(new File(asked.toURI()).isFile());
		for (Component c : applet.mainPanel.getComponents())
			if (((Space) c).mine) assertEquals("X", ((Space) c).getLabel());
	}

	@Test
	public void rightClickCyclesFlagQuestionBlank() {
		Space s = Boards.square(applet.mainPanel, 3, 4);
		String seen = "";
		for (int i = 0; i < 3; i++) {
			Boards.press(s, MouseEvent.BUTTON3);
			seen += s.getLabel() + applet.flags + " ";
		}
		assertEquals("F22 ?23 23 ", seen);
	}

	@Test
	public void middleClickOpensNeighboursOnlyWhenTheirMinesAreFlagged() {
		Boards.lay(applet.mainPanel, 5 * 15 + 5);
		Space opened = Boards.square(applet.mainPanel, 6, 6), far = Boards.square(applet.mainPanel, 7, 7);
		Boards.click(opened);
		assertEquals("1", opened.getLabel());
		Boards.press(opened, MouseEvent.BUTTON2);
		assertFalse(far.tried);
		Boards.press(Boards.square(applet.mainPanel, 5, 5), MouseEvent.BUTTON3);
		Boards.press(opened, MouseEvent.BUTTON2);
		assertTrue(far.tried);
		assertFalse(Boards.square(applet.mainPanel, 5, 5).tried);
	}

	@Test
	public void flaggingEveryMineWins() throws Exception {
		Space safe = null;
		for (Component c : applet.mainPanel.getComponents())
			if (((Space) c).mine) Boards.press(c, MouseEvent.BUTTON3);
			else safe = (Space) c;
		Boards dialog = Boards.watch();
		Boards.click(safe);
		assertEquals("YOU WIN!", dialog.message());
	}
}
