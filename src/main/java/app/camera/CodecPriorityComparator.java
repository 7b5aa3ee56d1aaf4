/*
 * Orders CodecInfo entries by the class in their holder: MediaCodec scores 2, Store scores 0 and
 * any other class scores 1, and compare returns the difference of the two scores.
 */
package app.camera;

import android.media.MediaCodec;

import java.util.Comparator;

import app.camera.analysis.Store;

import app.camera.config.CodecInfo;

public final class CodecPriorityComparator implements Comparator {
    public final CameraFlashHelper helper;

    public CodecPriorityComparator(CameraFlashHelper cameraFlashHelper) {
        helper = cameraFlashHelper;
    }

    @Override
    public final int compare(Object now, Object then) {
        CodecInfo left = (CodecInfo) now;
        CodecInfo right = (CodecInfo) then;
        CameraFlashHelper helper = this.helper;
        // Works as a null check on helper: it throws NullPointerException if the comparator was
        // built with null.
        helper.getClass();
        // MediaCodec holders rank highest, Store holders lowest
        Class<?> clazz = left.holder.clazz;
        int leftScore = clazz == MediaCodec.class ? 2 : clazz == Store.class ? 0 : 1;

        Class<?> clazz2 = right.holder.clazz;
        int rightScore = clazz2 == MediaCodec.class ? 2 : clazz2 == Store.class ? 0 : 1;

        // The result stays within -2..2, so it cannot overflow. For example, MediaCodec against
        // Store gives 2, so an ascending sort puts Store holders first and MediaCodec holders
        // last.
        return leftScore - rightScore;
    }
}
