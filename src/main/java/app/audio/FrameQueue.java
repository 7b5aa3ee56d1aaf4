package app.audio;

import app.audio2.ClientHolder;
import app.audio2.Connector;
import app.frame.Message;
import app.frame.MessageEncoder;
import app.frame.MessageFactory;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The two outgoing media queues and their stop flags. sendQueue holds live video, {H.264 bytes,
 * data type, ms}, and its sound, {A-law bytes, ms}; talkQueue holds the talk's sound. While a
 * stop flag is set, producers drop their frames and the sender of that queue ends.
 */
public final class FrameQueue {
    public static final ConcurrentLinkedQueue<Object[]> sendQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<Object[]> talkQueue = new ConcurrentLinkedQueue<>();
    public static volatile boolean stopSend = true;
    public static volatile boolean stopTalk = true;

    private FrameQueue() {
    }

    /** Sends one package of a video frame on the live-video channel, if its connection can take it. */
    public static void send(String dataType, String packageFlag, long timestamp, int size, byte[] data) {
        Connector connector = ClientHolder.getInstance().connector;
        if (connector != null && connector.isChannelWritable()) {
            Message message = MessageFactory.instance.buildMessage(MessageFactory.videoChannel, dataType, packageFlag, timestamp, size, data);
            connector.channel.writeAndFlush(MessageEncoder.encode(message, false));
        }
    }
}
