/*
 * Holds suspended state for CameraBinder.bind. On resume, invokeSuspend stores the result, sets
 * the top bit of label, and calls bind again with null arguments and itself as the continuation.
 * The L$ fields and label are not otherwise written here.
 */
package app.ui.click;

import androidx.lifecycle.v_2;

import app.camera.analysis.CameraInstance;
import app.camera.analysis.CameraSelector;
import app.camera.analysis.Store;
import app.util.CameraBinder;
import context.Continuation;
import app.coroutines.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public v_2 L$0;
    public CameraSelector L$1;
    public CameraInstance L$2;
    public Store L$3;
    public int label;
    public Object result;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CameraBinder.bind(null, null, null, null, this);
    }
}
