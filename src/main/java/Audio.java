/*
 * Plays a sound file through the shared sun.audio AudioPlayer: each constructor opens the file as
 * an AudioStream, play hands that stream to the player and stop withdraws it.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

public class Audio {
    private File file;
    private InputStream input_stream;
    private AudioStream audio_stream;
    /**
     * Set by the first play; from then on each play stops and rebuilds the stream before starting
     * it.
     */
    private boolean played;

    protected Audio(String fileName) throws IOException {
        
        file = new File(fileName);
        input_stream = new FileInputStream(file);
        audio_stream = new AudioStream(input_stream);

    }
    
    protected Audio(File file) throws IOException {
        this.file = file;
        input_stream = new FileInputStream(file);
        audio_stream = new AudioStream(input_stream);
    }

    protected Audio(URL fileURL) throws IOException {

        System.out.println(fileURL.getPath());
   
        // A URL path keeps spaces escaped, so "/my%20sounds/a.wav" becomes "/my sounds/a.wav"; no
        // other escape is decoded.
        file = new File(fileURL.getPath().replace("%20", " "));
        input_stream = new FileInputStream(file);
        audio_stream = new AudioStream(input_stream);
    }
    
    public void play() {
        // Playing reads the stream to its end, so every later play opens the file again.
        if (played) {
            stop();
            try {
                input_stream.close();
                input_stream = new FileInputStream(file);
                audio_stream = new AudioStream(input_stream);
            } catch (IOException e) {
                // If reopening fails, the trace is printed and the earlier stream object is still
                // passed to the player.
                e.printStackTrace();
            }
        }
        played = true;
        AudioPlayer.player.start(audio_stream);
    }
    public void pause() {
    }
    public void stop() {
        AudioPlayer.player.stop(audio_stream);
    }
    public void loop() {
    }
    
}
