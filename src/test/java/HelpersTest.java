/*
 * Checks the helper classes on their own. Audio must throw on a missing file and replay after
 * stop. Disk must write lines and read them back, and report a missing file. AppletAudio must pass
 * play, loop and stop to its AudioClip in that order.
 */
import static org.junit.Assert.*;

import java.applet.AudioClip;
import java.io.IOException;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void audioFromMissingFileThrows() {
		assertThrows(IOException.class, () -> new Audio("missing.au"));
	}

	@Test
	public void audioPlaysAgainAfterStop() throws Exception {
		Audio audio = new Audio(Audio.class.getResource("explosion.au"));
		// Boards.output captures what play prints, so the second play must print the same as the
		// first once stop has run.
		String first = Boards.output(audio::play);
		audio.stop();
		assertEquals(first, Boards.output(audio::play));
	}

	@Test
	public void diskWritesLinesAndReadsThemBack() {
		Disk out = new Disk("disk.txt", "out");
		out.out.println("first");
		out.out.println("second");
		out.out.close();
		Disk in = new Disk("disk.txt", "in");
		assertEquals("first", in.readLine());
		assertEquals("second", in.readLine());
		assertNull(in.readLine());
	}

	@Test
	public void diskReportsMissingFile() {
		assertTrue(Boards.output(() -> new Disk("missing.txt", "in")).contains("missing.txt not found"));
	}

	@Test
	public void appletAudioHandsPlayLoopAndStopToItsClip() throws Exception {
		StringBuilder calls = new StringBuilder();
		// The proxy stands in for a clip and appends the name of each method called on it, in call
		// order.
		AudioClip clip = (AudioClip) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { AudioClip.class },
				(proxy, method, args) -> calls.append(method.getName() + " "));
		AppletAudio audio = new AppletAudio(clip);
		audio.play();
		audio.loop();
		audio.stop();
		assertEquals("play loop stop ", calls.toString());
	}
}
