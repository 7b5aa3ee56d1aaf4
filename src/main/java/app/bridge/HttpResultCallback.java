/*
 * Turns HTTP results into updates for a view model or activity, with kind choosing both the type
 * of target and the handling. Kind 0 reports a photo upload to a PhotoViewModel, kind 1 checks an
 * update answer for a HomeActivity, and any other kind processes a login answer for a
 * LoginViewModel. Every failure goes through reportFailure, which does nothing for kind 1. For
 * login, statusLiveData gets true on each rejected outcome handled here and false only after
 * applyServerConfig has received the join and FTP settings.
 */
package app.bridge;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.home.ui.LoginViewModel;
import app.login.LogCallback;
import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DeviceUtils;
import app.monitor.JsonUtils;
import app.tasks.TaskRunner;

import com.google.gson.Gson;
import com.tellevan.terminal.base.Ftp;
import com.tellevan.terminal.base.HBaseBean;
import com.tellevan.terminal.base.Join;
import com.tellevan.terminal.base.LoginEntity;
import com.tellevan.terminal.base.UpdateInfo;
import com.tellevan.terminal.net.Api;
import com.tellevan.terminal.net.SimpleHttpCallback;
import com.tellevan.terminal.ui.main.HomeActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class HttpResultCallback extends SimpleHttpCallback {
    public final int kind;
    /**
     * Cast by kind when a result arrives: a PhotoViewModel for 0, a HomeActivity for 1, a
     * LoginViewModel otherwise; a target of the wrong type throws ClassCastException at that
     * point.
     */
    public final Object target;

    public HttpResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: upload success/error for photo
    // kind 1: update info callback
    // kind 2: login info callback

    private void reportFailure(String errorMessage) {
        // Kind 0 posts false to uploadDone so the observing fragment sees the upload ended in
        // failure, then logs the message and shows it in a toast.
        if (kind == 0) {
            PhotoViewModel photoViewModel = (PhotoViewModel) target;
            photoViewModel.uploadDone.postValue(false);
            DeviceUtils.logError("+++++++++++" + errorMessage);
            photoViewModel.toast("照片上传失败：" + errorMessage);
        } else if (kind == 1) {
            // no-op
        } else {
            // A null message becomes empty so the login toast always receives a string.
            if (errorMessage == null) {
                errorMessage = "";
            }
            LoginViewModel loginViewModel = (LoginViewModel) target;
            loginViewModel.toast(errorMessage);
            loginViewModel.statusLiveData.postValue(true);
        }
    }

    @Override
    public void error(String errorMessage) {
        this.reportFailure(errorMessage);
    }

    @Override
    public void success(String responseBody) throws IOException {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                PhotoViewModel photoViewModel = (PhotoViewModel) target;
                photoViewModel.uploadDone.postValue(true);
                photoViewModel.toast("照片上传成功");
                break;
            }
            case 1: {
                UpdateInfo updateInfo = JsonUtils.gson.fromJson(responseBody, UpdateInfo.class);
                String versionStr = updateInfo.getResult().getVersion();
                // The server version string is parsed as an int and compared with the fixed 7: "8"
                // schedules the TaskRunner on the UI thread, "7" or lower does nothing, and a
                // non-numeric version throws NumberFormatException.
                if (7 < Integer.parseInt(versionStr)) {
                    Activity homeActivity = (HomeActivity) target;
                    homeActivity.runOnUiThread(new TaskRunner(6, homeActivity, updateInfo));
                }
                break;
            }
            default: {
                // login result callback
                LoginViewModel loginViewModel = (LoginViewModel) target;
                String ipAddress = loginViewModel.ip;
                Locale locale = Locale.getDefault();
                // The login record is sent before the response body is checked, so it goes out for
                // rejected logins as well as accepted ones.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                Api api = Api.INSTANCE;
                long currentTime = System.currentTimeMillis();
                String timeStr = dateFormat.format(currentTime);
                api.saveLoginData(ipAddress, timeStr, new LogCallback(1));

                String phoneNumber = loginViewModel.phone;
                String ip = loginViewModel.ip;
                MutableLiveData statusLive = loginViewModel.statusLiveData;

                if (responseBody == null) {
                    loginViewModel.toast("接口没有返回相关数据");
                    statusLive.postValue(true);
                } else {
                    HBaseBean baseBean = JsonUtils.gson.fromJson(responseBody, HBaseBean.class);
                    // String.valueOf turns a null result into "null", which matches no known code
                    // and contains no "ftp", so it ends in the no-data branch.
                    String result = String.valueOf(baseBean.getResult());
                    if (result.equals("no_car")) {
                        loginViewModel.toast("没有找到车辆,请重新登录");
                        statusLive.postValue(true);
                    } else if (result.equals("has_login")) {
                        loginViewModel.toast("该车辆已在其它设备登录");
                        statusLive.postValue(true);
                    } else if (result.equals("pwd_error")) {
                        loginViewModel.toast("密码错误，请确认密码");
                        statusLive.postValue(true);
                    } else {
                        // The check is case-sensitive; only a result containing "ftp" is parsed
                        // again, this time as a LoginEntity JSON string.
                        boolean hasFtp = StringsKt.contains(result, "ftp", false);
                        if (hasFtp) {
                            Gson gson = JsonUtils.gson;
                            LoginEntity loginEntity = gson.fromJson(result, LoginEntity.class);
                            String carId = loginEntity.getCarId();
                            // The car id becomes AppConfig.carId before the FTP field is checked,
                            // so it stays set even if the login then fails for missing FTP data.
                            AppConfig.carId = carId;

                            String ftpValue = loginEntity.getFtp();
                            if (ftpValue == null || ftpValue.length() == 0) {
                                loginViewModel.toast("没有获得FTP信息，请确认登录信息");
                                statusLive.postValue(true);
                                return;
                            }

                            String joinEncoded = loginEntity.getJoin();
                            // Without join data the login falls back to the login IP on port 7000,
                            // but only if a TCP connect there succeeds within 1000 ms; otherwise
                            // the login is rejected.
                            if (joinEncoded == null || joinEncoded.length() == 0) {
                                Socket socket = new Socket();
                                try {
                                    int port = Integer.parseInt("7000");
                                    socket.connect(new InetSocketAddress(ip, port), 1000);
                                } catch (IOException e) {
                                    // The socket is closed here because the return skips the close
                                    // after the try block.
                                    socket.close();
                                    loginViewModel.toast("没有获得接入信息，请确认登录信息");
                                    statusLive.postValue(true);
                                    return;
                                } catch (Throwable t) {
                                    socket.close();
                                    throw t;
                                }
                                socket.close();
                                // The fallback Join is built from the login IP, an empty string
                                // and port "7000".
                                Join joinManual = new Join(ip, "", "7000");
                                // The ftp field is not plain JSON; AppUtils.decodeString turns it
                                // into the text Gson parses into Ftp.
                                String ftpJson = AppUtils.decodeString(loginEntity.getFtp());
                                Ftp ftp = gson.fromJson(ftpJson, Ftp.class);
                                loginViewModel.applyServerConfig(joinManual, ftp, phoneNumber);
                                // False, unlike every failure path, marks the login as accepted
                                // for observers of statusLiveData.
                                statusLive.postValue(false);
                            } else {
                                // With join data present, both join and ftp fields are decoded the
                                // same way and no connection test is made.
                                String joinJson = AppUtils.decodeString(loginEntity.getJoin());
                                Join join = gson.fromJson(joinJson, Join.class);
                                String ftpJson = AppUtils.decodeString(loginEntity.getFtp());
                                Ftp ftp = gson.fromJson(ftpJson, Ftp.class);
                                loginViewModel.applyServerConfig(join, ftp, phoneNumber);
                                statusLive.postValue(false);
                            }
                        } else {
                            // An answer that is no login entity and no known code ends the wait too.
                            loginViewModel.toast("接口没有返回相关数据");
                            statusLive.postValue(true);
                        }
                    }
                }
                break;
            }
        }
    }

}
