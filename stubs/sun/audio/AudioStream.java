/*
 * Stand-in for sun.audio.AudioStream, which the JDK dropped in version 9 and no registry serves.
 * It reads the stream's audio header through javax.sound.sampled when it is built, so input that
 * is not audio throws IOException here rather than when it is played.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream extends FilterInputStream {

	AudioInputStream audio;

	public AudioStream(InputStream in) throws IOException {
		super(in);
		try {
			audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
		} catch (UnsupportedAudioFileException e) {
			throw new IOException(e);
		}
		this.in = audio;
	}
}
