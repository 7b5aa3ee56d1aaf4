/*
 * Immutable pair of an AMap location and a showToast flag, with value-based equality, hashing and
 * text form.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.location.AMapLocation;

public final class LocationEvent{
        public final AMapLocation location;
        public final boolean showToast;

        public LocationEvent(AMapLocation location, boolean showToast) {
            this.location = location;
            this.showToast = showToast;
        }

        /**
         * Events are equal when both locations match under Intrinsics.areEqual and the showToast flags
         * match. hashCode uses the same two fields.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o)
                return true;

            if (!(o instanceof LocationEvent))
            return false;
            else {
                LocationEvent other = (LocationEvent)o;
                if ( Intrinsics.areEqual(location, other.location) && showToast == other.showToast)
                    return true;
                else
                    return false;
            }
        }

        @Override
        public final int hashCode() {
            AMapLocation current = location;
            int locationHash;
            // A null location hashes as 0, and areEqual treats two nulls as equal, so events with
            // null locations stay consistent between equals and hashCode.
            if (current == null)
            locationHash = 0;
            else
            locationHash = current.hashCode();


        // Example: a null location with showToast true gives 0 * 31 + 1231 = 1231; with showToast
        // false it gives 1237.
        return (locationHash * 31 + Boolean.hashCode(showToast));
        }

        @Override
        public final String toString() {
            // Uses the location's own toString and prints null when there is no location.
            return "LocationEvent(location=" + location + ", showToast=" + showToast + ")";
        }

}
