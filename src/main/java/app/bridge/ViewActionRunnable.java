package app.bridge;

import com.tellevan.terminal.databinding.FragmentLocaMapBinding;

/**
 * 多路分发的 [Runnable]：
 *  kind=0：切换播放按钮图标（其余 kind 为库内部代码，已删去）。
 */
public final class ViewActionRunnable implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object target;

    public ViewActionRunnable(boolean flag, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /** kind=0：播放按钮图标。 */
    public ViewActionRunnable(boolean isPlayingUI, TrackPlaybackFragment fragment) {
        kind = 0;
        this.flag = isPlayingUI;
        this.target = fragment;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // flag true sets one play-button image. False sets the other image and also sets
                // isPlaying to true.
                if (flag) {
                    ((FragmentLocaMapBinding) ((TrackPlaybackFragment) target).getBinding()).playButton.setImageResource(2131689525);
                } else {
                    ((TrackPlaybackFragment) target).isPlaying = true;
                    ((FragmentLocaMapBinding) ((TrackPlaybackFragment) target).getBinding()).playButton.setImageResource(2131689524);
                }
                break;
            }
        }
    }
}
