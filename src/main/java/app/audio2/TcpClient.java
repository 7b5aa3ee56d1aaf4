/*
 * Connecting is asynchronous: the connect listener stores the channel and hangs a retry on its
 * close, or retries at once on failure. Each retry schedules connect again on the same event loop
 * 5 s later. The closed flag, checked by the listener and by retry, is what ends this loop.
 */
package app.audio2;

import app.audio.AudioSendWorker;
import app.frame.FrameDecoder;
import app.monitor.DeviceUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The signalling connection to the platform: 0x7e frames out, FrameDecoder and CommandHandler in.
 * A failed connect or a lost connection is retried every 5 s until close.
 */
public final class TcpClient {
    public final String host;
    public final int port;
    private final Lazy bootstrap = LazyKt.lazy(new AudioSendWorker(2));
    public volatile Channel channel;
    private volatile boolean closed;

    public TcpClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public Bootstrap getBootstrap() {
        return (Bootstrap) bootstrap.getValue();
    }

    public void connect() {
        Bootstrap b = getBootstrap();
        // The event loop is made on the first connect only and reused by every retry; the handler
        // is set again each time.
        if (b.config().group() == null) {
            b.group(new NioEventLoopGroup(1)).channel(NioSocketChannel.class);
        }
        b.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                ch.pipeline().addLast(new FrameDecoder(), new CommandHandler());
            }
        });
        b.connect(host, port).addListener((ChannelFutureListener) this::connected);
    }

    private void connected(ChannelFuture future) {
        if (closed) {
            // close ran while connecting, so the new channel is closed instead of kept.
            future.channel().close();
        } else if (future.isSuccess()) {
            channel = future.channel();
            channel.closeFuture().addListener(f -> retry());
        } else {
            DeviceUtils.logError("platform " + host + ":" + port + " " + future.cause());
            retry();
        }
    }

    private void retry() {
        EventLoopGroup group = getBootstrap().config().group();
        // Nothing is scheduled once closed or while the group shuts down.
        if (!closed && !group.isShuttingDown()) {
            group.schedule(this::connect, 5, TimeUnit.SECONDS);
        }
    }

    /** Writes one frame when connected; otherwise the frame is dropped. */
    public void sendBytes(byte[] bytes) {
        Channel c = channel;
        if (c != null && c.isActive()) {
            // wrappedBuffer shares the array without copying, so the caller must not change it
            // after the call.
            c.writeAndFlush(Unpooled.wrappedBuffer(bytes));
        }
    }

    public void close() {
        // Set first, so the retry run by the close listener finds it and schedules nothing.
        closed = true;
        Channel c = channel;
        if (c != null) {
            c.close();
        }
        EventLoopGroup group = getBootstrap().config().group();
        // The group is null when connect never ran.
        if (group != null) {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        }
    }
}
