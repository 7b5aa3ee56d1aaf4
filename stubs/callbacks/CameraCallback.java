// Stand-in for ZXingLite's BaseCameraScan.startCamera listener (not served; kind 18 of a merged
// lambda class, the only kind used): once the provider future is done, it binds a preview and an
// analysis whose frames go to ScanManager.analyze, and starts the light sensor.
package callbacks;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import scan.ScanManager;

public final class CameraCallback implements Runnable {
    public final ScanManager manager;
    public final int kind;

    public CameraCallback(ScanManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScanManager m = manager;
        try {
            ProcessCameraProvider provider = m.cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(m.previewView.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder().build();
            analysis.setAnalyzer(m.executor, m::analyze);
            if (m.camera != null) {
                provider.unbindAll();
            }
            m.camera = provider.bindToLifecycle(m.lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            if (m.lightSensor != null) {
                m.lightSensor.register();
            }
        } catch (Exception e) {
            Log.e("CameraScan", "bind failed", e);
        }
    }
}
