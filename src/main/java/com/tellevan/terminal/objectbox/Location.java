/*
 * Holds one stored location record as an ObjectBox entity, with a numeric id, a timestamp, two
 * coordinate pairs (lat/lng and glat/glng) and an address string. Records are built through the
 * full constructor, which rejects a null address, or through the masked constructor, which fills
 * in defaulted arguments. Afterward only the id can change, through setId. equals and hashCode
 * cover all seven fields, so two records match only when every field matches.
 */
package com.tellevan.terminal.objectbox;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.StringUtils;

import io.objectbox.annotation.Entity;

@Entity
public final class Location {
    private String address;
    private long id;
    private double lat;
    private double lng;
    private long time;
    private double glat;
    private double glng;

    /**
     * Mask 127 sets all seven low bits, so every argument is replaced by its default (0, 0.0 or an
     * empty string) before the not-null check runs, and that includes the null address.
     */
    public Location() {
        this(0L, 0L, 0.0d, 0.0d, 0.0d, 0.0d, null, 127, null);
    }

    public Location(long id, long time, double lat, double lng, double glat, double glng, String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.time = time;
        this.lat = lat;
        this.lng = lng;
        this.glat = glat;
        this.glng = glng;
        this.address = address;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Location(long id, long time, double lat, double lng, double glat, double glng, String address, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 sets id and time to zero and keeps the other five arguments as
        // passed.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) == 0 ? time : 0L, (mask & 4) != 0 ? 0.0d : lat, (mask & 8) != 0 ? 0.0d : lng, (mask & 16) != 0 ? 0.0d : glat, (mask & 32) == 0 ? glng : 0.0d, (mask & 64) != 0 ? "" : address);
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

    public final long getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public String toString() {
        return StringUtils.startBuilder(this.id, "Location(id=", ", time=").append(this.time).append(", lat=").append(this.lat).append(", lng=").append(this.lng).append(", glat=").append(this.glat).append(", glng=").append(this.glng).append(", address=").append(this.address).append(")").toString();
    }

    /**
     * Builds the usual chain in field order, from id first to address last, multiplying the
     * running value by 31 at each step. Address is dereferenced here, so it must not be null.
     */
    public int hashCode() {
        return this.address.hashCode() + ((Double.hashCode(this.glng) + ((Double.hashCode(this.glat) + ((Double.hashCode(this.lng) + ((Double.hashCode(this.lat) + ((Long.hashCode(this.time) + (Long.hashCode(this.id) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Location)) {
            return false;
        }
        Location location = (Location) other;
        if (this.id != location.id || this.time != location.time) {
            return false;
        }
        // Double.compare, unlike ==, counts NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals in step with Double.hashCode.
        if (Double.compare(this.lat, location.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, location.lng) != 0) {
            return false;
        }
        if (Double.compare(this.glat, location.glat) == 0 && Double.compare(this.glng, location.glng) == 0) {
            return Intrinsics.areEqual(this.address, location.address);
        }
        return false;
    }
}
