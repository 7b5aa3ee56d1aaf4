/*
 * Builds and sends the app's HTTP requests through the shared HttpClient instance. Each method
 * starts a chain with isClear() or isClearParams(), adds form fields with add, picks a post call
 * with the target URL and hands the outcome to the caller's callback. Device-server URLs are
 * concatenated from the caller's ip and port under /gps-web/h5/app/hyzs. saveLoginData and
 * getUpdateInfo instead use a host read from the terminal.fixedHost system property. The class
 * keeps no state, and callers reach it through INSTANCE.
 */
package com.tellevan.terminal.net;

import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * 接口
 */
public final class Api {

    /**
     * Single shared instance; the private constructor leaves this as the only one.
     */
    public static final Api INSTANCE = new Api();

    private Api() {
    }

    /**
     * 登录
     *
     * @param ip       ip地址
     * @param port     端口号
     * @param sim      SIM卡号
     * @param pwd      密码
     * @param callback 回调
     */
    public final void login(String ip, String port, String sim, String pwd, HttpCallback callback) {
        // port is a String here but an int in the other device-server calls, and concatenation
        // gives the same URL text either way. ip and port are inserted exactly as given, with no
        // trimming or encoding.
        HttpClient.Companion.getInstance().isClear()
                .add("sim", sim)
                .add("pwd", pwd)
                .postUrl("http://" + ip + ":" + port + "/gps-web/h5/app/hyzs/login")
                .stringCallback(callback);
    }

    /**
     * @param channel    上传视频/照片所对应的的通道号
     * @param lng        经度
     * @param lat        纬度
     * @param addr       地址信息
     * @param time       时间
     * @param height     高度
     * @param speed      速度
     * @param drct       方向
     * @param filePath   文件完整路径
     */
    public final void savePhoto(String ip, int port, String carId, String channel, String lng, String lat, String addr, String time, String height, String speed, String drct, String filePath, HttpCallback callback) {
        // Sends the nine location fields as String parameters, so callers format numbers
        // beforehand, and passes filePath to postBody under the name file.
        HttpClient.Companion.getInstance().isClear()
                .add("carId", carId)
                .add("channel", channel)
                .add("lng", lng)
                .add("lat", lat)
                .add("addr", addr)
                .add("time", time)
                .add("height", height)
                .add("speed", speed)
                .add("drct", drct)
                .postBody("file", filePath, "http://" + ip + ":" + port + "/gps-web/h5/app/hyzs/savePhoto")
                .stringCallback(callback);
    }

    /**
     * Same fields and endpoint as savePhoto, but the file is given as an Android Uri; the method
     * declares FileNotFoundException, so callers must handle it.
     */
    public final void savePhoto2(String ip, int port, String carId, String channel, String lng, String lat, String addr, String time, String height, String speed, String drct, Uri filePath, HttpCallback callback) throws FileNotFoundException {
        HttpClient.Companion.getInstance().isClear()
                .add("carId", carId)
                .add("channel", channel)
                .add("lng", lng)
                .add("lat", lat)
                .add("addr", addr)
                .add("time", time)
                .add("height", height)
                .add("speed", speed)
                .add("drct", drct)
                .postBody("file", filePath, "http://" + ip + ":" + port + "/gps-web/h5/app/hyzs/savePhoto")
                .stringCallback(callback);
    }

    public final void saveLoginData(String ip, String time, HttpCallback callback) {
        // The host falls back to the built-in default when the property is unset, and type=1 is
        // fixed. ip and time are appended to the query string unencoded, so a value containing &
        // or = changes the query.
        HttpClient.Companion.getInstance().isClearParams()
                .postQuery(System.getProperty("terminal.fixedHost", "https://api.example:8000") + "/api/external/receiveExternalInfo?type=1&serverIp=" + ip + "&time=" + time)
                .stringCallback(callback);
    }

    /**
     * 接口：http://ip:port/gps-web/h5/app/hyzs/getSysMsg
     */
    public final void getSysMsg(String ip, int port, String carId, HttpCallback callback) {
        // Unlike login and the savePhoto methods, the outcome goes through callback rather than
        // stringCallback.
        HttpClient.Companion.getInstance().isClear()
                .add("carId", carId)
                .postUrl("http://" + ip + ":" + port + "/gps-web/h5/app/hyzs/getSysMsg")
                .callback(callback);
    }

    /**
     * 接口地址：http://ip:port/gps-web/h5/app/hyzs/getPoiS
     */
    public final void getPoiS(String ip, int port, String carId, HttpCallback callback) {
        HttpClient.Companion.getInstance().isClear()
                .add("carId", carId)
                .postUrl("http://" + ip + ":" + port + "/gps-web/h5/app/hyzs/getPoiS")
                .callback(callback);
    }

    /**
     * 获取最新版本
     */
    public final void getUpdateInfo(SimpleHttpCallback callback) {
        // Reads the same terminal.fixedHost property as saveLoginData but with a different default
        // host; type=6 is fixed in the query.
        HttpClient.Companion.getInstance().isClearParams()
                .postQuery(System.getProperty("terminal.fixedHost", "http://203.0.113.10:9999") + "/api/app/version/getLatest?type=6")
                .stringCallback(callback);
    }
}
