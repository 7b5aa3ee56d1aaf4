/*
 * Builds the default image-analysis configuration once, at class load, and stores it in a. It sets
 * a 640x480 resolution, a resolution selector, the IMAGE_ANALYSIS capture type, the dynamic range
 * v_2.d, and two integer options set to 1 and 0.
 */
package w;

import android.util.Size;

import app.camera.config.n0_2;
import app.camera.config.p0_2;

public final class ImageAnalysisDefaults {
    public static final app.camera.config.I_2 a;

    // Default configuration for image analysis
    static {
        Size size = new Size(640, 480);
        v_2 dynamicRange = v_2.d;
        H.a_2 mode = H.a_2.b;
        F.b_2 strategy = F.b_2.b;
        // The selector combines mode H.a_2.b with strategy F.b_2.b and passes null for its third
        // argument.
        H.b_2 selector = new H.b_2(mode, new H.c_2(strategy), null);
        I.c_2 builder = new I.c_2(2);
        y.c_2 resolutionOption = app.camera.config.L_2.g0;
        app.camera.config.T_2 config = builder.b;
        config.n(resolutionOption, size);
        config.n(n0_2.p0, 1);
        config.n(app.camera.config.L_2.b0, 0);
        config.n(app.camera.config.L_2.j0, selector);
        p0_2 captureType = p0_2.IMAGE_ANALYSIS;
        config.n(n0_2.u0, captureType);
        if (!dynamicRange.equals(dynamicRange)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        config.n(app.camera.config.K_2.a0, dynamicRange);
        // The options are wrapped through V_2.i into an I_2, and ImageAnalysisUseCase.f reads this
        // shared instance.
        a = new app.camera.config.I_2(app.camera.config.V_2.i(config));
    }
}
