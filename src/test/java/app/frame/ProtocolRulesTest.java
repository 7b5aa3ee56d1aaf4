/*
 * Checks three protocol rules without a device: encoding a header and body into an escaped,
 * checksummed frame and decoding it back, wrapping of both serial counters, and A-law encoding of
 * microphone samples fed through a shadowed AudioRecord.
 */
package app.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.audio.AudioPlayer;
import app.audio.FrameQueue;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** Framing, serials and the G.711 A-law of the terminal protocol. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {

    @Test
    public void frameEscapesAndDecodesBack() {
        PacketHeader header = new PacketHeader();
        header.messageId = "0200";
        header.flowSerial = 7;
        header.phoneNumber = "13800138000";
        header.body = new byte[]{0x7e, 0x01, 0x7d, 0x02};
        byte[] frame = GeoPointStore.encode(header);
        // raw is the frame content before escaping: the header fields set above followed by the
        // four body bytes.
        byte[] raw = {0x02, 0x00, 0x00, 0x04, 0x01, 0x38, 0x00, 0x13, (byte) 0x80, 0x00, 0x00, 0x07, 0x7e, 0x01, 0x7d, 0x02};
        // The check byte is the XOR of every unescaped byte.
        int check = 0;
        for (byte b : raw) {
            check ^= b;
        }
        // Inside the frame each 0x7e becomes 0x7d 0x02 and each 0x7d becomes 0x7d 0x01, and the
        // whole is wrapped in 0x7e flags.
        byte[] escaped = {0x7e, 0x02, 0x00, 0x00, 0x04, 0x01, 0x38, 0x00, 0x13, (byte) 0x80, 0x00, 0x00, 0x07,
                0x7d, 0x02, 0x01, 0x7d, 0x01, 0x02, (byte) check, 0x7e};
        assertArrayEquals(escaped, frame);
        EmbeddedChannel channel = new EmbeddedChannel(new FrameDecoder());
        channel.writeInbound(io.netty.buffer.Unpooled.wrappedBuffer(frame));
        byte[] decoded = channel.readInbound();
        // The decoder keeps the leading flag byte, then yields the unescaped content, so decoding
        // reverses the escaping.
        assertArrayEquals(Arrays.copyOfRange(frame, 0, 1), Arrays.copyOfRange(decoded, 0, 1));
        assertArrayEquals(raw, Arrays.copyOfRange(decoded, 1, raw.length + 1));
    }

    @Test
    public void serialsWrap() {
        // With the counter at 32766 the message built now takes 32766 and the next one wraps to 0.
        MessageFactory.serialCounter = 32766;
        Message first = MessageFactory.instance.buildMessage(1, "0011", "0000", 0L, 0L, new byte[0]);
        assertEquals(0, MessageFactory.instance.buildMessage(1, "0011", "0000", 0L, 0L, new byte[0]).serialNumber);
        // A packet keeps its own fields when the next one is built (audio and video build on two threads).
        assertEquals(32766, first.serialNumber);
        // The sequence counter wraps after 10000 back to 0.
        MessageFactory.sequence = 10000;
        assertEquals(10000, MessageFactory.nextSequence());
        assertEquals(0, MessageFactory.nextSequence());
    }

    @Test
    public void microphoneIsEncodedAsALaw() throws Exception {
        short[] pcm = {0, -1, 1000, -1000, 32767, -32768};
        // Every read copies the same six samples into the buffer and reports the full requested
        // size.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                System.arraycopy(pcm, 0, data, offset, pcm.length);
                return size;
            }
        });
        // The queue is emptied and sending re-enabled so the first queued item comes from this
        // recording.
        FrameQueue.sendQueue.clear();
        FrameQueue.stopSend = false;
        AudioPlayer.start(false);
        for (int i = 0; i < 100 && FrameQueue.sendQueue.isEmpty(); i++) {
            Thread.sleep(10);
        }
        AudioPlayer.stop();
        FrameQueue.stopSend = true;
        byte[] alaw = (byte[]) FrameQueue.sendQueue.poll()[0];
        // Only the first six bytes are compared, one encoded byte per PCM sample.
        assertArrayEquals(new byte[]{(byte) 0xd5, 0x55, (byte) 0xfa, 0x7a, (byte) 0xaa, 0x2a}, Arrays.copyOf(alaw, 6));
    }
}
