// Stand-in for ZXingLite's camera-scan BaseCameraScan (not served; it runs on CameraX), on the
// CameraX stand-in and real zxing core. Frames are analysed on the main thread while analyzing is
// set and no result is being handled; a result is handed, on the main thread and with a beep, to
// the callback, which sets analyzing again to go on scanning.
package scan;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import analyze.ScanAnalyzer;
import com.google.common.util.concurrent.ListenableFuture;
import feedback.BeepManager;
import feedback.LightSensor;

import java.util.concurrent.Executor;

public final class ScanManager {
    /** Receives each decoded result (OnScanResultCallback). */
    public interface OnScanResultCallback {
        void handleAnalyzeResult(ScanResult result);
    }

    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    /** The executor that frames are analysed on. */
    public final Executor executor;
    public ScanAnalyzer analyzer;
    public View flashlightView;
    public LightSensor lightSensor;
    public OnScanResultCallback callback;
    public BeepManager beepManager;
    public scanconfig.CameraConfig cameraConfig;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /** The bound camera, set by CameraCallback. */
    public Camera camera;
    public volatile boolean analyzing = true;
    private volatile boolean handling;
    private final MutableLiveData<ScanResult> result = new MutableLiveData<>();

    public ScanManager(ComponentActivity activity, PreviewView previewView) {
        this.context = activity;
        this.lifecycleOwner = activity;
        this.previewView = previewView;
        this.executor = ContextCompat.getMainExecutor(activity);
        this.beepManager = new BeepManager();
        this.lightSensor = new LightSensor(activity, this);
        result.observe(activity, this::onResult);
    }

    /** The analyzer of the bound ImageAnalysis. */
    public void analyze(ImageProxy image) {
        ScanAnalyzer current = analyzer;
        if (analyzing && !handling && current != null) {
            ScanResult decoded = current.analyze(image);
            if (decoded != null) {
                result.postValue(decoded);
            }
        }
        image.close();
    }

    private void onResult(ScanResult decoded) {
        if (decoded == null || handling || !analyzing) {
            return;
        }
        handling = true;
        beepManager.playBeep();
        if (callback != null) {
            callback.handleAnalyzeResult(decoded);
        }
        handling = false;
    }

    public boolean isTorchOn() {
        if (camera == null) {
            return false;
        }
        Integer state = camera.getCameraInfo().getTorchState().getValue();
        return state != null && state == TorchState.ON;
    }
}
