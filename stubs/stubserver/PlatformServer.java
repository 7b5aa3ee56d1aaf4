/*
 * Listens on loopback with a daemon accept thread, which starts one daemon reader for each
 * connection; each reader uses the first byte of what arrives to choose signalling or media
 * decoding and skips any other byte, and every decoded frame is printed and queued in received for
 * callers to take. The latest connection to deliver a signalling frame of at least 13 bytes
 * becomes the target of send, and its phone goes into outgoing headers; until then, send fails
 * with IOException. Unlike a JT/T 808 platform, it never answers terminal messages: it sends no
 * general response 0x8001 and no registration response 0x8100.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stands in for the fleet platform that commands terminals. One TCP port takes both of the
 * terminal's streams: JT/T 808 signalling (0x7e-framed, 0x7d escapes, XOR check; the 2013 header
 * with a 6-byte BCD phone) and JT/T 1078 media packets (header 0x30316364: live video and audio).
 * Every frame is decoded and printed; the last signalling connection can be sent 0x9101 (open live
 * video or talk) and 0x9102 (close) by method call or by a typed command (see StubMain).
 */
public final class PlatformServer {
    /** One decoded frame: kind "808" (id = message id) or "1078" (id = data type). */
    public static final class Frame {
        public final String kind;
        public final int id;
        public final String phone;
        public final byte[] body;
        public final String text;

        Frame(String kind, int id, String phone, byte[] body, String text) {
            this.kind = kind;
            this.id = id;
            this.phone = phone;
            this.body = body;
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }

    private final ServerSocket server;
    public final BlockingQueue<Frame> received = new LinkedBlockingQueue<>();
    private volatile Socket terminal;
    private volatile String terminalPhone = "000000000000";
    private int serial;

    public PlatformServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    System.out.println("platform: terminal connected from " + socket.getRemoteSocketAddress());
                    Thread reader = new Thread(() -> read(socket), "platform-read");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "platform-accept");
        accept.setDaemon(true);
        accept.start();
        System.out.println("platform: 127.0.0.1:" + port());
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        if (terminal != null) terminal.close();
    }

    /** 0x9101: asks the terminal to open live media to this server; dataType 0 audio+video, 1 video, 2 two-way talk. */
    public void openLive(int channel, int dataType) throws IOException {
        byte[] ip = server.getInetAddress().getHostAddress().getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(ip.length);
        body.write(ip);
        word(body, port());
        word(body, 0);
        body.write(channel);
        body.write(dataType);
        body.write(0);
        send(0x9101, body.toByteArray());
    }

    /** 0x9102: control 0 closes the channel (closeType 0 both, 1 audio, 2 video), 4 closes the talk. */
    public void closeLive(int channel, int control, int closeType) throws IOException {
        send(0x9102, new byte[]{(byte) channel, (byte) control, (byte) closeType, 0});
    }

    private synchronized void send(int messageId, byte[] body) throws IOException {
        Socket socket = terminal;
        if (socket == null) throw new IOException("no terminal connected");
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        word(raw, messageId);
        word(raw, body.length);
        raw.write(bcd(terminalPhone));
        word(raw, serial++ & 0xffff);
        raw.write(body);
        int check = 0;
        for (byte b : raw.toByteArray()) check ^= b;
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
        OutputStream out = socket.getOutputStream();
        out.write(frame.toByteArray());
        out.flush();
        System.out.printf("platform: sent 0x%04x to %s: %s%n", messageId, terminalPhone, hex(body));
    }

    private void read(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                int b = in.readUnsignedByte();
                if (b == 0x7e) signalling(socket, in);
                else if (b == 0x30 && in.readUnsignedShort() == 0x3163 && in.readUnsignedByte() == 0x64) media(in);
            }
        } catch (EOFException e) {
            System.out.println("platform: terminal closed " + socket.getRemoteSocketAddress());
        } catch (IOException e) {
            System.out.println("platform: " + e);
        }
    }

    /** Reads one 0x7e frame after its opening flag; a flag right after a flag starts a new frame. */
    private void signalling(Socket socket, DataInputStream in) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int b = in.readUnsignedByte(); b != 0x7e; b = in.readUnsignedByte()) {
            raw.write(b == 0x7d ? (in.readUnsignedByte() == 0x02 ? 0x7e : 0x7d) : b);
        }
        byte[] f = raw.toByteArray();
        if (f.length < 13) {
            if (f.length == 0) signalling(socket, in);
            return;
        }
        int check = 0;
        for (int i = 0; i < f.length - 1; i++) check ^= f[i];
        int id = u16(f, 0);
        int attr = u16(f, 2);
        String phone = hex(f, 4, 6).replace(" ", "");
        // A subpackaged message (bit 0x2000) only has its 4-byte package fields skipped, and each
        // package is logged and queued on its own, whereas a JT/T 808 platform joins the packages
        // into one message.
        int start = (attr & 0x2000) != 0 ? 16 : 12;
        byte[] body = new byte[Math.min(attr & 0x3ff, f.length - 1 - start)];
        System.arraycopy(f, start, body, 0, body.length);
        StringBuilder text = new StringBuilder(String.format("808 0x%04x phone=%s serial=%d", id, phone, u16(f, 10)));
        if ((check & 0xff) != (f[f.length - 1] & 0xff)) text.append(" BAD-CHECK");
        if (id == 0x0200 && body.length >= 28) {
            long status = u32(body, 4);
            text.append(String.format(" alarm=%d status=0x%08x lat=%.6f lng=%.6f alt=%dm speed=%.1fkm/h dir=%d time=%s",
                    u32(body, 0), status, ((status & 4) != 0 ? -1 : 1) * u32(body, 8) / 1e6, ((status & 8) != 0 ? -1 : 1) * u32(body, 12) / 1e6,
                    (short) u16(body, 16), u16(body, 18) / 10.0, u16(body, 20), hex(body, 22, 6).replace(" ", "")));
        } else {
            text.append(" body=").append(hex(body));
        }
        terminal = socket;
        terminalPhone = phone;
        frame(new Frame("808", id, phone, body, text.toString()));
    }

    /** Reads one JT/T 1078 packet after its 4-byte header flag. */
    private void media(DataInputStream in) throws IOException {
        byte[] h = new byte[12];
        in.readFully(h);
        int type = (h[11] & 0xf0) >> 4;
        String[] flags = {"whole", "first", "last", "middle"};
        StringBuilder text = new StringBuilder(String.format("1078 %s pt=%d serial=%d sim=%s ch=%d part=%s",
                type < 3 ? "video-" + "IPB".charAt(type) : type == 3 ? "audio" : "data", h[1] & 0x7f, u16(h, 2),
                hex(h, 4, 6).replace(" ", ""), h[10] & 0xff, flags[h[11] & 0x03]));
        if (type != 4) text.append(" ts=").append(in.readLong());
        if (type < 3) text.append(" lastI=").append(in.readUnsignedShort()).append(" last=").append(in.readUnsignedShort());
        byte[] body = new byte[in.readUnsignedShort()];
        in.readFully(body);
        text.append(" len=").append(body.length);
        frame(new Frame("1078", type, hex(h, 4, 6).replace(" ", ""), body, text.toString()));
    }

    private void frame(Frame frame) {
        System.out.println("platform: " + frame.text);
        received.add(frame);
    }

    private static byte[] bcd(String digits) {
        String padded = "000000000000".substring(Math.min(12, digits.length())) + digits;
        byte[] out = new byte[6];
        for (int i = 0; i < 6; i++) {
            out[i] = (byte) Integer.parseInt(padded.substring(padded.length() - 12 + i * 2, padded.length() - 10 + i * 2), 16);
        }
        return out;
    }

    private static void word(ByteArrayOutputStream out, int value) {
        out.write(value >> 8);
        out.write(value);
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }

    private static long u32(byte[] b, int at) {
        return ((long) u16(b, at) << 16) | u16(b, at + 2);
    }

    private static String hex(byte[] b) {
        return hex(b, 0, b.length);
    }

    private static String hex(byte[] b, int at, int length) {
        StringBuilder out = new StringBuilder();
        for (int i = at; i < at + length && i < b.length; i++) out.append(String.format("%02x ", b[i]));
        return out.toString().trim();
    }
}
