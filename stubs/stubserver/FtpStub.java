/*
 * Builds and starts an Apache FtpServer as soon as it is constructed, with one listener bound to
 * loopback, passive data connections also on loopback, and a user manager holding the single
 * account, which has write permission and a password compared as clear text; stop shuts the whole
 * server down.
 */
package stubserver;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;

import java.io.File;
import java.util.List;

/**
 * Stands in for the fleet company's FTP server that receives the terminal's videos: Apache
 * FtpServer on 127.0.0.1 with one user (from the data file's "ftp" entry) whose home folder is
 * store/ftp.
 */
public final class FtpStub {
    private final FtpServer server;
    private final Listener listener;
    public final File home;

    public FtpStub(int port, String user, String password, File store) throws Exception {
        home = new File(store, "ftp");
        home.mkdirs();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(port);
        DataConnectionConfigurationFactory passive = new DataConnectionConfigurationFactory();
        passive.setPassiveAddress("127.0.0.1");
        listenerFactory.setDataConnectionConfiguration(passive.createDataConnectionConfiguration());
        listener = listenerFactory.createListener();
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager userManager = users.createUserManager();
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(home.getAbsolutePath());
        account.setAuthorities(List.of(new WritePermission()));
        userManager.save(account);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener);
        factory.setUserManager(userManager);
        server = factory.createServer();
        server.start();
        System.out.println("ftp: 127.0.0.1:" + port() + " user " + user + ", home " + home);
    }

    public int port() {
        return listener.getPort();
    }

    public void stop() {
        server.stop();
    }
}
