/*
 * Key built from the camera ids of a set of cameras, compared by the ordered id list.
 */
package app.zoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.camera.config.CameraEntry;

/**
 * 需要 equals() 和 hashCode() 方法
 */
public final class IdSetKey {
    public final ArrayList cameraIds = new ArrayList();

    public IdSetKey(LinkedHashSet cameras) {
        // Ids follow the set's iteration order, so the same cameras added in another order give an
        // unequal key; an empty set gives an empty list.
        Iterator iterator = cameras.iterator();
        while (iterator.hasNext()) {
            this.cameraIds.add(((CameraEntry) iterator.next()).getInfo().getCameraId());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IdSetKey) && this.cameraIds.equals(((IdSetKey) obj).cameraIds);
    }

    @Override
    public final int hashCode() {
        return this.cameraIds.hashCode() * 53;
    }
}
