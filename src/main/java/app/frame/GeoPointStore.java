package app.frame;

import app.media.InstanceProvider;

import java.io.ByteArrayOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The terminal's last position (HomeEventHandler fills it before each report) and the JT/T 808
 * framing of a signalling message.
 */
public final class GeoPointStore {
    public static final Lazy positionHolder = LazyKt.lazy(new InstanceProvider(5));

    private GeoPointStore() {
    }

    public static GeoPoint current() {
        return (GeoPoint) positionHolder.getValue();
    }

    /**
     * One 0x7e-framed message: id (header.messageId, hex), body attributes (length), phone in
     * BCD, flow serial (header.flowSerial), body, XOR check; 0x7e and 0x7d inside are escaped.
     */
    public static byte[] encode(PacketHeader header) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int id = Integer.parseInt(header.messageId, 16);
        raw.write(id >> 8);
        raw.write(id);
        raw.write(header.body.length >> 8 & 0x03);
        raw.write(header.body.length);
        raw.write(bcd(header.phoneNumber, 6), 0, 6);
        raw.write(header.flowSerial >> 8);
        raw.write(header.flowSerial);
        raw.write(header.body, 0, header.body.length);
        int check = 0;
        for (byte b : raw.toByteArray()) {
            check ^= b;
        }
        raw.write(check);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x7e);
        for (byte b : raw.toByteArray()) {
            if (b == 0x7e || b == 0x7d) {
                frame.write(0x7d);
                frame.write(b == 0x7e ? 0x02 : 0x01);
            } else {
                frame.write(b);
            }
        }
        frame.write(0x7e);
        return frame.toByteArray();
    }

    /** The decimal digits right-aligned in length BCD bytes, zeros in front; e.g. "13800138000" gives 01 38 00 13 80 00. */
    public static byte[] bcd(String digits, int length) {
        byte[] out = new byte[length];
        int at = digits.length() - 1;
        for (int i = length - 1; i >= 0; i--) {
            int low = at >= 0 ? Character.digit(digits.charAt(at--), 10) : 0;
            int high = at >= 0 ? Character.digit(digits.charAt(at--), 10) : 0;
            out[i] = (byte) (Math.max(high, 0) << 4 | Math.max(low, 0));
        }
        return out;
    }
}
