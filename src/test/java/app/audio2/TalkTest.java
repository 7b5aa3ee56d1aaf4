package app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.frame.GeoPointStore;
import app.frame.MessageFactory;
import app.frame.PacketHeader;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.ui.Analytics;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import stubserver.PlatformServer;

/** The platform opens a talk: audio packets reach it on the talk channel; closing it counts the talk. */
@RunWith(RobolectricTestRunner.class)
public class TalkTest {
    private PlatformServer platform;

    @Before
    public void start() throws Exception {
        platform = new PlatformServer(0);
        AppConfig.backupHost = "127.0.0.1";
        AppConfig.backupPort = platform.port();
        AppConfig.sessionKey = "13800138000";
        // The microphone gives 40 ms of silence per read, as a device does.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
    }

    @After
    public void stop() throws Exception {
        ClientHolder.getInstance().release();
        platform.stop();
    }

    @Test
    public void talkOpensSendsAudioAndCloses() throws Exception {
        List<Object> opened = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        Analytics.eventBus().subscribe("openAudio", (Consumer<Object>) opened::add, TalkTest.class);
        Analytics.eventBus().subscribe("closeAudio", (Consumer<Object>) closed::add, TalkTest.class);
        ClientHolder.getInstance().connect();
        // The platform knows a terminal by its first frame.
        PacketHeader header = new PacketHeader();
        header.terminalId = "0002";
        header.phoneNumber = AppConfig.sessionKey;
        while (platform.received.isEmpty()) {
            TcpClient client = ClientHolder.getInstance().client;
            client.sendBytes(GeoPointStore.encode(header));
            Thread.sleep(50);
        }
        assertEquals(0x0002, platform.received.take().id);
        Thread.sleep(100);
        platform.received.clear();

        platform.openLive(1, 2);
        PlatformServer.Frame audio = platform.received.poll(5, TimeUnit.SECONDS);
        assertEquals("1078", audio.kind);
        assertEquals(3, audio.id);
        assertEquals("013800138000", audio.phone);
        assertTrue(audio.text, audio.text.contains("ch=1") && audio.text.contains("pt=6"));
        assertEquals(320, audio.body.length);

        platform.closeLive(1, 4, 0);
        for (int i = 0; i < 100 && closed.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(MessageFactory.verbose);
        assertEquals(List.of(String.valueOf(DailyStats.talkCount)), opened);
        assertEquals(List.of("0"), closed);
        Analytics.eventBus().unsubscribeAll(TalkTest.class);
    }
}
