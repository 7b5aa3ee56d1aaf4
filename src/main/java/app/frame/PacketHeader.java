package app.frame;

/**
 * Non-null defaults let fields be read before they are ever assigned.
 */
public final class PacketHeader {
    public int flowSerial;                   // 消息流水号
    public String messageId = "";            // 消息 ID（十六进制），默认空字符串
    public byte[] body = new byte[0];        // 消息体字节数组，默认空
    public String phoneNumber = "000000000000";  // 终端手机号，默认 12 个 '0'
}
