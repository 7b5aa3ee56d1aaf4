package app.bridge;

import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentLocaMapBinding;

/* Not compiled: imports of the kinds kept in a Not compiled block in run().
import android.view.View;

import com.google.android.material.internal.ViewUtils;

import app.camera.CameraControlState;
import app.camera.analysis.CameraControlException;
import app.camera.control.CameraController;
import app.camera.control.CameraHandle;
import app.camera.control.ControllerRunnable;
import app.camera.result.ResultHandler;
*/

/**
 * 多路分发的 [Runnable]：
 *  kind=0：切换播放按钮图标；
 *  kind=1：对 View 调用 ViewUtils；
 *  kind=2：更新 CameraHandle 的启用状态；
 *  其余：更新相机控制的活动状态。
 *  （kind=1 起为库内部代码，只留在 run() 里不编译的注释中。）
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
                    ((FragmentLocaMapBinding) ((TrackPlaybackFragment) target).getBinding()).playButton.setImageResource(R.drawable.ic_pause);
                } else {
                    ((TrackPlaybackFragment) target).isPlaying = true;
                    ((FragmentLocaMapBinding) ((TrackPlaybackFragment) target).getBinding()).playButton.setImageResource(R.drawable.ic_play);
                }
                break;
            }
            /* Not compiled: kinds 1 and up run copies of material and CameraX internals (not served); no job reaches them.
            case 1: {
                ViewUtils.a((View) this.target, this.flag);
                break;
            }
            case 2: {
                final CameraHandle handle = (CameraHandle) this.target;
                // 先写入启用状态，启用且 state 为 2 时调用 applyState(false)。
                handle.enabled = this.flag;
                // applyState(false) runs only when enabling with state 2. Disabling only records
                // the flag.
                if (handle.enabled && handle.state == 2) {
                    handle.applyState(false);
                }
                break;
            }
            default: {
                final CameraControlState state = (CameraControlState) this.target;
                // A repeated call with the same flag returns early, so start and failure handling
                // run once per change.
                if (state.active == this.flag) {
                    return;
                }
                state.active = this.flag;
                if (this.flag) {
                    if (state.pendingStart) {
                        final CameraController controller = (CameraController) state.owner;
                        // The start is handed to the controller's executor rather than run on this
                        // thread.
                        controller.executor.execute(new ControllerRunnable(controller, 1));
                        // 清除待开始标记。
                        state.pendingStart = false;
                    }
                } else {
                    // 失活时让挂起的结果以异常结束。
                    final ResultHandler pendingResult = (ResultHandler) state.pendingResult;
                    // The result is cleared after failing, so a later deactivation finds nothing
                    // to complete.
                    if (pendingResult != null) {
                        pendingResult.setException(new CameraControlException("The camera control has became inactive."));
                        state.pendingResult = null;
                    }
                }
                break;
            }
            */
        }
    }
}
