// Stand-in for the AMap search SDK's GeocodeResult (forward geocoding; the app never asks for it).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
