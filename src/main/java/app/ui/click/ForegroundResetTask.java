/*
 * Flashes a camera preview. Kind 0 covers the PreviewView with a white foreground and posts a
 * kind-1 task 50 ms later, which clears the foreground again. Any kind other than 0 only clears
 * it.
 */
package app.ui.click;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.camera.view.PreviewView;

public final class ForegroundResetTask implements Runnable {
    public final int kind;
    public final PreviewView previewView;

    public ForegroundResetTask(PreviewView previewView, int kind) {
        this.kind = kind;
        this.previewView = previewView;
    }

    @Override
    public final void run() {
        PreviewView previewView = this.previewView;
        switch (this.kind) {
            case 0:
                previewView.setForeground(new ColorDrawable(Color.WHITE));
                previewView.postDelayed(new ForegroundResetTask(previewView, 1), 50L);
                return;
            default:
                previewView.setForeground(null);
                return;
        }
    }
}
