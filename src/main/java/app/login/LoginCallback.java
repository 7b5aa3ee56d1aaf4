/*
 * Handles the login response by first ending the loading state and recording the login time with
 * the server. It then turns three known result codes into error toasts. A result containing "ftp"
 * is parsed as a login entity. If the host, port or phone differ from those held in the view
 * model, stored records and daily counters are wiped first. The FTP data must be present and the
 * access address must resolve before saveLoginConfig stores everything and signals success.
 */
package app.login;

import com.google.gson.Gson;
import com.tellevan.terminal.base.HBaseBean;
import com.tellevan.terminal.base.Join;
import com.tellevan.terminal.base.LoginEntity;
import com.tellevan.terminal.net.Api;
import com.tellevan.terminal.net.SimpleHttpCallback;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import app.db.PhotoDatabase;
import kotlin.text.StringsKt;
import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import app.monitor.JsonUtils;

public final class LoginCallback extends SimpleHttpCallback {
    /**
     * Receives the loading state and toasts; its ip, port and phone identify the previous login.
     */
    public final LoginViewModel loginModel;
    /**
     * The values entered for this attempt, passed unchanged to saveLoginConfig.
     */
    public final String ip;
    public final String port;
    public final String phone;
    public final String pwd;

    public LoginCallback(LoginViewModel loginViewModel, String ip, String port, String phone, String pwd) {
        this.loginModel = loginViewModel;
        this.ip = ip;
        this.port = port;
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override // com.tellevan.terminal.net.SimpleHttpCallback
    public final void success(String originStr) {
        LoginViewModel loginViewModel = this.loginModel;
        loginViewModel.isLoading(false);
        String ip = this.ip;
        String loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
        // This is sent before the result is checked, so a rejected login is still recorded.
        Api.INSTANCE.saveLoginData(ip, loginTime, new LogCallback(0));
        Gson gson = JsonUtils.gson;
        HBaseBean hBaseBean = gson.fromJson(originStr, HBaseBean.class);
        // A null result becomes the text "null", which matches none of the checks below and ends
        // with no toast.
        String resultText = String.valueOf(hBaseBean.getResult());
        if (resultText.equals("no_car")) {
            loginViewModel.toast("没有找到此车辆");
            return;
        }
        if (resultText.equals("has_login")) {
            loginViewModel.toast("该车辆已在其它设备登录");
            return;
        }
        if (resultText.equals("pwd_error")) {
            loginViewModel.toast("密码错误，请确认密码");
            return;
        }
        // The match is case-sensitive; any other result falls through and does nothing.
        if (StringsKt.contains(resultText, "ftp", false)) {
            // Another server or account: wipe the data kept for the previous one
            if (!Objects.equals(loginViewModel.ip, ip) || !Objects.equals(loginViewModel.port, this.port) || !Objects.equals(loginViewModel.phone, this.phone)) {
                AppConfig.locationInterval = 15;
                PhotoDatabase.getSysMsgBox().removeAll();
                PhotoDatabase.getLocationBox().removeAll();
                PhotoDatabase.getPhotoBox().removeAll();
                PhotoDatabase.getVideoBox().removeAll();
                DailyStats.locationCount = 0;
                DailyStats.photoCount = 0;
                DailyStats.videoCount = 0;
                DailyStats.videoDuration = 0L;
                DailyStats.talkCount = 0;
                DailyStats.talkDuration = 0L;
                DeviceUtils.mCache.clearAll();
                DeviceUtils.logError("清除数据=============");
            }
            // The same result text is parsed a second time, now as the full login entity.
            LoginEntity entity = gson.fromJson(resultText, LoginEntity.class);
            DeviceUtils.logError("entityResult== carId=" + entity.getCarId());
            String ftp = entity.getFtp();
            // Returns before any setting is saved, so the previous configuration stays in place.
            if (ftp == null || ftp.length() == 0) {
                loginViewModel.toast("没有获得FTP信息，请确认登录信息");
                return;
            }
            String join = entity.getJoin();
            if (join == null || join.length() == 0) {
                // No access info given: use the login host on port 7000 if it answers
                Socket socket = new Socket();
                try {
                    try {
                        // This probes the login host on port 7000 with a 1000 ms connect timeout.
                        socket.connect(new InetSocketAddress(ip, Integer.parseInt("7000")), 1000);
                    } catch (IOException unused) {
                        // The socket is closed here and again in finally; closing an already
                        // closed socket has no effect.
                        socket.close();
                        loginViewModel.toast("没有获得接入信息，请确认登录信息");
                        return;
                    } finally {
                        // Runs after a successful connect too, so the connection serves only as a
                        // reachability check.
                        socket.close();
                    }
                } catch (IOException e) {
                    // An IOException from close() leaves as an unchecked throw, because success
                    // declares no checked exceptions.
                    throw sneakyThrow(e);
                }
                // The Join uses the login host, an empty second field and port "7000".
                LoginViewModel.saveLoginConfig(loginViewModel, entity, new Join(ip, "", "7000"), this.ip, this.port, this.phone, this.pwd);
                return;
            }
            // The join field is stored encoded; AppUtils.decodeString turns it into the JSON that
            // Gson reads as a Join.
            String joinJson = AppUtils.decodeString(entity.getJoin());
            DeviceUtils.logError("join====================" + joinJson);
            LoginViewModel.saveLoginConfig(loginViewModel, entity, gson.fromJson(joinJson, Join.class), this.ip, this.port, this.phone, this.pwd);
            return;
        }
    }

    @Override // com.tellevan.terminal.net.SimpleHttpCallback
    public final void error(String error) {
        LoginViewModel loginViewModel = this.loginModel;
        loginViewModel.isLoading(false);
        // The literal "timeout" gets a fixed message, a null error shows an empty toast, and any
        // other text is shown as it is.
        if (Objects.equals(error, "timeout")) {
            loginViewModel.toast("接口返回超时");
        } else {
            if (error == null) {
                error = "";
            }
            loginViewModel.toast(error);
        }
    }

    // Rethrows a checked exception without declaring it, as the callback allows none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
