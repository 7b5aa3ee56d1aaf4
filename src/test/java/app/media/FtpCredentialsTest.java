/*
 * Uploads a 25,000-byte file three times through FtpCredentials to a stub FTP server and records
 * the listener's events. The three cases are a first upload that reports progress and then
 * success, a repeat of the same file, and an upload after the server has stopped. The static
 * AppConfig FTP host and port select the server.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.monitor.AppConfig;
import stubserver.StubMain;

/** The uploader's events: progress then success, a file the server already has, a server that does not answer. */
@RunWith(RobolectricTestRunner.class)
public class FtpCredentialsTest {

    @Test
    public void uploadEvents() throws Exception {
        StubMain stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub").toFile());
        try {
            AppConfig.ftpHost = "127.0.0.1";
            AppConfig.ftpPort = stubs.ftp.port();
            FtpCredentials ftp = new FtpCredentials();
            ftp.user = "terminal";
            ftp.password = "ftp123";
            File video = File.createTempFile("video", ".mp4");
            Files.write(video.toPath(), new byte[25_000]);
            List<String> events = new ArrayList<>();
            // Progress events are kept without their byte count, so the expected list doesn't
            // depend on how much each read took; every other event keeps its count.
            UploadListener listener = (event, bytes, file) -> events.add(event.equals("ftp文件正在上传") ? event : event + " " + bytes);

            // The remote path has a doubled trailing slash; the length check below shows the file
            // still lands at 1001/a.mp4 under the server's home.
            ftp.upload(video, "a.mp4", "/1001//", listener);
            // Progress at most every 10 KB, then the end.
            assertEquals(List.of("ftp文件正在上传", "ftp文件正在上传", "ftp文件上传成功 25000"), events);
            assertEquals(25_000, new File(stubs.ftp.home, "1001/a.mp4").length());

            events.clear();
            ftp.upload(video, "a.mp4", "/1001//", listener);
            assertEquals(List.of("ftp已上传相同文件 0"), events);

            events.clear();
            // With the server stopped, the third upload cannot connect and reports 0 bytes.
            stubs.stop();
            ftp.upload(video, "b.mp4", "/1001//", listener);
            assertEquals(List.of("ftp连接失败 0"), events);
        } finally {
            stubs.stop();
        }
    }
}
