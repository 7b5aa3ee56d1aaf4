/*
 * Splits an incoming byte stream into frames bounded by 0x7E, undoes the 0x7D escapes and emits
 * each frame longer than 10 bytes as a byte array. Bytes before an opening 0x7E are consumed and
 * counted, and more than 50 of them close the channel. A single call takes at most one frame. A
 * frame with no tail stays in the buffer for more input, unless the buffer grows past 2000 bytes.
 * The counters are shared atomics, so other threads can read them.
 */
package app.frame;

import app.monitor.DeviceUtils;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 自定义的帧解码器，用于将原始字节流解析为以 0x7E 为帧边界的数据包。
 * 支持帧头前残缺数据的长度限制、丢弃过长数据、有头无尾检测，并进行转义还原。
 */
public final class FrameDecoder extends ByteToMessageDecoder {

    /** 统计因帧头前数据超长而关闭连接的次数 */
    public final AtomicLong overflowCount = new AtomicLong();

    /** 统计帧头之前读取的字节数 */
    public final AtomicLong byteCount = new AtomicLong();

    /** 帧头前残缺数据的最大允许长度 */
    public final int maxPrefixLength = 50;

    /**
     * 核心解码逻辑：解析字节流中的帧边界，提取出完整的帧数据内容。
     *
     * @param ctx Netty 上下文
     * @param in 接收到的字节缓冲
     * @param out 输出解码后帧对象的集合
     */
    @Override
    public final void decode(ChannelHandlerContext ctx, ByteBuf in, List out) {
        if (in == null) return;

        // 复制当前可读字节
        byte[] rawData = new byte[in.readableBytes()];
        in.getBytes(in.readerIndex(), rawData);

        // Stays null only when the buffer already starts with 0x7E; once any leading byte is
        // consumed it is non-null, which skips frame parsing in this call, so the frame after the
        // junk is parsed on a later decode call.
        ByteBuf frameBuffer = null;

        // 处理无起始帧但中间残缺数据
        while (in.readableBytes() > 0 && in.getByte(in.readerIndex()) != 0x7E) {
            if (frameBuffer == null) {
                // Its capacity equals all readable bytes, so after 51 bytes its writable space
                // matches exactly what the overflow branch drains into it.
                frameBuffer = Unpooled.buffer(in.readableBytes());
            }

            byte b = in.readByte();
            frameBuffer.writeByte(b);
            byteCount.incrementAndGet();

            // 如果残缺数据超过最大限制，立即丢弃
            if (frameBuffer.readableBytes() > maxPrefixLength) {
                byteCount.addAndGet(in.readableBytes());
                in.readBytes(frameBuffer);
                in.clear();

                // 关闭非法连接
                ctx.channel().close();
                overflowCount.incrementAndGet();
                break;
            }
        }

        // 仅在没有残缺数据且以 0x7E 开头时继续解析
        if (frameBuffer == null && in.readableBytes() > 1 && in.getByte(in.readerIndex()) == 0x7E) {
            // Becomes the frame length including both delimiters: for 7E 01 02 03 7E the closing
            // 0x7E is at i = 4, so end = 5.
            int end = 0;
            // Marked before any empty-frame skip, so a missing tail rewinds to the first opening
            // 0x7E and the partial frame waits for more bytes.
            in.markReaderIndex();

            // 查找第二个 0x7E 作为尾部
            for (int i = 1; i < in.readableBytes(); i++) {
                if (in.getByte(in.readerIndex() + i) == 0x7E) {
                    end = i + 1;
                    // Two adjacent 0x7E form an empty frame; the first is consumed so the second
                    // becomes the opening delimiter, and the search goes on.
                    if (end == 2) {
                        in.readByte(); // 跳过空包
                        end = 0;
                        continue;
                    }
                    break;
                }
            }

            // 未找到帧尾，回退读指针；过长则丢弃
            if (end == 0) {
                in.resetReaderIndex();
                // With no tail nothing is consumed and the buffer keeps growing across calls, so
                // it is dropped beyond 2000 readable bytes.
                if (in.readableBytes() > 2000) {
                    DeviceUtils.logError("   有头无尾，且长度大于2000，丢弃...");
                    in.clear();
                }
                return;
            }

            // 提取完整帧
            byte[] frameBytes = new byte[end];
            // Consumes the frame with both delimiters, so frames of 10 bytes or fewer are read
            // here and then discarded.
            in.readBytes(frameBytes);

            // 只输出长度大于 10 的帧
            if (end > 10) {
                ByteBuf transformBuf = Unpooled.buffer();

                // 0x7D 0x02 becomes 0x7E and 0x7D 0x01 becomes 0x7D, skipping the pair's second
                // byte; for example 7D 02 41 gives 7E 41, and any other 0x7D passes unchanged.
                for (int i = 0; i < end; i++) {
                    // The last byte has no successor to pair with; it is the closing 0x7E and is
                    // copied as is.
                    if (i + 1 < end) {
                        // 处理转义字符（0x7D 0x02 转为 0x7E, 0x7D 0x01 转为 0x7D）
                        if (frameBytes[i] == 0x7D && frameBytes[i + 1] == 0x02) {
                            transformBuf.writeByte(0x7E);
                            i++;
                        } else if (frameBytes[i] == 0x7D && frameBytes[i + 1] == 0x01) {
                            transformBuf.writeByte(0x7D);
                            i++;
                        } else {
                            transformBuf.writeByte(frameBytes[i]);
                        }
                    } else {
                        transformBuf.writeByte(frameBytes[i]);
                    }
                }

                // 转换结果复制到字节数组并输出
                byte[] result = new byte[transformBuf.readableBytes()];
                transformBuf.readBytes(result);
                transformBuf.release();
                out.add(result);
            }
        }
    }
}
