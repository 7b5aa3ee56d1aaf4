package app.zoom;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/* Imports of the members below that stay out of the compiler:
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.text.Editable;
import android.view.Surface;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import app.concurrent.UiHelper;
import java.util.ArrayList;
import app.session.SessionFlags;
import app.camera.analysis.InstanceOption;
import app.camera.analysis.CameraInstance;
import app.camera.analysis.SurfaceRequestHandler;
import app.camera.analysis.SurfaceRequestData;
import app.mapping.ValueMapper;
*/

/**
 * 同一个类实现多个回调接口，具体行为由 kind 决定。
 */
public final class DispatchAdapter implements ForwardToSettingsCallback {
    /**
     * Chooses the branch in onExplainReason and transform; the other methods ignore it.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates for every kind.
     */
    /* Not compiled: copies of material (newer than the one in the build) and CameraX internals that no job reaches.
    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }
    */

    @Override
    public void onForwardToSettings(ForwardScope scope, List deniedList) {
        // Kinds 1 and 2 give the same messages; the default kind uses its own wording when
        // background location is in the list.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(scope, "scope");
                // The always-allow location message applies only when ACCESS_BACKGROUND_LOCATION
                // is among the permissions passed in.
                boolean contains = deniedList.contains("android.permission.ACCESS_BACKGROUND_LOCATION");
                scope.showForwardToSettingsDialog(deniedList, !contains ? "有权限没有同意,请在设置中进行开启" : "位置信息需要：始终允许,请在设置中进行开启", "确定", "取消");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(scope, "scope");
                boolean contains2 = deniedList.contains("android.permission.ACCESS_BACKGROUND_LOCATION");
                scope.showForwardToSettingsDialog(deniedList, !contains2 ? "有权限没有同意,请在设置中进行开启" : "位置信息需要：始终允许,请在设置中进行开启", "确定", "取消");
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "scope");
                boolean contains3 = deniedList.contains("android.permission.ACCESS_BACKGROUND_LOCATION");
                scope.showForwardToSettingsDialog(deniedList, contains3 ? "位置信息没有始终允许,请在设置中进行开启" : "有权限没有同意,请在设置中进行开启", "确定", "取消");
                return;
        }
    }

    /*
    @Override
    public Object transform(Object o) {
        // 根据 kind 选择转换逻辑
        switch (this.kind) {
            case 12:
                TotalCaptureResult result = (TotalCaptureResult) o;
                int mode = SessionFlags.mode;
                return Boolean.FALSE;
            case 11:
                // Kind 11 expects a List and reports whether any element equals Boolean true.
                return ((List) o).contains(true);
            case 9:
                Void value = (Void) o;
                return true;
            default:
                List list = (List) o;
                InstanceOption option = CameraInstance.defaultOption;
                return null;
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestData request) {
        // 提供一个脱离 GL 上下文的 Surface，收到结果后释放
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // Buffers match the requested resolution so the producer writes frames of the expected
        // size.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        // Detaching means the texture is not tied to the current GL context.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The kind 0 callback releases this surface and texture once the request reports its
        // result.
        request.provideSurface(surface, UiHelper.getExecutor(), new ActionCallback(0, surface, surfaceTexture));
    }
    */
}
