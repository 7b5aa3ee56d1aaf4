/*
 * Presents a capture record as frame info: metadata population, tags and timestamp come straight
 * from the record, while rotation is fixed at 0.
 */
package app.zoom;

import app.camera.analysis.FrameInfo;

import app.camera.config.CaptureRecord;
import app.camera.config.CaptureTags;

import app.metadata.MetadataBuilder;

public final class CameraControlAdapter implements FrameInfo {
    public final CaptureRecord record;

    @Override
    public final int getRotation() {
        // Rotation is not read from the record; every instance reports 0.
        return 0;
    }

    public CameraControlAdapter(CaptureRecord record) {
        this.record = record;
    }

    @Override
    public final void populate(MetadataBuilder builder) {
        this.record.populate(builder);
    }

    @Override
    public final CaptureTags getTags() {
        return this.record.getTags();
    }

    @Override
    public final long getTimestamp() {
        return this.record.getTimestamp();
    }
}
