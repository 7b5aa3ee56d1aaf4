/*
 * Drives Api calls over real HTTP against the in-process stub servers and checks both the parsed
 * replies and what the stubs stored. The stubs start once for the class and stop after it. Each
 * test passes a fresh Reply callback and blocks on it, so the asynchronous client finishes before
 * any assertion runs. Login results are unwrapped from the HBaseBean envelope, and their ftp and
 * join fields are decoded further to match the stub's own ports.
 */
package com.tellevan.terminal.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.monitor.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellevan.terminal.base.Ftp;
import com.tellevan.terminal.base.HBaseBean;
import com.tellevan.terminal.base.Join;
import com.tellevan.terminal.base.LoginEntity;
import com.tellevan.terminal.base.Logistics;
import com.tellevan.terminal.objectbox.SysMsg;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubMain;

/** Api through HttpClient against the gps-web stub server started in-process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiTest {
    private static StubMain stubs;
    private static String port;
    private static final Gson gson = new Gson();

    @BeforeClass
    public static void startServers() throws Exception {
        // The ports the stubs actually listen on are read back through port(), so no test depends
        // on fixed numbers.
        stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub-store").toFile());
        port = String.valueOf(stubs.web.port());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        stubs.stop();
    }

    /** Waits for the callback: the reply text on success, "error: ..." otherwise. */
    private static final class Reply extends HttpCallback {
        /**
         * Whichever callback fires first completes the future, and CompletableFuture ignores any
         * later completion.
         */
        final CompletableFuture<String> text = new CompletableFuture<>();

        @Override
        public void success(String content) {
            text.complete(content);
        }

        @Override
        public void error(String e) {
            text.complete("error: " + e);
        }

        @Override
        public void codeError(String content, int code) {
            // Only the status code is kept, so the text reads, for example, "error 500" whatever
            // the body was.
            text.complete("error " + code);
        }

        String get() throws Exception {
            // Throws a TimeoutException after 10 s if no callback arrives, which fails the test
            // instead of hanging it.
            return text.get(10, TimeUnit.SECONDS);
        }
    }

    private static String login(String phone, String password) throws Exception {
        Reply reply = new Reply();
        Api.INSTANCE.login("127.0.0.1", port, phone, AppUtils.md5(password), reply);
        // The password is sent as its md5 through AppUtils. The envelope's result comes back as
        // text: either the JSON of a LoginEntity or a refusal code such as "pwd_error".
        return String.valueOf(gson.fromJson(reply.get(), HBaseBean.class).getResult());
    }

    @Test
    public void loginWithGoodAccountGivesTheCarAndEncodedFtpAndJoin() throws Exception {
        LoginEntity entity = gson.fromJson(login("13800000001", "123456"), LoginEntity.class);
        assertEquals("1001", entity.getCarId());
        // The ftp and join fields arrive encoded. Each is decoded with AppUtils.decodeString and
        // parsed as JSON, and its port must equal that of the stub FTP or platform server.
        Ftp ftp = gson.fromJson(AppUtils.decodeString(entity.getFtp()), Ftp.class);
        assertEquals(String.valueOf(stubs.ftp.port()), ftp.getPort());
        Join join = gson.fromJson(AppUtils.decodeString(entity.getJoin()), Join.class);
        assertEquals(String.valueOf(stubs.platform.port()), join.getPort());
    }

    @Test
    public void loginRefusesWrongPasswordUnknownPhoneAndCarInUse() throws Exception {
        assertEquals("pwd_error", login("13800000001", "000000"));
        assertEquals("no_car", login("13999999999", "123456"));
        // Three accounts give three refusals: a wrong password, a phone with no car, and an
        // account whose car is already logged in.
        assertEquals("has_login", login("13800000002", "654321"));
    }

    @Test
    public void savePhotoUploadsFileAndFields() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // The bytes include carriage-return/line-feed pairs, and the assertion below compares the
        // stored file byte for byte, so any rewriting of the upload body would show up.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, '\r', '\n', '\r', '\n', 0x7e, (byte) 0xff, (byte) 0xd9};
        Files.write(photo.toPath(), bytes);
        Reply reply = new Reply();
        Api.INSTANCE.savePhoto("127.0.0.1", stubs.web.port(), "1001", "1", "113.93", "22.54", "深圳市南山区",
                "2024-05-01 12:00:00", "12", "60", "90", photo.getPath(), reply);
        assertEquals(1, gson.fromJson(reply.get(), HBaseBean.class).getStatus());
        // The stub keeps each upload's form fields as a map, with the path of the saved file under
        // "file".
        Map<String, String> stored = stubs.web.photos.get(0);
        assertEquals("深圳市南山区", stored.get("addr"));
        assertEquals("90", stored.get("drct"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(stored.get("file")).toPath()));
    }

    @Test
    public void savePhotoOfUnknownCarFails() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Reply reply = new Reply();
        Api.INSTANCE.savePhoto("127.0.0.1", stubs.web.port(), "9999", "1", "0", "0", "", "", "0", "0", "0", photo.getPath(), reply);
        // An unknown car makes the client call error rather than success, with this message.
        assertEquals("error: 调用接口失败", reply.get());
    }

    @Test
    public void getSysMsgGivesTheCarsMessages() throws Exception {
        Reply reply = new Reply();
        Api.INSTANCE.getSysMsg("127.0.0.1", stubs.web.port(), "1001", reply);
        List<SysMsg> messages = gson.fromJson(reply.get(), new TypeToken<List<SysMsg>>() {}.getType());
        assertEquals(2, messages.size());
        assertEquals("运输通知", messages.get(1).getTitle());
    }

    @Test
    public void getPoiSGivesTheCompanysPoints() throws Exception {
        Reply reply = new Reply();
        Api.INSTANCE.getPoiS("127.0.0.1", stubs.web.port(), "1003", reply);
        List<Logistics> points = gson.fromJson(reply.get(), new TypeToken<List<Logistics>>() {}.getType());
        assertEquals(1, points.size());
        assertEquals("二号堆场", points.get(0).getName());
    }

    @Test
    public void fixedHostSettingSendsTheLoginReportHere() throws Exception {
        // With terminal.fixedHost set, the report reaches this stub even though only a host is
        // passed. The property is cleared in finally so that later tests in the same JVM are not
        // redirected.
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + port);
        try {
            Reply reply = new Reply();
            Api.INSTANCE.saveLoginData("127.0.0.1", "2024-05-01 12:00:00", reply);
            reply.get();
            assertEquals("2024-05-01 12:00:00", stubs.web.reports.get(0).get("time"));
        } finally {
            System.clearProperty("terminal.fixedHost");
        }
    }
}
