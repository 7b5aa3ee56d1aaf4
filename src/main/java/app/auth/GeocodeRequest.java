/*
 * Holds a geocode result and a listener as two mutable fields, with no logic.
 */
package app.auth;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;

public final class GeocodeRequest {
    public GeocodeResult result;
    public GeocodeSearch.OnGeocodeSearchListener listener;
}
