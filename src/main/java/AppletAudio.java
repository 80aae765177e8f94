import java.applet.AudioClip;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import sun.audio.AudioStream;

public class AppletAudio {
    private File file;
    private InputStream input_stream;
    private AudioStream audio_stream;
    AudioClip sound;
    
    
    /**
     * play, loop and stop hand off to the clip given here, so it must be non-null before any of
     * them is called.
     */
    protected AppletAudio(AudioClip audio) throws IOException {
        sound = audio;
    }
    
    protected AppletAudio(String audio) throws IOException {
    }

    public void play() {
        sound.play();
    }
    
    public void pause() {
    }
    
    public void stop() {
        sound.stop();
    }
    
    public void loop() {
        sound.loop();
    }
}
