/*
 * Pairs a weather search listener with the forecast result meant for it.
 */
package app.auth;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.WeatherSearch;

public final class WeatherForecastHolder {
    public WeatherSearch.OnWeatherSearchListener listener;
    public LocalWeatherForecastResult forecast;
}
