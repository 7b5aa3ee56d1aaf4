/*
 * Pairs a weather search listener with the live weather result.
 */
package app.auth;

import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

public final class WeatherLiveHolder {
    public WeatherSearch.OnWeatherSearchListener listener;
    public LocalWeatherLiveResult live;
}
