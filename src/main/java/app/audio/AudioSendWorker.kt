/*
 * Runs, by the value of type, one of two blocking send loops that drain queued audio to network
 * connectors, or builds a new Bootstrap or ClientHolder. Loop 0 drains FrameQueue.sendQueue until
 * FrameQueue.stopSend is set, either splitting entries into packages through FrameQueue.send or
 * encoding them with MessageEncoder and writing them to the ClientHolder connector. Loop 1 does
 * the same for FrameQueue.talkQueue on the fallback connector until FrameQueue.stopTalk is set.
 * Each loop empties its queue, then sleeps 10 ms before polling again, so it holds the calling
 * thread until its stop flag turns true.
 */
package app.audio

import app.audio2.ClientHolder
import app.frame.MessageEncoder
import app.frame.MessageFactory
import app.monitor.AppConfig
import app.monitor.AppUtils
import app.monitor.DeviceUtils
import io.netty.bootstrap.Bootstrap

/**
 * Shared provider whose [type] selects the body: the two audio send loops (0 and 1)
 * or the creation of one of the lazily built instances.
 */
internal class AudioSendWorker(@JvmField val type: Int) : () -> Any {
    /**
     * Loops 0 and 1 return Unit only after their stop flag is set; kinds 2, 4 and 5 return a new
     * instance on each call, and any other kind throws IllegalArgumentException.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            while (!FrameQueue.stopSend) {
                val sendQueue = FrameQueue.sendQueue
                var entry = sendQueue.poll()
                // The stop flag is checked again before every entry, so setting it leaves the rest
                // of the queue unsent instead of draining it.
                while (!FrameQueue.stopSend && entry != null) {
                    // Three-item entries are (data, dataType, timestamp) and are split into packages.
                    // Any other entry is (data, timestamp) and is sent whole on the main
                    // connector.
                    if (entry.size == 3) {
                        val data = entry[0] as ByteArray
                        val dataType = entry[1] as String
                        val timestamp = entry[2] as Long
                        val length = data.size
                        // Packages carry at most 950 bytes; count is the number of full packages
                        // and last is the size of the remainder, so 2000 bytes give count 2 and
                        // last 100.
                        val size = 950
                        val count = length / size
                        val last = length % size
                        // Frames larger than one package are split into first / continue / last packages
                        if (length <= size) {
                            FrameQueue.send(dataType, "0000", timestamp, data.size, data)
                        } else {
                            // With a remainder, every full package is a first (0001) or continuing
                            // (0011) one, and the remainder goes out as the closing 0010 package:
                            // 2000 bytes send 950 at offset 0, 950 at offset 950, then 100 at
                            // offset 1900, and 1000 bytes send one 0001 package of 950 and a 0010
                            // package of 50.
                            if (last != 0) {
                                for (index in 0 until count) {
                                    val child = AppUtils.subBytes(index * size, size, data)
                                    if (index == 0) {
                                        FrameQueue.send(dataType, "0001", timestamp, size, child)
                                    } else {
                                        FrameQueue.send(dataType, "0011", timestamp, size, child)
                                    }
                                }
                                val child = AppUtils.subBytes(count * size, last, data)
                                FrameQueue.send(dataType, "0010", timestamp, last, child)
                            } else {
                                // Without a remainder, count is at least 2 here because length
                                // exceeds 950, so the first and last full packages get distinct
                                // flags: 1900 bytes send 0001 at offset 0 and 0010 at offset 950.
                                for (index in 0 until count) {
                                    val child = AppUtils.subBytes(index * size, size, data)
                                    if (index == 0) {
                                        FrameQueue.send(dataType, "0001", timestamp, size, child)
                                    } else if (index == count - 1) {
                                        FrameQueue.send(dataType, "0010", timestamp, size, child)
                                    } else {
                                        FrameQueue.send(dataType, "0011", timestamp, size, child)
                                    }
                                }
                            }
                        }
                    } else {
                        val data = entry[0] as ByteArray
                        val timestamp = entry[1] as Long
                        // Entries are dropped unsent when the connector is absent or not writable;
                        // the connector is read and checked again just before the write.
                        val connector = ClientHolder.getInstance().connector
                        if (connector != null && connector.isChannelWritable) {
                            // Data type 0011 with package flag 0000 sends the whole payload as one
                            // unsplit package on the video channel, whatever its size.
                            val message = MessageFactory.instance.buildMessage(MessageFactory.videoChannel,
                                "0011",
                                "0000",
                                timestamp, data.size.toLong(), data)
                            DeviceUtils.logError("----------发送视频音频")
                            val holder = ClientHolder.getInstance()
                            val bytes = MessageEncoder.encode(message, false)
                            val videoConnector = holder.connector
                            if (videoConnector != null && videoConnector.isChannelWritable) {
                                videoConnector.channel?.writeAndFlush(bytes)
                            }
                        }
                    }
                    entry = sendQueue.poll()
                }
                // Sleeping between drains keeps the outer loop from spinning on an empty queue; an
                // interrupt is caught and the loop carries on.
                try {
                    Thread.sleep(10)
                } catch (error: Exception) {
                    error.fillInStackTrace()
                }
            }
            Unit
        }
        1 -> {
            while (!FrameQueue.stopTalk) {
                var entry = FrameQueue.talkQueue.poll()
                while (!FrameQueue.stopTalk && entry != null) {
                    val data = entry[0] as ByteArray
                    val timestamp = entry[1] as Long
                    // Talk audio goes only to the fallback connector and is never split into
                    // packages.
                    val talkConnector = ClientHolder.getInstance().fallbackConnector
                    if (talkConnector != null && talkConnector.isChannelWritable) {
                        val factory = MessageFactory.instance
                        val talkLevel = MessageFactory.talkChannel
                        val length = data.size.toLong()
                        val message = MessageFactory.obtainResponse()
                        // Serial number wraps back to 0 at 32767
                        val serialNo = synchronized(factory) {
                            if (MessageFactory.serialCounter >= 32767) {
                                MessageFactory.serialCounter = 0
                            }
                            MessageFactory.serialCounter++
                        }
                        message.serialNumber = serialNo
                        // The header fields are set on the object that obtainResponse returns, and
                        // talkMessage is fetched from it again before encoding.
                        MessageFactory.obtainResponse().simNumber = AppConfig.phoneNumber
                        MessageFactory.obtainResponse().channel = talkLevel
                        MessageFactory.obtainResponse().dataType = "0011"
                        MessageFactory.obtainResponse().packageFlag = "0000"
                        MessageFactory.obtainResponse().timestamp = timestamp
                        MessageFactory.obtainResponse().bodyLength = length
                        MessageFactory.obtainResponse().payload = data
                        val talkMessage = MessageFactory.obtainResponse()
                        DeviceUtils.logError("----------发送对讲音频数据")
                        val holder = ClientHolder.getInstance()
                        val bytes = MessageEncoder.encode(talkMessage, false)
                        val talk = holder.fallbackConnector
                        if (talk != null && talk.isChannelWritable) {
                            talk.channel?.writeAndFlush(bytes)
                        }
                    }
                    entry = FrameQueue.talkQueue.poll()
                }
                try {
                    Thread.sleep(10)
                } catch (error: Exception) {
                    error.fillInStackTrace()
                }
            }
            Unit
        }
        // Kinds 2 and 5 both build a fresh Netty Bootstrap, and kind 4 builds a fresh
        // ClientHolder.
        2 -> Bootstrap()
        /* Not compiled: nothing builds kind 3 or unlisted kinds, and AppMonitor and AppComponent do not exist.
        3 -> {
            // Fails when AppUtils.app has not been set, rather than building AppMonitor with no
            // context.
            val app = AppUtils.app ?: throw ExceptionInInitializerError("AppContext 没有初始化")
            AppMonitor(app)
        }
        */
        4 -> ClientHolder()
        5 -> Bootstrap()
        /* Not compiled (see kind 3):
        else -> AppComponent()
        */
        else -> throw IllegalArgumentException("kind $type")
    }
}
