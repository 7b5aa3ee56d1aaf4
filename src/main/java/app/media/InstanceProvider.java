package app.media;

import app.bridge.ListFragment;
import app.bridge.LocationAdapter;
import app.bridge.PhotoAdapter;
import app.bridge.TrackTabsFragment;
import app.bridge.VideoAdapter;
import app.audio.AudioPlayer;
import app.audio.FrameQueue;
import app.db.PhotoDatabase;
import app.frame.GeoPoint;
import app.frame.Message;
import app.frame.MessageFactory;
import app.frame.PacketHeader;
import app.message.FileMsgAdapter;
import app.message.SysMsgAdapter;
import app.monitor.AppUtils;
import app.navi.NaviInfoAdapter;
import app.sensor.ui.SensorDefaults;

import android.content.Context;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Environment;

import com.tellevan.terminal.objectbox.Location;
import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.objectbox.SysMsg;
import com.tellevan.terminal.objectbox.Video;

import io.objectbox.BoxStore;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/* Imports of the kinds below that stay out of the compiler:
import app.bridge.HomeFragment;
import app.home.ui.LocationFragment;
import app.navi.PoiItemAdapter;
import app.sensor.ui.SensorAdapter;
import app.task.ExecutionFailure;
import com.tellevan.terminal.audio.SensorAct;
import com.tellevan.terminal.net.HttpClient;
import com.tellevan.terminal.net.UrlConstants;
import com.tellevan.terminal.ui.main.HomeActivity;
import com.tellevan.terminal.ui.navi.NaviAct;
import com.tellevan.terminal.ui.navi.NaviPoiMapAct;
*/

/**
 * Each kind picks what invoke() builds or runs; 28 and every unlisted value run blocking audio loops
 * instead of returning at once.
 */
public final class InstanceProvider implements Function0 {
    public final int kind;

    public InstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FtpCredentials ftpCredentials = new FtpCredentials();
                ftpCredentials.username = "gpsVideo";
                ftpCredentials.remoteRoot = "gps";
                return ftpCredentials;
            case 1:
                return new PacketHeader();
            case 2:
                return new PacketHeader();
            case 3:
                return new Message();
            case 4:
                return new Message();
            case 5:
                // Returns a new zeroed point whose address is empty rather than null.
                GeoPoint geoPoint = new GeoPoint();
                geoPoint.lat = 0.0;
                geoPoint.lng = 0.0;
                geoPoint.alt = 0.0;
                geoPoint.speed = 0.0F;
                geoPoint.name = "";
                return geoPoint;
            case 6:
                // Cases 6 to 9 return the boxes of the app's one store.
                BoxStore boxStore = PhotoDatabase.getBoxStore();
                if (boxStore != null) {
                    return boxStore.boxFor(SysMsg.class);
                }
                Intrinsics.throwUninitializedPropertyAccessException("boxStore");
                throw null;
            case 7:
                BoxStore boxStore2 = PhotoDatabase.getBoxStore();
                if (boxStore2 != null) {
                    return boxStore2.boxFor(Location.class);
                }
                Intrinsics.throwUninitializedPropertyAccessException("boxStore");
                throw null;
            case 8:
                BoxStore boxStore3 = PhotoDatabase.getBoxStore();
                if (boxStore3 != null) {
                    return boxStore3.boxFor(Photo.class);
                }
                Intrinsics.throwUninitializedPropertyAccessException("boxStore");
                throw null;
            case 9:
                BoxStore boxStore4 = PhotoDatabase.getBoxStore();
                if (boxStore4 != null) {
                    return boxStore4.boxFor(Video.class);
                }
                Intrinsics.throwUninitializedPropertyAccessException("boxStore");
                throw null;
            case 10:
                return new TrackTabsFragment();
            case 11:
                return new LocationAdapter();
            case 12:
                return new ListFragment();
            case 13:
                return new PhotoAdapter();
            case 14:
                return new VideoAdapter();
            /* Not compiled: nothing builds this kind; its class-initialisation reads are of statics that do not exist.
            case 15:
                // reading the field makes sure the activity class is initialised
                int homeInit = HomeActivity.initState;
                return new LocationFragment();
            case 16:
                int homeInit2 = HomeActivity.initState;
                return new HomeFragment();
            */
            case 17:
                return new SysMsgAdapter();
            case 18:
                return new NaviInfoAdapter();
            /* Not compiled: nothing builds these kinds; 19 and 20 read statics that do not exist, 21 names a class that does not exist.
            case 19:
                // Builds the same adapter as kind 18, but reads NaviAct.initState first for the
                // same class-initialisation reason.
                int naviInit = NaviAct.initState;
                return new NaviInfoAdapter();
            case 20:
                int poiMapInit = NaviPoiMapAct.initState;
                return new PoiItemAdapter();
            case 21:
                return new ExecutionFailure();
            */
            case 22:
                return new FileMsgAdapter();
            /* Not compiled: nothing builds these kinds; HttpClient and UrlConstants build their own lazies (private members).
            case 23:
                return HttpClient.createParams();
            case 24:
                return HttpClient.getInstance();
            case 25:
                return UrlConstants.newStringBuilder();
            */
            case 26:
                SensorDefaults sensorDefaults = new SensorDefaults();
                Context context = AppUtils.app;
                // AppUtils.app must be set before this kind is used, or it fails with
                // ExceptionInInitializerError.
                if (context == null) {
                    throw new ExceptionInInitializerError("AppContext \u6ca1\u6709\u521d\u59cb\u5316");
                }
                File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // app-private files directory is used instead.
                if (downloadDir == null) {
                    downloadDir = context.getFilesDir();
                    Intrinsics.checkNotNullExpressionValue(downloadDir, "getFilesDir(...)");
                }
                downloadDir.getAbsolutePath();
                Context context2 = AppUtils.app;
                if (context2 == null) {
                    throw new ExceptionInInitializerError("AppContext \u6ca1\u6709\u521d\u59cb\u5316");
                }
                File downloadDir2 = context2.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (downloadDir2 == null) {
                    downloadDir2 = context2.getFilesDir();
                    Intrinsics.checkNotNullExpressionValue(downloadDir2, "getFilesDir(...)");
                }
                downloadDir2.getAbsolutePath();
                return sensorDefaults;
            /* Not compiled: nothing builds this kind; its class-initialisation reads are of statics that do not exist.
            case 27:
                int sensorInit = SensorAct.initState;
                return new SensorAdapter();
            */
            case 28:
                // plays queued A-law frames until stopped
                ConcurrentLinkedDeque playQueue = AudioPlayer.playQueue;
                // Frames queued before playback starts are discarded.
                playQueue.clear();
                while (!AudioPlayer.stopped) {
                    byte[] frame = (byte[]) playQueue.poll();
                    // stopped is checked between frames, so a stop takes effect after at most the
                    // frame being written.
                    while (!AudioPlayer.stopped && frame != null) {
                        int length = frame.length;
                        short[] samples = new short[length];
                        for (int i = 0; i < length; i++) {
                            // XOR with 85 (0x55) undoes the A-law even-bit inversion; bit 7 is
                            // then the sign, bits 4-6 the segment and bits 0-3 the mantissa.
                            byte code = (byte) (frame[i] ^ 85);
                            int magnitude = (short) ((code & 15) << 4);
                            short segment = (short) ((code & 112) >> 4);
                            // Byte 0xD5 becomes 0x80, segment 0, giving 0 + 8 = +8. Byte 0xF5
                            // becomes 0xA0, segment 2, giving (0 + 264) << 1 = +528.
                            if (segment != 0) {
                                if (segment != 1) {
                                    magnitude += 264;
                                    // Shift binds looser than minus, so this shifts by segment -
                                    // 1.
                                    magnitude = (short) magnitude << segment - 1;
                                } else {
                                    magnitude += 264;
                                }
                            } else {
                                magnitude += 8;
                            }
                            short sample = (short) magnitude;
                            // A clear sign bit means a negative sample; the encoder's mask 85
                            // leaves it clear for negative input.
                            if ((code & 128) == 0) {
                                sample = (short) -sample;
                            }
                            samples[i] = sample;
                        }
                        AudioTrack audioTrack = AudioPlayer.audioTrack;
                        // With no AudioTrack the decoded frame is dropped, not kept for later.
                        if (audioTrack != null) {
                            audioTrack.write(samples, 0, length);
                        }
                        frame = (byte[]) playQueue.poll();
                    }
                    // Sleeps 10 ms when the queue is empty so the loop does not spin; an interrupt
                    // is swallowed and the loop continues.
                    try {
                        Thread.sleep(10L);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                // records PCM, encodes it as A-law and queues the frames with their timestamp
                AudioRecord audioRecord = AudioPlayer.audioRecord;
                // An uninitialized recorder records nothing, and the method returns at once.
                if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.startRecording();
                    short[] pcmBuffer = new short[AudioPlayer.frameSize];
                    // The loop runs while recording stays true; this method only sets it, so
                    // something else must clear it to stop.
                    AudioPlayer.recording = true;
                    while (AudioPlayer.recording) {
                        audioRecord.read(pcmBuffer, 0, AudioPlayer.frameSize);
                        int frameSize = AudioPlayer.frameSize;
                        byte[] encoded = new byte[frameSize];
                        for (int i = 0; i < frameSize; i++) {
                            short pcm = pcmBuffer[i];
                            int mask;
                            if (pcm >= 0) {
                                mask = 213;
                            } else {
                                // One's-complement mapping keeps the magnitude in range: -1
                                // becomes 0, and -32768 becomes 32767 instead of overflowing.
                                pcm = (short) (-pcm - 1);
                                if (pcm < 0) {
                                    pcm = 32767;
                                }
                                mask = 85;
                            }
                            // Finds the first segment whose end is at least pcm; running past all
                            // eight marks the value as out of range.
                            short[] segmentEnds = AppUtils.segmentEnds;
                            int segment = 0;
                            while (true) {
                                if (segment >= 8) {
                                    segment = 8;
                                    break;
                                }
                                if (pcm <= segmentEnds[segment]) {
                                    break;
                                }
                                segment = (short) (segment + 1);
                            }
                            int alaw;
                            if (segment >= 8) {
                                // Out-of-range input clamps to the largest code, segment 7 with
                                // mantissa 15, with the sign and even-bit mask applied.
                                alaw = mask ^ 127;
                            } else {
                                // The segment bits are taken before segment is reused as the shift
                                // count.
                                char segmentBits = (char) (segment << 4);
                                int quantized;
                                // Segments 0 and 1 share a step of 16; a higher segment s drops s
                                // + 3 bits, so segment 2 keeps bits from 5 upward.
                                if (segment < 2) {
                                    quantized = pcm >> 4;
                                } else {
                                    segment += 3;
                                    quantized = pcm >> segment;
                                }
                                // A pcm of 0 that stops at segment 0 gives (0 | 0) ^ 213 = 213
                                // (0xD5), which the player decodes back to +8.
                                alaw = (char) (quantized & 15 | segmentBits) ^ mask;
                            }
                            encoded[i] = (byte) alaw;
                        }
                        // The timestamp is taken once per frame, after encoding, and is boxed to
                        // Long in the queued pair.
                        long currentTimeMillis = System.currentTimeMillis();
                        // talkActive (a talk is open) routes frames to the talk queue; a stopped
                        // queue drops the frame rather than buffering it, and the other queue is
                        // not used instead.
                        if (MessageFactory.talkActive) {
                            if (FrameQueue.stopTalk) {
                                continue;
                            }
                            FrameQueue.talkQueue.add(new Object[]{encoded, currentTimeMillis});
                            continue;
                        }
                        if (FrameQueue.stopSend) {
                            continue;
                        }
                        FrameQueue.sendQueue.add(new Object[]{encoded, currentTimeMillis});
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
