/*
 * Camera use case that feeds frames to the analyzer held in m. The constructor picks the analyzer
 * type from option I_2.b and copies mode and flag options into it. x builds the capture session
 * through D, which creates the ImageReader, an optional second reader for conversion or rotation,
 * and the surface kept in q. r and y switch analysis on and off. A, z and F push the crop, the
 * transform and the callback into m under its lock r.
 */
package w;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ImageReader;
import android.util.Range;
import android.util.Size;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import y.H_2;
import app.camera.config.I_2;
import app.camera.config.T_2;
import app.camera.config.V_2;
import app.camera.config.b0_2;
import app.camera.config.h_2;
import app.camera.config.m0_2;
import app.camera.config.n0_2;
import app.camera.config.q0_2;
import app.camera.config.t_2;

public final class ImageAnalysisUseCase extends j0_2 {
    public static final ImageAnalysisDefaults r = new ImageAnalysisDefaults();
    public final F_2 m;
    public j1.d_2 o;
    /**
     * Lock for o and the callback swap in F. t also briefly takes it.
     */
    public final Object n = new Object();
    public b0_2 p;
    public e0 q;

    public ImageAnalysisUseCase(I_2 config) {
        super(config);
        // Mode 1 selects G_2. Any other value, including the default 0, selects J_2 with the
        // configured executor, or A.k_2.o() when none is set.
        if (((Integer) ((I_2) this.f).c(I_2.b, 0)).intValue() == 1) {
            this.m = new G_2();
        } else {
            A.h_2 defaultExecutor = A.k_2.o();
            Executor executor = (Executor) config.c(C.m_2.O, defaultExecutor);
            this.m = new J_2(executor);
        }
        // E() falls back to 1 when the option is unset.
        this.m.d = E();
        this.m.e = ((Boolean) ((I_2) this.f).c(I_2.g, Boolean.FALSE)).booleanValue();
    }

    public final int E() {
        return ((Integer) ((I_2) this.f).c(I_2.e, 1)).intValue();
    }

    @Override // j0_2
    public final void A(Rect rect) {
        this.i = rect;
        F_2 analyzer = this.m;
        synchronized (analyzer.r) {
            analyzer.j = rect;
            // The analyzer keeps its own copy, so later edits to the caller's Rect do not reach
            // it.
            analyzer.k = new Rect(analyzer.j);
        }
    }

    public final b0_2 D(String cameraId, I_2 config, h_2 streamSpec) {
        d_2.c();
        Size size = streamSpec.a;
        A.h_2 defaultExecutor = A.k_2.o();
        Executor executor = (Executor) config.c(C.m_2.O, defaultExecutor);
        Objects.requireNonNull(executor);
        int mode = ((Integer) ((I_2) this.f).c(I_2.b, 0)).intValue();
        int queueDepth;
        // Queue depth is 4 unless mode is 1, in which case it comes from option I_2.c with a
        // default of 6.
        if (mode != 1) {
            queueDepth = 4;
        } else {
            queueDepth = ((Integer) ((I_2) this.f).c(I_2.c, 6)).intValue();
        }
        if (config.c(I_2.d, null) != null) {
            throw new ClassCastException();
        }
        ImageReader imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), this.f.l(), queueDepth);
        p.X_2 readerProxy = new p.X_2(imageReader);
        R0.j_2 safeReader = new R0.j_2(readerProxy);
        boolean swapSides = false;
        if (c() != null) {
            y.v_2 camera = c();
            // Sides swap only when flag I_2.g is on and the camera rotation is 90 or 270. For
            // example, 640x480 at 90 degrees gives a 480x640 output.
            swapSides = ((Boolean) ((I_2) this.f).c(I_2.g, Boolean.FALSE)).booleanValue() && h(camera, false) % 180 != 0;
        }
        int outputWidth = swapSides ? size.getHeight() : size.getWidth();
        int outputHeight = swapSides ? size.getWidth() : size.getHeight();
        // E() == 2 selects format 1 (RGBA_8888); otherwise format 35 (YUV_420_888) is used.
        int outputFormat = E() == 2 ? 1 : 35;
        boolean convertFormat = this.f.l() == 35 && E() == 2;
        boolean rotate = true;
        // Rotation applies only to YUV input (format 35), and then only when the camera rotation
        // is nonzero or option I_2.f is TRUE.
        if (this.f.l() != 35 || ((c() == null || h(c(), false) == 0) && !Boolean.TRUE.equals((Boolean) ((I_2) this.f).c(I_2.f, null)))) {
            rotate = false;
        }
        R0.j_2 processedReader = null;
        if (convertFormat || rotate) {
            ImageReader processedImageReader = ImageReader.newInstance(outputWidth, outputHeight, outputFormat, safeReader.i());
            p.X_2 processedProxy = new p.X_2(processedImageReader);
            processedReader = new R0.j_2(processedProxy);
        }
        // When no second reader is needed, the analyzer's h is left unchanged.
        if (processedReader != null) {
            F_2 analyzer = this.m;
            synchronized (analyzer.r) {
                analyzer.h = processedReader;
            }
        }
        y.v_2 camera = c();
        if (camera != null) {
            this.m.b = h(camera, false);
        }
        // Frames from the first reader are delivered to the analyzer on the chosen executor.
        safeReader.a(this.m, executor);
        b0_2 sessionBuilder = b0_2.d(config, streamSpec.a);
        o.b_2 implementationOptions = streamSpec.d;
        if (implementationOptions != null) {
            sessionBuilder.b.c(implementationOptions);
        }
        // Any earlier surface is released before a new one replaces it.
        H_2 previous = this.q;
        if (previous != null) {
            previous.a();
        }
        this.q = new e0(safeReader.h(), streamSpec.a, this.f.l());
        // When the new surface's future e finishes, B0.h_2 runs on A.k_2.s() with both readers.
        B.g.d(this.q.e).addListener(new B0.h_2(20, safeReader, processedReader), A.k_2.s());
        Range range = streamSpec.c;
        sessionBuilder.b.d = range;
        sessionBuilder.b(this.q, streamSpec.b);
        sessionBuilder.e.add(new I.a_2(this, cameraId, config, streamSpec, 1));
        return sessionBuilder;
    }

    /**
     * Returns null when the factory has no config. When applyDefaults is set, the class defaults
     * from ImageAnalysisDefaults are merged in.
     */
    @Override // j0_2
    public final n0_2 f(boolean applyDefaults, q0_2 factory) {
        r.getClass();
        n0_2 defaultConfig = ImageAnalysisDefaults.a;
        app.camera.config.D_2 config = factory.a(defaultConfig.q(), 1);
        if (applyDefaults) {
            // Without applyDefaults, the config holds only what the factory returned.
            config = app.camera.config.D_2.t(config, defaultConfig);
        }
        if (config == null) {
            return null;
        }
        I.c_2 builder = (I.c_2) k(config);
        return new I_2(V_2.i(builder.b));
    }

    @Override // j0_2
    public final m0_2 k(app.camera.config.D_2 config) {
        return new I.c_2(T_2.m(config), 2);
    }

    /**
     * While s is true, AnalyzeImageTask analyzes frames; y() clears it.
     */
    @Override // j0_2
    public final void r() {
        this.m.s = true;
    }

    @Override // j0_2
    public final n0_2 t(t_2 cameraInfo, m0_2 builder) {
        Boolean option = (Boolean) ((I_2) this.f).c(I_2.f, null);
        boolean enabled = cameraInfo.l().i(D.g.class);
        F_2 analyzer = this.m;
        if (option != null) {
            enabled = option.booleanValue();
        }
        analyzer.f = enabled;
        // The empty block only waits for any F call that holds n to finish.
        synchronized (this.n) {
        }
        return builder.b();
    }

    @Override
    public final String toString() {
        return "ImageAnalysis:".concat(g());
    }

    @Override // j0_2
    public final h_2 w(o.b_2 options) {
        // p is set in x, so x has to run before w.
        this.p.a(options);
        C(this.p.c());
        y.g builder = g_2.a();
        builder.d = options;
        return builder.a();
    }

    @Override // j0_2
    public final h_2 x(h_2 streamSpec) {
        I_2 config = (I_2) this.f;
        String cameraId = e();
        b0_2 sessionBuilder = D(cameraId, config, streamSpec);
        this.p = sessionBuilder;
        C(sessionBuilder.c());
        return streamSpec;
    }

    @Override // j0_2
    public final void y() {
        d_2.c();
        H_2 previous = this.q;
        if (previous != null) {
            previous.a();
            this.q = null;
        }
        F_2 analyzer = this.m;
        analyzer.s = false;
        analyzer.d();
    }

    @Override // j0_2
    public final void z(Matrix matrix) {
        super.z(matrix);
        F_2 analyzer = this.m;
        synchronized (analyzer.r) {
            analyzer.l = matrix;
            // The analyzer stores its own Matrix copy, separate from the one the caller passed in.
            analyzer.m = new Matrix(analyzer.l);
        }
    }

    public final void F(ExecutorService executorService, j1.d_2 newAnalyzer) {
        synchronized (this.n) {
            F_2 analyzer = this.m;
            B.e_2 callback = new B.e_2(newAnalyzer, 25);
            synchronized (analyzer.r) {
                analyzer.a = callback;
                analyzer.g = executorService;
            }
            // o() runs only the first time an analyzer is set; later calls just replace o.
            if (this.o == null) {
                o();
            }
            this.o = newAnalyzer;
        }
    }
}
