/*
 * Tests Minesweeper_Applet outside a browser. One proxy acts as the AppletStub, the AppletContext
 * and the AudioClip at once. It returns the code base, hands itself back for the context and for
 * any clip, records the clip URL asked for and counts plays. The applet sits in a Frame, and the
 * tests reach the game menu through that frame's menu bar after init has built the 23-mine board.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Minesweeper_AppletTest {
	Minesweeper_Applet applet;
	/**
	 * The location the applet class was loaded from, so a clip URL the applet builds from it can
	 * be checked as a real file.
	 */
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
					// Keeps the requested URL and returns the proxy itself, so a later play on the
					// clip lands in the play case and raises plays.
					case "getAudioClip": asked = (URL) args[0]; return proxy;
					case "play": plays++; return null;
					case "isActive": return true;
					default: return null;
					}
				});
		applet = new Minesweeper_Applet();
		new Frame().add(applet); // the host shows the applet in a frame, as IcedTea-Web does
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
		assertEquals("You Lose!", Boards.dialog(() -> Boards.click(Boards.mine(applet.mainPanel))));
		assertEquals(1, plays);
		// The clip the applet asked for, resolved against the code base, must be an existing file.
		assertTrue(new File(asked.toURI()).isFile());
		Boards.assertMinesShown(applet.mainPanel);
	}

	@Test
	public void rightClickCyclesFlagQuestionBlank() {
		assertEquals("F22 ?23 23 ", Boards.cycle(applet.mainPanel, () -> applet.flags));
	}

	@Test
	public void menuOnHostFrameStartsNewGame() {
		String before = Boards.layout(applet.mainPanel);
		Boards.press(Boards.square(applet.mainPanel, 0, 0), MouseEvent.BUTTON3);
		Boards.choose(((Frame) applet.getParent()).getMenuBar(), "New");
		assertNotEquals(before, Boards.layout(applet.mainPanel));
		assertEquals("", Boards.marks(applet.mainPanel));
	}

	@Test
	public void safeClickOpensSquareOrAreaAndClearingWins() throws Exception {
		Boards.safeClicks(applet.mainPanel);
	}

	@Test
	public void middleClickOpensNeighboursOnlyWhenTheirMinesAreFlagged() throws Exception {
		Boards.middleClick(applet.mainPanel);
	}

	@Test
	public void flaggingWinsOnlyWhenJustTheMinesAreFlagged() throws Exception {
		assertEquals("null / null", Boards.flagAndClick(applet.mainPanel, true));
		Boards.choose(((Frame) applet.getParent()).getMenuBar(), "Reset");
		// Reset brings back the same mines. Flagging exactly those mines wins before the safe
		// click, which then shows no dialog.
		assertEquals("YOU WIN! / null", Boards.flagAndClick(applet.mainPanel, false));
	}

	@Test
	public void findAdjMinesCountsCornersEdgesAndInside() {
		Boards.lay(applet.mainPanel);
		Boards.probe(applet::findAdjMines);
	}
}
