package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/**
 * Starts the stand-ins for the terminal's outside world on 127.0.0.1: the gps-web HTTP server,
 * the FTP server and the fleet platform (TCP), over the data file stubserver/data.json.
 * Command line: StubMain [httpPort=9999] [ftpPort=2121] [platformPort=7000] [storeDir=target/stub-store];
 * then type "video [ch]", "talk [ch]", "close [ch]" or "closetalk [ch]" to command the terminal.
 * Tests call start(...) and stop() in-process (port 0 picks a free port).
 */
public final class StubMain {
    public final GpsWebServer web;
    public final FtpStub ftp;
    public final PlatformServer platform;

    private StubMain(GpsWebServer web, FtpStub ftp, PlatformServer platform) {
        this.web = web;
        this.ftp = ftp;
        this.platform = platform;
    }

    /** Starts all three; the login reply names the FTP and platform ports that are really in use. */
    public static StubMain start(int httpPort, int ftpPort, int platformPort, File store) throws Exception {
        store.mkdirs();
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(StubMain.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject ftpData = data.getAsJsonObject("ftp");
        FtpStub ftp = new FtpStub(ftpPort, ftpData.get("user").getAsString(), ftpData.get("pwd").getAsString(), store);
        PlatformServer platform = new PlatformServer(platformPort);
        ftpData.addProperty("port", String.valueOf(ftp.port()));
        data.getAsJsonObject("join").addProperty("port", String.valueOf(platform.port()));
        return new StubMain(new GpsWebServer(data, httpPort, store), ftp, platform);
    }

    public void stop() throws Exception {
        web.stop();
        ftp.stop();
        platform.stop();
    }

    public static void main(String[] args) throws Exception {
        StubMain stubs = start(arg(args, 0, 9999), arg(args, 1, 2121), arg(args, 2, 7000),
                new File(args.length > 3 ? args[3] : "target/stub-store"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            String[] words = line.trim().split("\\s+");
            int channel = words.length > 1 ? Integer.parseInt(words[1]) : 1;
            try {
                switch (words[0]) {
                    case "video": stubs.platform.openLive(channel, 0); break;
                    case "talk": stubs.platform.openLive(channel, 2); break;
                    case "close": stubs.platform.closeLive(channel, 0, 0); break;
                    case "closetalk": stubs.platform.closeLive(channel, 4, 0); break;
                    default: System.out.println("commands: video [ch], talk [ch], close [ch], closetalk [ch]");
                }
            } catch (Exception e) {
                System.out.println("platform: " + e.getMessage());
            }
        }
        // Without a console (input closed) the servers keep running until the process ends.
        new CountDownLatch(1).await();
    }

    private static int arg(String[] args, int index, int fallback) {
        return args.length > index ? Integer.parseInt(args[index]) : fallback;
    }
}
