package app.home.ui;

import androidx.lifecycle.MutableLiveData;

import app.bridge.HttpResultCallback;
import app.media.FtpCredentials;
import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DeviceUtils;

import com.tellevan.terminal.base.BaseViewModel;
import com.tellevan.terminal.base.Ftp;
import com.tellevan.terminal.base.Join;
import com.tellevan.terminal.net.Api;

import org.apache.commons.net.ftp.FTPClient;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel {
    public String ip;
    public String port;
    public String phone;
    public String password;
    public final MutableLiveData statusLiveData;
    public final boolean autoLogin;
    public final boolean agreedToNewPolicy;

    public LoginViewModel() {
        this.ip = "";
        this.port = "";
        this.phone = "";
        this.password = "";
        this.statusLiveData = new MutableLiveData();
        this.ip = DeviceUtils.getString("LOGIN_IP");
        this.port = DeviceUtils.getString("LOGIN_PORT");
        this.phone = DeviceUtils.getString("PHONE");
        this.password = DeviceUtils.getString("PWD");
        this.autoLogin = DeviceUtils.getBoolean("isAuto");
        this.agreedToNewPolicy = DeviceUtils.getBoolean("isNewAgree");
    }

    public final void login() {
        // With no login stored yet there is nothing to log in again with: open Login as a failed login does.
        if (!this.autoLogin) {
            this.statusLiveData.postValue(true);
            return;
        }
        String ip = this.ip;
        String port = this.port;
        String phone = this.phone;
        String password = this.password;
        DeviceUtils.logError("key====" + ip + "   " + port + "  " + phone);
        Api api = Api.INSTANCE;
        String strMd5 = AppUtils.md5(password);
        api.login(this.ip, this.port, this.phone, strMd5, new HttpResultCallback(this, 2));
    }

    // Stores the server addresses from the login reply and builds the FTP client with its credentials.
    public final void applyServerConfig(Join join, Ftp ftp, String phoneNumber) {
        String ip = this.ip;
        Intrinsics.checkNotNullParameter(ip, "<set-?>");
        AppConfig.serverHost = ip;
        AppConfig.serverPort = Integer.parseInt(port);
        String platformHost = join.getIp();
        Intrinsics.checkNotNullParameter(platformHost, "<set-?>");
        AppConfig.platformHost = platformHost;
        AppConfig.platformPort = Integer.parseInt(join.getPort());
        Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
        AppConfig.phoneNumber = phoneNumber;
        String ftpHost = ftp.getIp();
        Intrinsics.checkNotNullParameter(ftpHost, "<set-?>");
        AppConfig.ftpHost = ftpHost;
        AppConfig.ftpPort = Integer.parseInt(ftp.getPort());
        String user = ftp.getUser();
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        AppConfig.ftpUser = user;
        String pwd = ftp.getPwd();
        Intrinsics.checkNotNullParameter(pwd, "<set-?>");
        AppConfig.ftpPassword = pwd;
        FtpCredentials ftpCredentials = (FtpCredentials) FtpCredentials.lazyInstance.getValue();
        ftpCredentials.user = AppConfig.ftpUser;
        ftpCredentials.password = AppConfig.ftpPassword;
        FTPClient ftpClient = new FTPClient();
        /* Not compiled: an inlined copy of commons-net's FTPClient constructor; new FTPClient() above does it.
        FtpClientConfig ftpClientConfig = new FtpClientConfig();
        ftpClientConfig.connectTimeout = 60000;
        Charset.defaultCharset();
        ftpClientConfig.socket = null;
        ftpClientConfig.input = null;
        ftpClientConfig.output = null;
        ftpClientConfig.socketFactory = FtpDefaults.DEFAULT_SOCKET_FACTORY;
        ftpClientConfig.serverSocketFactory = FtpDefaults.DEFAULT_SERVER_SOCKET_FACTORY;
        ftpClientConfig.strictReplyParsing = true;
        ftpClientConfig.replyLines = new ArrayList<>();
        ftpClientConfig.newReplyString = false;
        ftpClientConfig.replyString = null;
        ftpClientConfig.controlEncoding = FtpConstants.DEFAULT_CONTROL_ENCODING;
        ftpClientConfig.commandSupport = new FtpSocketFactory(ftpClientConfig);
        ftpClientConfig.dataTimeout = Duration.ofMillis(-1L);
        new Random();
        ftpClientConfig.remoteVerificationEnabled = true;
        ftpClientConfig.parserFactory = new FtpCommandLogger();
        ftpClientConfig.controlKeepAliveTimeout = Duration.ZERO;
        ftpClientConfig.controlKeepAliveReplyTimeout = Duration.ofSeconds(1L);
        ftpClientConfig.passiveNatWorkaroundStrategy = new FtpTimeoutCallback(ftpClientConfig, 18);
        ftpClientConfig.ipAddressFromPasvResponse = Boolean.getBoolean("org.apache.commons.net.ftp.ipAddressFromPasvResponse");
        ftpClientConfig.initDefaults();
        */
        ftpCredentials.client = ftpClient;
    }
}
