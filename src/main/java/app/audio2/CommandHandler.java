/*
 * Parses each platform command frame, checks its length and XOR check byte, and passes 0x9101 to
 * open and 0x9102 to close. Live video only sets the MessageFactory fields and announces
 * "openReal" on the event bus. The talk opens its own media connection through ConnectTask and
 * starts a sender thread and AudioPlayer. The static talk methods are synchronized on the class,
 * so an open and a close of the talk never interleave, and talkActive turns a repeated open or
 * close into a no-op.
 */
package app.audio2;

import app.audio.AudioPlayer;
import app.audio.AudioSendWorker;
import app.audio.FrameQueue;
import app.frame.MessageFactory;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.monitor.DeviceUtils;
import app.ui.Analytics;

import com.tellevan.terminal.ui.main.OpenChannelParam;
import com.tellevan.terminal.ui.main.VideoChannelError;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.nio.charset.StandardCharsets;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * The platform's commands on the signalling connection (frames from FrameDecoder, flags
 * included): 0x9101 opens live video (data type 0 with sound, 1 without) or the two-way talk
 * (2) to the address it names; 0x9102 closes them (control 0 the video, by close type, 4 the talk).
 * This terminal has one camera, channel 1.
 */
public final class CommandHandler extends SimpleChannelInboundHandler<byte[]> {
    /**
     * Start time in ms of the current talk, set by openTalk and read by closeTalk to add up the
     * talk time.
     */
    private static long talkStart;

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, byte[] frame) {
        // Bit 0x2000 of the attribute word adds four header bytes, moving the body from 13 to 17;
        // the low ten bits give the body length. For attr 0x0010 the body is 16 bytes at 13, so
        // the frame needs at least 31 bytes, check byte and end flag included.
        int attr = u16(frame, 3);
        int start = (attr & 0x2000) != 0 ? 17 : 13;
        int length = attr & 0x3ff;
        if (frame.length < start + length + 2) {
            return;
        }
        // The check is the XOR of every byte between the leading flag and the check byte itself.
        int check = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            check ^= frame[i];
        }
        if ((byte) check != frame[frame.length - 2]) {
            DeviceUtils.logError("platform frame with a bad check dropped");
            return;
        }
        switch (u16(frame, 1)) {
            case 0x9101: {
                // Body of 0x9101: a length byte, the ASCII address, a two-byte port, two bytes
                // skipped here, then channel and data type. For an 8-byte address with the body at
                // 13, the port is at 22, the channel at 26 and the data type at 27.
                int ipLength = frame[start] & 0xff;
                String ip = new String(frame, start + 1, ipLength, StandardCharsets.US_ASCII);
                int at = start + 1 + ipLength;
                open(ip, u16(frame, at), frame[at + 4] & 0xff, frame[at + 5]);
                break;
            }
            case 0x9102:
                // frame[start] is the channel and is ignored; the next two bytes are the control
                // and the close type.
                close(frame[start + 1], frame[start + 2]);
                break;
            default:
                break;
        }
    }

    static void open(String ip, int port, int channel, int dataType) {
        // Any data type other than 2 takes the video path, and only 0 starts the microphone; the
        // speaker stays off.
        if (dataType == 2) {
            openTalk(ip, port, channel);
        } else if (AppConfig.liveVideoRunning) {
            DeviceUtils.logError("live video runs already");
        } else if (channel != 1) {
            Analytics.eventBus().dispatch("channelError",
                    new VideoChannelError("通道" + channel + "不存在", AppConfig.carId, AppConfig.phoneNumber, channel));
        } else {
            MessageFactory.mediaHost = ip;
            MessageFactory.mediaPort = port;
            MessageFactory.videoChannel = channel;
            MessageFactory.videoActive = true;
            if (dataType == 0) {
                AudioPlayer.start(false);
            }
            Analytics.eventBus().dispatch("openReal", new OpenChannelParam(AppConfig.carId, AppConfig.phoneNumber, channel));
        }
    }

    static void close(int control, int closeType) {
        if (control == 4) {
            closeTalk();
        } else if (control == 0) {
            // Close type 0 ends sound and video, 1 only the sound, 2 only the video. The sound is
            // kept while a talk runs, since AudioPlayer.stop would end the talk's microphone and
            // speaker too.
            if (closeType != 2 && !MessageFactory.talkActive) {
                AudioPlayer.stop();
            }
            if (closeType != 1) {
                Analytics.eventBus().dispatch("closeReal", Boolean.TRUE);
            }
        }
    }

    static synchronized void openTalk(String ip, int port, int channel) {
        if (MessageFactory.talkActive) {
            return;
        }
        MessageFactory.talkActive = true;
        MessageFactory.talkChannel = channel;
        // The connect runs on this thread and returns once the attempt has ended.
        new ConnectTask(ClientHolder.getInstance(), ip, port, 1).invoke();
        // The queue is cleared and the flag lowered before the sender starts, so it neither ends
        // at once nor sends frames left from an earlier talk.
        FrameQueue.talkQueue.clear();
        FrameQueue.stopTalk = false;
        ThreadsKt.thread(true, true, null, "talk-send", -1, (Function0) new AudioSendWorker(1));
        AudioPlayer.start(true);
        talkStart = System.currentTimeMillis();
        DailyStats.talkCount++;
        Analytics.eventBus().dispatch("openAudio", String.valueOf(DailyStats.talkCount));
    }

    static synchronized void closeTalk() {
        if (!MessageFactory.talkActive) {
            return;
        }
        MessageFactory.talkActive = false;
        FrameQueue.stopTalk = true;
        AudioPlayer.stop();
        ClientHolder holder = ClientHolder.getInstance();
        synchronized (ClientHolder.LOCK) {
            if (holder.fallbackConnector != null) {
                holder.fallbackConnector.close();
                holder.fallbackConnector = null;
            }
        }
        // The total is reported in whole minutes: 150000 ms gives 2.
        DailyStats.talkDuration += System.currentTimeMillis() - talkStart;
        Analytics.eventBus().dispatch("closeAudio", String.valueOf(DailyStats.talkDuration / 1000 / 60));
    }

    private static int u16(byte[] b, int at) {
        // Big-endian: bytes 0x91 0x01 give 0x9101.
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }
}
