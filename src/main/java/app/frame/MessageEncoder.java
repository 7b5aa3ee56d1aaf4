package app.frame;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Writes a Message as a JT/T 1078 stream packet: the "01cd" flag, V/P/X/CC, marker and payload
 * type (98 H.264, 6 G.711A), serial, SIM in BCD, channel, data type and package flag, timestamp,
 * the two frame intervals (video only; this terminal sends 0), body length and body.
 */
public final class MessageEncoder {
    private MessageEncoder() {
    }

    /** marker sets the RTP marker bit on any packet; whole and last packets always carry it. */
    public static ByteBuf encode(Message message, boolean marker) {
        int type = Integer.parseInt(message.phoneNumber, 2);
        int flag = Integer.parseInt(message.body, 2);
        boolean video = type < 3;
        boolean frameEnd = marker || flag == 0 || flag == 2;
        int payloadType = video ? MessageFactory.DVR_CHANNEL_DISABLED : MessageFactory.DEVICE_POWER_ON;
        ByteBuf buf = Unpooled.buffer(30 + message.payload.length);
        buf.writeBytes(MessageFactory.tagBytes);
        buf.writeByte(MessageFactory.DVR_CHANNEL_ENABLED);
        buf.writeByte((frameEnd ? 0x80 : 0) | payloadType);
        buf.writeShort(message.serialNumber);
        buf.writeBytes(GeoPointStore.bcd(message.sessionKey, 6));
        buf.writeByte(message.messageId);
        buf.writeByte(type << 4 | flag);
        buf.writeLong(message.timestamp);
        if (video) {
            buf.writeShort(0);
            buf.writeShort(0);
        }
        buf.writeShort((int) message.deadline);
        buf.writeBytes(message.payload, 0, (int) message.deadline);
        return buf;
    }
}
