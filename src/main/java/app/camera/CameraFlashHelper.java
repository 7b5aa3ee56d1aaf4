/*
 * Decides from device quirk lists whether flash workarounds apply, checks capture requests for
 * flash use, and rewrites a request with the flash off. The constructor sets enabled once, from
 * the quirk list that matches its type. isFlashOn and hasAutoFlashMode return false when enabled
 * is false or flashPow is false; otherwise they scan the given requests. withFlashOff is static
 * and does not depend on enabled: it copies a CaptureSettings and appends an option that sets
 * FLASH_MODE to off.
 */
package app.camera;

import app.camera.legacy.LegacyFlashQuirk;
import app.camera.legacy.LegacyQuirkList;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.camera.quirk.AeModeQuirk;
import app.camera.quirk.CameraQuirkList;
import app.camera.quirk.FlashModeQuirk;

import app.camera.interop.InteropConfig;

import app.camera.config.CaptureSettings;
import app.camera.config.CaptureSettingsBuilder;
import app.camera.config.CaptureSurface;
import app.camera.config.ImmutableOptions;
import app.camera.config.MutableOptions;

public final class CameraFlashHelper {
    /**
     * True only when the quirk chosen by the constructor's type is present; the no-argument
     * constructor leaves it false, so both checks on that instance always return false.
     */
    public boolean enabled;

    public CameraFlashHelper(int type) {
        switch(type)
        {
            // Type 3 looks for FlashModeQuirk, 4 looks for AeModeQuirk, and every other value
            // falls back to LegacyFlashQuirk in the legacy list.
            case 3:
                enabled = CameraQuirkList.instance.find(FlashModeQuirk.class) != null;
                break;
            case 4:
                enabled = CameraQuirkList.instance.find(AeModeQuirk.class) != null;
                break;
            default:
                enabled = LegacyQuirkList.instance.find(LegacyFlashQuirk.class) != null;
                break;
        }
    }

    public static CaptureSettings withFlashOff(CaptureSettings request)
    {
        CaptureSettingsBuilder builder = new CaptureSettingsBuilder();
        builder.templateType = request.templateType;
        for (Iterator iterator = Collections.unmodifiableList(request.surfaces).iterator(); iterator.hasNext();)
        {
            CaptureSurface surface = (CaptureSurface) iterator.next();
            builder.surfaces.add(surface);
        }

        builder.addImplementationOptions(request.implementationOptions);
        MutableOptions config = MutableOptions.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        // 0 is the camera2 FLASH_MODE_OFF value; this option is added after the request's own
        // implementation options.
        Integer flashOff = 0;
        config.insertOption(InteropConfig.createOption(key), flashOff);
        InteropConfig flashOffConfig = new InteropConfig(ImmutableOptions.from(config), 29);
        builder.addImplementationOptions(flashOffConfig);

        return builder.build();
    }

    public boolean isFlashOn(ArrayList captureRequests, boolean flashPow) {
        if (!enabled || !flashPow)
            return false;
        for (CaptureRequest request : (ArrayList<CaptureRequest>) captureRequests) {
            Integer flashMode = request.get(CaptureRequest.FLASH_MODE);
            // 2 is FLASH_MODE_TORCH. One matching request is enough, requests without the key are
            // skipped, and an empty list gives false.
            if (flashMode != null && flashMode.intValue() == 2)
                return true;
        }
        return false;
    }
    public boolean hasAutoFlashMode(ArrayList captureRequests, boolean flashPow)
        {
            if (!enabled || !flashPow)
                return false;
            for (CaptureRequest request : (ArrayList<CaptureRequest>) captureRequests) {
                int mode = request.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // 2 and 3 are the camera2 CONTROL_AE_MODE_ON_AUTO_FLASH and
                // CONTROL_AE_MODE_ON_ALWAYS_FLASH values.
                if (mode == 2 || mode == 3)
                    return true;
            }
            return false;
        }

    public CameraFlashHelper() {}
}
