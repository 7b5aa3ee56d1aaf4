package w;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.ExecutorService;

/**
 * Deferred task: it queues one E_2 on the executor, and that E_2 completes the completer.
 */
public final class D_2 implements Q.k_2 {
    public final F_2 a;
    public final B.e_2 g;
    public final P_2 e;
    public final ExecutorService b;
    public final Rect f;
    public final P_2 c;
    public final Matrix d;

    public D_2(F_2 analyzer, ExecutorService executor, P_2 image, Matrix transform, P_2 processedImage, Rect cropRect, B.e_2 callback) {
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
        // The analysis runs on the executor; this call returns right after queuing it.
        this.b.execute(new E_2(this.a, this.c, this.d, this.e, this.f, this.g, completer));
        return "analyzeImage";
    }
}
