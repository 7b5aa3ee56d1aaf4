// Stand-in for ZXingLite's BeepManager (not served; its beep sound is a resource of its own): a
// short ToneGenerator beep when a code is read, if enabled.
package feedback;

import android.media.AudioManager;
import android.media.ToneGenerator;

public final class BeepManager {
    public boolean enabled;
    private ToneGenerator tone;

    public void playBeep() {
        if (!enabled) {
            return;
        }
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
