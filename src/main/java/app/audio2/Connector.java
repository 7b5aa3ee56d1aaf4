/*
 * Each connect builds a one-thread event loop, blocks until the attempt ends, and keeps the
 * channel only if close has not run meanwhile. The closed flag silences lost, so a close of our
 * own never raises "channelError", and only kind 0 reports at all. AudioPacketDecoder, the one
 * pipeline handler, pushes each audio body straight onto the play queue and passes nothing further
 * down the pipeline.
 */
package app.audio2;

import app.audio.AudioPlayer;
import app.audio.AudioSendWorker;
import app.frame.MessageFactory;
import app.monitor.AppConfig;
import app.ui.Analytics;

import com.tellevan.terminal.ui.main.VideoChannelError;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One media connection to the address of a 0x9101 request: kind 0 carries live video and its
 * sound (a failed or lost connection is a "channelError"), kind 1 the talk, whose incoming
 * JT/T 1078 audio packets go to AudioPlayer.playQueue.
 */
public final class Connector {
    public final String host;
    public final int port;
    public final int kind;
    /**
     * Created on first use and shared by connect and close.
     */
    private final Lazy bootstrap = LazyKt.lazy(new AudioSendWorker(5));
    public volatile Channel channel;
    private volatile boolean closed;

    public Connector(String host, int port, int kind) {
        this.host = host;
        this.port = port;
        this.kind = kind;
    }

    public boolean isChannelWritable() {
        // Read once, so all three checks see the same channel.
        Channel c = channel;
        return c != null && c.isActive() && c.isWritable();
    }

    /** Connects and waits for the outcome. */
    public void connect() {
        Bootstrap b = (Bootstrap) bootstrap.getValue();
        b.group(new NioEventLoopGroup(1)).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new AudioPacketDecoder());
            }
        });
        ChannelFuture future = b.connect(host, port).awaitUninterruptibly();
        if (future.isSuccess() && !closed) {
            channel = future.channel();
            // Also fires for a channel dropped by the far end; after close the closed flag keeps
            // it quiet.
            channel.closeFuture().addListener(f -> lost("视频通道已断开"));
        } else {
            lost("视频通道连接失败");
            close();
        }
    }

    private void lost(String message) {
        if (!closed && kind == 0) {
            Analytics.eventBus().dispatch("channelError",
                    new VideoChannelError(message, AppConfig.carId, AppConfig.phoneNumber, MessageFactory.videoChannel));
        }
    }

    public void close() {
        // Set before the channel is closed, so the close listener sees it and reports nothing.
        closed = true;
        Channel c = channel;
        if (c != null) {
            c.close();
        }
        Bootstrap b = (Bootstrap) bootstrap.getValue();
        // The group is null when connect never ran.
        if (b.config().group() != null) {
            b.config().group().shutdownGracefully(0, 1, TimeUnit.SECONDS);
        }
    }

    /** Takes the body of each audio packet (data type 0011) of the JT/T 1078 stream. */
    static final class AudioPacketDecoder extends ByteToMessageDecoder {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            // 18 bytes is the shortest header, 16 bytes plus the two-byte length, which a type 4
            // packet has.
            while (in.readableBytes() >= 18) {
                int start = in.readerIndex();
                // On a wrong marker the reader moves one byte on and searches again.
                if (in.getInt(start) != 0x30316364) {
                    in.skipBytes(1);
                    continue;
                }
                int type = (in.getUnsignedByte(start + 15) & 0xf0) >> 4;
                // Header size by type: 4 gives 16, 3 gives 24, and 0 to 2 give 28; the two-byte
                // body length follows it.
                int header = 16 + (type == 4 ? 0 : 8) + (type < 3 ? 4 : 0);
                if (in.readableBytes() < header + 2 || in.readableBytes() < header + 2 + in.getUnsignedShort(start + header)) {
                    // Returning leaves the reader at the marker, so the decoder is called again
                    // once more bytes arrive. For type 3 with a 160-byte body, 186 bytes must be
                    // readable.
                    return;
                }
                int length = in.getUnsignedShort(start + header);
                byte[] body = new byte[length];
                in.getBytes(start + header + 2, body);
                // Packets of any other type are consumed and dropped.
                in.skipBytes(header + 2 + length);
                if (type == 3) {
                    AudioPlayer.playQueue.add(body);
                }
            }
        }
    }
}
