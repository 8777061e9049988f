/*
 * Records the microphone into a cache file only so that the recorder can report peak levels. start
 * must run before getAmplitude returns anything but 0. stop releases the recorder and clears it,
 * so a later start builds a new one.
 */
package audio;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Microphone level meter: records from the microphone into a file in the cache dir, only so that
 * the recorder can report the loudest level it heard since it was last asked.
 */
public class AudioHelper {
    /**
     * Null before start and after stop; getAmplitude and stop both test for that.
     */
    private MediaRecorder recorder;

    /**
     * The calls follow the order MediaRecorder requires: source, then output format, then encoder
     * and output file, then prepare, then start.
     */
    public void start(Context context) throws IOException, IllegalStateException {
        this.recorder = new MediaRecorder();
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        this.recorder.setOutputFile(new File(context.getCacheDir(), "level.3gp").getAbsolutePath());
        this.recorder.prepare();
        this.recorder.start();
    }

    /** The highest level, 0 to 32767, since the last call; 0 when not recording. */
    public double getAmplitude() {
        return this.recorder == null ? 0 : this.recorder.getMaxAmplitude();
    }

    public void stop() {
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }
    }
}
