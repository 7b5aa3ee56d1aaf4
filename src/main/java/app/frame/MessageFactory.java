package app.frame;

import app.media.InstanceProvider;
import app.monitor.AppConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.CharsKt;

/**
 * 报文构造工厂类，维护消息流水号并填充请求消息的各字段。
 */
public final class MessageFactory {
    public static final int RTP_FLAGS;
    public static final int PAYLOAD_TYPE_H264;
    public static final int PAYLOAD_TYPE_G711A;

    // 常用常量
    public static final String ZERO_BYTES_STRING = "00000000000000000000000000000000"; // 32 个字符 '0'
    public static final byte[] ZERO_FOUR_BYTES = new byte[]{0x00, 0x00, 0x00, 0x00}; // 4 字节 0

    // 懒加载的共享实例
    public static final Lazy locationHeaderHolder;
    public static final Lazy headerHolder;
    public static final Lazy requestHolder;
    public static final Lazy responseHolder;

    // 单例实例
    public static final MessageFactory instance = new MessageFactory();

    static {
        // Assigning before the declaration further down is legal; only reads by simple name would
        // be rejected.
        tagBytes = new byte[]{0x30, 0x31, 0x63, 0x64}; // ASCII: '0', '1', 'c', 'd'

        CharsKt.checkRadix(2);
        // RTP_FLAGS parses to 129, PAYLOAD_TYPE_H264 to 98 and PAYLOAD_TYPE_G711A to 6.
        RTP_FLAGS = Integer.parseInt("10000001", 2);
        CharsKt.checkRadix(2);
        PAYLOAD_TYPE_H264 = Integer.parseInt("01100010", 2);
        CharsKt.checkRadix(2);
        PAYLOAD_TYPE_G711A = Integer.parseInt("00000110", 2);

        locationHeaderHolder = LazyKt.lazy(new InstanceProvider(1));
        headerHolder = LazyKt.lazy(new InstanceProvider(2));
        requestHolder = LazyKt.lazy(new InstanceProvider(3));
        responseHolder = LazyKt.lazy(new InstanceProvider(4));
    }

    /** Logical channel of live video (videoChannel) and of the talk (talkChannel), from the platform's 0x9101. */
    public static int videoChannel;
    public static int talkChannel;
    public static int status;
    public static int messageId;
    /** Host and TCP port that the platform's 0x9101 names for the media stream. */
    public static String mediaHost = "";
    public static int mediaPort;
    /** True while live video (videoActive) or the talk (talkActive) runs. */
    public static boolean videoActive;
    public static boolean talkActive;

    // 计数与流水号
    public static int tickCount;
    public static int sequence;
    public static int serialCounter;

    public final Message buildMessage(int channel, String dataType, String packageFlag, long timestamp, long bodyLength, byte[] body) {
        // Each call fills its own message, so packets built on two threads keep their own fields.
        Message message = new Message();
        int serial;
        synchronized (this) {
            // Serials run from 0 to 32766; 32767 is never issued.
            if (serialCounter >= 32767) {
                serialCounter = 0;
            }
            serial = serialCounter++;
        }

        message.serialNumber = serial;
        message.simNumber = AppConfig.phoneNumber;

        message.channel = channel;
        message.dataType = dataType;
        message.packageFlag = packageFlag;
        message.timestamp = timestamp;
        message.bodyLength = bodyLength;
        message.payload = body;

        return message;
    }

    public static final int nextSequence() {
        // Returns 0 through 10000, then wraps to 0; 10001 is never returned.
        if (sequence > 10000) {
            sequence = 0;
        }
        int sequenceIndex = sequence;
        sequence++;
        return sequenceIndex;
    }

    public static final Message obtainResponse() {
        return (Message) responseHolder.getValue();
    }

    public static final PacketHeader obtainHeader() {
        return (PacketHeader) headerHolder.getValue();
    }

    public static final Message obtainRequest() {
        return (Message) requestHolder.getValue();
    }

    public static final byte[] tagBytes;
}
