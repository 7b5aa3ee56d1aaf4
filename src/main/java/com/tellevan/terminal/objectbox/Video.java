/*
 * Holds one stored video record as an ObjectBox entity, with a numeric id, a timestamp, a name, a
 * file path, an integer duration, an upload flag and an address. The full constructor rejects a
 * null name, path or address, and the masked constructor supplies defaults; the no-argument
 * constructor defaults all seven fields. Afterward only the id, through setId, and the upload
 * flag, through markUploaded, can change. equals and hashCode cover every field.
 */
package com.tellevan.terminal.objectbox;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.StringUtils;

import io.objectbox.annotation.Entity;

@Entity
public final class Video {
    private String address;
    private int duration;
    private long id;
    private boolean isUpload;
    private String name;
    private String path;
    private long time;

    public Video() {
        // Mask 127 sets all seven bits, so the null name, path and address become empty strings
        // before the not-null checks run.
        this(0L, 0L, null, null, 0, false, null, 127, null);
    }

    public Video(long id, long time, String name, String path, int duration, boolean isUpload, String address) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.time = time;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.isUpload = isUpload;
        this.address = address;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Video(long id, long time, String name, String path, int duration, boolean isUpload, String address, int mask, DefaultConstructorMarker marker) {
        // For example, mask 96 defaults isUpload to false and address to an empty string, and
        // keeps the other arguments.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 0L : time, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : path, (mask & 16) != 0 ? 0 : duration, (mask & 32) != 0 ? false : isUpload, (mask & 64) == 0 ? address : "");
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean isUpload() {
        return this.isUpload;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public String toString() {
        long id = this.id;
        long time = this.time;
        String name = this.name;
        String path = this.path;
        int duration = this.duration;
        boolean isUpload = this.isUpload;
        String address = this.address;
        StringBuilder sb = StringUtils.startBuilder(id, "Video(id=", ", time=");
        sb.append(time);
        sb.append(", name=");
        sb.append(name);
        sb.append(", path=");
        sb.append(path);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", isUpload=");
        sb.append(isUpload);
        sb.append(", address=");
        sb.append(address);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // Runs the chain in field order from id to address, multiplying by 31 at each step, with
        // name and path passed through HashUtils.combine. Address is dereferenced here, so it must
        // not be null.
        return this.address.hashCode() + ((Boolean.hashCode(this.isUpload) + ((Integer.hashCode(this.duration) + HashUtils.combine(HashUtils.combine((Long.hashCode(this.time) + (Long.hashCode(this.id) * 31)) * 31, 31, this.name), 31, this.path)) * 31)) * 31);
    }

    /**
     * Can only set the flag to true. Because isUpload is part of equals and hashCode, a Video held
     * in a hash-based collection should not be marked while it is there.
     */
    public final void markUploaded() {
        this.isUpload = true;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Video)) {
            return false;
        }
        Video video = (Video) other;
        return this.id == video.id && this.time == video.time && Intrinsics.areEqual(this.name, video.name) && Intrinsics.areEqual(this.path, video.path) && this.duration == video.duration && this.isUpload == video.isUpload && Intrinsics.areEqual(this.address, video.address);
    }
}
