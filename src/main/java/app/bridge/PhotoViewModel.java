/*
 * Sends one photo with its location and motion data to the server and exposes the outcome in
 * uploadDone, which HttpResultCallback kind 0 sets to true on success and false on failure.
 */
package app.bridge;

import androidx.lifecycle.MutableLiveData;

import com.tellevan.terminal.base.BaseViewModel;
import com.tellevan.terminal.net.Api;
import com.tellevan.terminal.objectbox.Photo;

import app.monitor.AppConfig;
import app.monitor.TimeFormats;

public final class PhotoViewModel extends BaseViewModel {

    public final MutableLiveData uploadDone = new MutableLiveData();

    public final void uploadPhoto(Photo photo) {
        Api api = Api.INSTANCE;
        String ip = AppConfig.serverHost;
        int port = AppConfig.serverPort;
        // The car id stored at login serves as the token; numeric fields below are sent as strings
        // through String.valueOf.
        String token = AppConfig.carId;
        String lng = String.valueOf(photo.getLng());
        String lat = String.valueOf(photo.getLat());
        String address = photo.getAddress();
        String time = TimeFormats.formatDateTime(photo.getTime());
        String height = String.valueOf(photo.getHeight());
        String speed = String.valueOf(photo.getSpeed());
        String orientation = String.valueOf(photo.getOrienta());
        String path = photo.getPath();
        HttpResultCallback callback = new HttpResultCallback(this, 0);

        // The callback holds this view model, so results land in uploadDone.
        api.savePhoto(ip, port, token, "1", lng, lat, address, time, height, speed, orientation, path, callback);
    }
}
