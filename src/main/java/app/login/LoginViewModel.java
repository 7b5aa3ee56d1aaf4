package app.login;

import androidx.lifecycle.MutableLiveData;

import app.media.FtpCredentials;

import com.tellevan.terminal.base.BaseViewModel;
import com.tellevan.terminal.base.Ftp;
import com.tellevan.terminal.base.Join;
import com.tellevan.terminal.base.LoginEntity;

import org.apache.commons.net.ftp.FTPClient;

import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DeviceUtils;
import app.monitor.JsonUtils;

public final class LoginViewModel extends BaseViewModel {

    public final MutableLiveData loginSuccess = new MutableLiveData();

    /**
     * ip, port and phone are compared by LoginCallback with a new login to decide whether stored
     * data is wiped.
     */
    public String ip = "";

    public String port = "";

    public String phone = "";
    public boolean agreed;

    public LoginViewModel() {
        DeviceUtils.logError("key isNewAgree   value  " + DeviceUtils.mCache.decodeBool("isNewAgree", false));
        this.agreed = DeviceUtils.mCache.decodeBool("isNewAgree", false);
    }

    /**
     * Stores server, credentials, car id, access point and FTP settings both in AppConfig and in
     * the cache. port, the join port and the FTP port must be numeric text. Otherwise parseInt
     * throws, and nothing after that point is saved.
     */
    public static final void saveLoginConfig(LoginViewModel loginViewModel, LoginEntity loginEntity, Join join, String ip, String port, String phone, String pwd) {
        AppConfig.serverHost = ip;
        AppConfig.serverPort = Integer.parseInt(port);
        DeviceUtils.put(ip, "LOGIN_IP");
        DeviceUtils.put(pwd, "PWD");
        DeviceUtils.put(port, "LOGIN_PORT");
        String carId = loginEntity.getCarId();
        AppConfig.carId = carId;
        DeviceUtils.put(carId, "CAR_ID");
        // The FTP block is decoded the same way as join before parsing.
        String ftpJson = AppUtils.decodeString(loginEntity.getFtp());
        Ftp ftpEntity = JsonUtils.gson.fromJson(ftpJson, Ftp.class);
        DeviceUtils.logError("--------" + ftpEntity.getIp() + ":" + ftpEntity.getPort() + " " + ftpEntity.getUser());
        AppConfig.platformHost = join.getIp();
        AppConfig.platformPort = Integer.parseInt(join.getPort());
        DeviceUtils.logError("join_ip===" + AppConfig.platformHost + "  " + AppConfig.platformPort);
        AppConfig.phoneNumber = phone;
        DeviceUtils.put(AppConfig.platformHost, "IP");
        DeviceUtils.put(AppConfig.platformPort, "PORT");
        DeviceUtils.put(phone, "PHONE");
        AppConfig.ftpHost = ftpEntity.getIp();
        AppConfig.ftpPort = Integer.parseInt(ftpEntity.getPort());
        AppConfig.ftpUser = ftpEntity.getUser();
        AppConfig.ftpPassword = ftpEntity.getPwd();
        DeviceUtils.put(AppConfig.ftpHost, "FTP_IP");
        DeviceUtils.put(AppConfig.ftpPort, "FTP_PORT");
        DeviceUtils.put(AppConfig.ftpUser, "FTP_USER");
        DeviceUtils.put(AppConfig.ftpPassword, "FTP_PWD");
        // The shared credentials object gets the new user and password and a new client, which
        // replaces any client from before.
        FtpCredentials credentials = (FtpCredentials) FtpCredentials.lazyInstance.getValue();
        credentials.user = AppConfig.ftpUser;
        credentials.password = AppConfig.ftpPassword;
        // A fresh FTP client with its default settings
        FTPClient client = new FTPClient();
        /* Not compiled: an inlined copy of commons-net's FTPClient constructor; new FTPClient() above does it.
        k3.f_2 client = new k3.f_2();
        client.f = 60000;
        Charset.defaultCharset();
        client.a = null;
        client.b = null;
        client.c = null;
        client.d = j3.e_2.g;
        client.e = j3.e_2.h;
        client.o = true;
        client.j = new ArrayList<>();
        client.k = false;
        client.l = null;
        client.m = k3.c_2.r;
        client.n = new j3.d_2(client);
        Duration duration = Duration.ofMillis(-1L);
        client.t = duration;
        new Random();
        client.y = true;
        client.z_3 = new l3.c_2();
        client.D = Duration.ZERO;
        Duration duration2 = Duration.ofSeconds(1L);
        client.E = duration2;
        client.F = new FtpTimeoutCallback(client, 18);
        client.G = Boolean.getBoolean("org.apache.commons.net.ftp.ipAddressFromPasvResponse");
        client.j();
        */
        credentials.client = client;
        // Comes last, after every value above is stored.
        loginViewModel.loginSuccess.postValue(true);
    }
}
