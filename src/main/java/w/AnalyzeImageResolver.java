/*
 * Adapts completer-style completion to the executor. v takes the completer, passes it with all
 * stored frame inputs to a new AnalyzeImageTask, and returns the label "analyzeImage" at once
 * while the analysis runs later.
 */
package w;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.ExecutorService;

/**
 * Deferred task: it queues one AnalyzeImageTask on the executor, and that task completes the
 * completer.
 */
public final class AnalyzeImageResolver implements Q.k_2 {
    public final F_2 a;
    public final B.e_2 g;
    public final P_2 e;
    public final ExecutorService b;
    public final Rect f;
    public final P_2 c;
    public final Matrix d;

    public AnalyzeImageResolver(F_2 analyzer, ExecutorService executor, P_2 image, Matrix transform, P_2 processedImage, Rect cropRect, B.e_2 callback) {
        this.a = analyzer;
        this.b = executor;
        this.c = image;
        this.d = transform;
        this.e = processedImage;
        this.f = cropRect;
        this.g = callback;
    }

    @Override // Q.k_2
    public final Object v(Q.j_2 completer) {
        // v does not complete anything itself, so completion waits until the executor actually
        // runs the task.
        this.b.execute(new AnalyzeImageTask(this.a, this.c, this.d, this.e, this.f, this.g, completer));
        return "analyzeImage";
    }
}
