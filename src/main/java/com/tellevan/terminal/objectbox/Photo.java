/*
 * Holds one stored photo record as an ObjectBox entity. Its fields are a numeric id, a timestamp,
 * a file path, the integer fields height, speed and orienta, an upload flag, two coordinate pairs
 * and an address. Records are built through the full constructor, which rejects a null path or
 * address, or through the masked constructor for defaulted arguments; the no-argument form
 * defaults all twelve. After that most fields have setters, but the upload flag can only be turned
 * on, through markUploaded. equals and hashCode both cover all twelve fields.
 */
package com.tellevan.terminal.objectbox;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.StringUtils;

import io.objectbox.annotation.Entity;

@Entity
public final class Photo {
    private String address;
    private long id;
    private int speed;
    private long time;
    private double lat;
    private double lng;
    private double glat;
    private double glng;
    private String path;
    private int height;
    private int orienta;
    private boolean isUpload;

    public Photo() {
        // Mask 4095 has the low twelve bits set, one per parameter, so every argument is replaced
        // by its default before the not-null checks in the full constructor run, including the
        // null path and address.
        this(0L, 0L, null, 0, 0, 0, false, 0.0d, 0.0d, 0.0d, 0.0d, null, 4095, null);
    }

    public Photo(long id, long time, String path, int height, int speed, int orienta, boolean isUpload, double lat, double lng, double glat, double glng, String address) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.time = time;
        this.path = path;
        this.height = height;
        this.speed = speed;
        this.orienta = orienta;
        this.isUpload = isUpload;
        this.lat = lat;
        this.lng = lng;
        this.glat = glat;
        this.glng = glng;
        this.address = address;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Photo(long id, long time, String path, int height, int speed, int orienta, boolean isUpload, double lat, double lng, double glat, double glng, String address, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to id, and each later parameter takes the next power of two, up to 2048 for
        // address; for example, mask 6 defaults only time and path.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) == 0 ? time : 0L, (mask & 4) != 0 ? "" : path, (mask & 8) != 0 ? 0 : height, (mask & 16) != 0 ? 0 : speed, (mask & 32) != 0 ? 0 : orienta, (mask & 64) == 0 ? isUpload : false, (mask & 128) != 0 ? 0.0d : lat, (mask & 256) != 0 ? 0.0d : lng, (mask & 512) != 0 ? 0.0d : glat, (mask & 1024) == 0 ? glng : 0.0d, (mask & 2048) != 0 ? " " : address);
    }

    public final String getAddress() {
        return this.address;
    }

    public final double getGlat() {
        return this.glat;
    }

    public final double getGlng() {
        return this.glng;
    }

    public final int getHeight() {
        return this.height;
    }

    public final long getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final int getOrienta() {
        return this.orienta;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean isUpload() {
        return this.isUpload;
    }

    /**
     * Callers must pass a non-null value, because hashCode dereferences address and this setter,
     * unlike setPath, does not check for null.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setGlat(double glat) {
        this.glat = glat;
    }

    public final void setGlng(double glng) {
        this.glng = glng;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setOrienta(int orienta) {
        this.orienta = orienta;
    }

    /**
     * Throws on null, so path stays non-null after construction.
     */
    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public String toString() {
        long id = this.id;
        long time = this.time;
        String path = this.path;
        int height = this.height;
        int speed = this.speed;
        int orienta = this.orienta;
        boolean isUpload = this.isUpload;
        double lat = this.lat;
        double lng = this.lng;
        double glat = this.glat;
        StringBuilder sb = StringUtils.startBuilder(id, "Photo(id=", ", time=");
        sb.append(time);
        sb.append(", path=");
        sb.append(path);
        sb.append(", height=");
        sb.append(height);
        sb.append(", speed=");
        sb.append(speed);
        sb.append(", orienta=");
        sb.append(orienta);
        sb.append(", isUpload=");
        sb.append(isUpload);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(", lng=");
        sb.append(lng);
        sb.append(", glat=");
        sb.append(glat);
        sb.append(", glng=");
        sb.append(this.glng);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Folds the fields in declaration order, from id first to address last, multiplying the
     * running value by 31 at each step. Path enters through HashUtils.combine, and address is
     * dereferenced, so it must not be null.
     */
    public int hashCode() {
        return this.address.hashCode() + ((Double.hashCode(this.glng) + ((Double.hashCode(this.glat) + ((Double.hashCode(this.lng) + ((Double.hashCode(this.lat) + ((Boolean.hashCode(this.isUpload) + ((Integer.hashCode(this.orienta) + ((Integer.hashCode(this.speed) + ((Integer.hashCode(this.height) + HashUtils.combine((Long.hashCode(this.time) + (Long.hashCode(this.id) * 31)) * 31, 31, this.path)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * The only way to change the upload flag after construction, and it can only set the flag to
     * true. Because the flag feeds equals and hashCode, a Photo held in a hash-based collection
     * would sit in the wrong bucket after this call.
     */
    public final void markUploaded() {
        this.isUpload = true;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Photo)) {
            return false;
        }
        Photo photo = (Photo) other;
        // The integer fields, the flag and path are compared first, and Intrinsics.areEqual treats
        // two null paths as equal.
        if (this.id != photo.id || this.time != photo.time || !Intrinsics.areEqual(this.path, photo.path) || this.height != photo.height || this.speed != photo.speed || this.orienta != photo.orienta || this.isUpload != photo.isUpload) {
            return false;
        }
        // The four coordinates use Double.compare, so NaN matches NaN and 0.0 differs from -0.0,
        // in step with Double.hashCode.
        if (Double.compare(this.lat, photo.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, photo.lng) != 0) {
            return false;
        }
        if (Double.compare(this.glat, photo.glat) != 0) {
            return false;
        }
        return (Double.compare(this.glng, photo.glng) == 0) && Intrinsics.areEqual(this.address, photo.address);
    }
}
