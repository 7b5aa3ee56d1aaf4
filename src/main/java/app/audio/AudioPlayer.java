package app.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import app.media.InstanceProvider;

import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.concurrent.ThreadsKt;

/**
 * Microphone and speaker of live sound at 8 kHz, 16-bit mono: InstanceProvider's default kind
 * records and encodes to G.711 A-law while recording is true; kind 28 plays the A-law frames of
 * playQueue until stopped.
 */
public final class AudioPlayer {
    public static final ConcurrentLinkedDeque<byte[]> playQueue = new ConcurrentLinkedDeque<>();
    public static volatile boolean stopped = true;
    public static volatile boolean recording;
    public static AudioTrack audioTrack;
    public static AudioRecord audioRecord;
    /** Samples per frame: 320 at 8 kHz is 40 ms. */
    public static int frameSize = 320;

    private AudioPlayer() {
    }

    /** Starts the microphone, and with play the speaker too; a part that runs already is kept. */
    public static synchronized void start(boolean play) {
        if (audioRecord == null) {
            int size = Math.max(AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), frameSize * 2);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            ThreadsKt.thread(true, true, null, "audio-record", -1, new InstanceProvider(29));
        }
        if (play && audioTrack == null) {
            int size = Math.max(AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), frameSize * 2);
            audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            audioTrack.play();
            stopped = false;
            ThreadsKt.thread(true, true, null, "audio-play", -1, new InstanceProvider(28));
        }
    }

    /** Ends both loops and releases the devices. */
    public static synchronized void stop() {
        recording = false;
        stopped = true;
        if (audioRecord != null) {
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        playQueue.clear();
    }
}
