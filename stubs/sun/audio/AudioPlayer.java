/*
 * Stand-in for sun.audio.AudioPlayer, which the JDK dropped in version 9 and no registry serves.
 * start plays an AudioStream on a javax.sound.sampled Clip; where the machine has no sound device
 * it reads the stream through as a player would and prints one line with its format and the frames
 * it read instead. stop stops the clip that start opened for the same stream.
 */
package sun.audio;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;

public class AudioPlayer {

	public static final AudioPlayer player = new AudioPlayer();

	private final Map<InputStream, Clip> clips = new HashMap<>();

	/**
	 * The stream must be an AudioStream, which has already read its header.
	 */
	public synchronized void start(InputStream stream) {
		AudioInputStream audio = ((AudioStream) stream).audio;
		try {
			try {
				Clip clip = AudioSystem.getClip();
				clip.open(audio);
				clip.start();
				clips.put(stream, clip);
			} catch (LineUnavailableException | IllegalArgumentException e) {
				long frames = audio.skip(Long.MAX_VALUE) / audio.getFormat().getFrameSize();
				System.out.println("AudioPlayer: no sound device (" + e.getMessage() + "), not playing "
						+ audio.getFormat() + ", " + frames + " frames");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing for a stream that start never played, null included.
	 */
	public synchronized void stop(InputStream stream) {
		Clip clip = clips.remove(stream);
		if (clip != null) {
			clip.stop();
			clip.close();
		}
	}
}
