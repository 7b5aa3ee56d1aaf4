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
        int type = Integer.parseInt(message.dataType, 2);
        int flag = Integer.parseInt(message.packageFlag, 2);
        boolean video = type < 3;
        boolean frameEnd = marker || flag == 0 || flag == 2;
        int payloadType = video ? MessageFactory.PAYLOAD_TYPE_H264 : MessageFactory.PAYLOAD_TYPE_G711A;
        ByteBuf buf = Unpooled.buffer(30 + message.payload.length);
        buf.writeBytes(MessageFactory.tagBytes);
        buf.writeByte(MessageFactory.RTP_FLAGS);
        buf.writeByte((frameEnd ? 0x80 : 0) | payloadType);
        buf.writeShort(message.serialNumber);
        buf.writeBytes(GeoPointStore.bcd(message.simNumber, 6));
        buf.writeByte(message.channel);
        buf.writeByte(type << 4 | flag);
        buf.writeLong(message.timestamp);
        if (video) {
            buf.writeShort(0);
            buf.writeShort(0);
        }
        buf.writeShort((int) message.bodyLength);
        buf.writeBytes(message.payload, 0, (int) message.bodyLength);
        return buf;
    }
}
