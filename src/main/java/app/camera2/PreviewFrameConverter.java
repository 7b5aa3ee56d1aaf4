/*
 * Turns each camera preview frame into H.264 packets for sending: the NV21 frame is rotated by 90
 * degrees, converted by the activity's yuvConverter and fed to its MediaCodec encoder. Every ready
 * output buffer is then tagged and put on FrameQueue.sendQueue. spsBytes carries the last SPS
 * across calls so that later key frames can be sent with it in front.
 */
package app.camera2;

import android.hardware.Camera;
import android.media.MediaCodec;

import app.audio.FrameQueue;

import com.tellevan.terminal.ui.media.RealVideoActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PreviewFrameConverter implements Camera.PreviewCallback {
   /**
    * The most recent output buffer that starts with 00 00 00 01 67; null until the encoder first
    * emits one.
    */
   public byte[] spsBytes;
   public final RealVideoActivity activity;

   public PreviewFrameConverter(RealVideoActivity activity) {
      this.activity = activity;
   }

   @SuppressWarnings("all")
   @Override
   public final void onPreviewFrame(byte[] yuv, Camera camera) {
      if (yuv != null) {
         if (this.activity.camera != null) {
            // While the camera or its parameters are missing, the frame is dropped and its buffer
            // is not handed back to the camera.
            if (this.activity.camera.getParameters() == null) {
               return;
            }

            Camera.Size previewSize = this.activity.camera.getParameters().getPreviewSize();
            final int width = previewSize.width;
            final int height = previewSize.height;
            final int ySize = width * height;
            // NV21 holds a full Y plane followed by a half-size chroma plane: at 640x480, ySize is
            // 307200 and frameSize is 460800.
            final int frameSize = width * height * 3 / 2;
            byte[] rotated = new byte[frameSize];
            int outputIndex = 0;

            // rotate the Y plane by 90 degrees
            for (int x = 0; x < width; ++x) {
               for (int y = height - 1; y >= 0; --y) {
                  rotated[outputIndex] = yuv[width * y + x];
                  ++outputIndex;
               }
            }

            outputIndex = frameSize - 1;

            // rotate the interleaved chroma plane, filling from the end
            for (int column = width - 1; column > 0; column -= 2) {
               for (int row = 0; row < height / 2; ++row) {
                  rotated[outputIndex] = yuv[ySize + row * width + column];
                  rotated[outputIndex - 1] = yuv[ySize + row * width + column - 1];
                  outputIndex -= 2;
               }
            }
             final Camera finalCamera = this.activity.camera;
             final MediaCodec encoder = this.activity.encoder;
             // Waits up to 5,000,000 microseconds (five seconds) for an input buffer; on timeout
             // this frame is not encoded.
             int bufferIndex = encoder.dequeueInputBuffer(5000000L);
             ByteBuffer[] inputBuffers = encoder.getInputBuffers();
             ByteBuffer[] outputBuffers = encoder.getOutputBuffers();
            if (bufferIndex >= 0) {

               ByteBuffer inputBuffer = inputBuffers[bufferIndex];
               ((Buffer) inputBuffer).clear();
               // The copy is capped at the smaller of the buffer capacity and frameSize.
               inputBuffer.put(this.activity.yuvConverter.convert(rotated), 0, inputBuffer.capacity() < frameSize ? inputBuffer.capacity() : frameSize);
               encoder.queueInputBuffer(bufferIndex, 0, inputBuffer.position(), System.nanoTime() / 1000L, 0);
                final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
               // A zero timeout takes only output that is already ready; the loop drains it until
               // no buffer is left.
               bufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0L);

               while(bufferIndex >= 0) {
                  ByteBuffer outputBuffer = outputBuffers[bufferIndex];
                   final int bufferSize = bufferInfo.size;
                   byte[] outData = new byte[bufferSize];
                  outputBuffer.get(outData);
                   String dataType;
                  // Buffers under five bytes are too short to inspect and are tagged 0001 without
                  // reading a header.
                  if (bufferSize < 5) {
                     dataType = "0001";
                  } else if (outData[0] == 0 && outData[1] == 0 && outData[2] == 0 && outData[3] == 1 && outData[4] == 103) {
                     this.spsBytes = outData;
                     dataType = "0000";
                  } else if (outData[0] == 0 && outData[1] == 0 && outData[2] == 0 && outData[3] == 1 && outData[4] == 101 && this.spsBytes == null) {
                     // A key frame before any SPS goes out as it is.
                     dataType = "0000";
                  } else if (outData[0] == 0 && outData[1] == 0 && outData[2] == 0 && outData[3] == 1 && outData[4] == 101) {
                     // prefix the key frame with the stored SPS bytes
                     byte[] mixBytes = new byte[this.spsBytes.length + bufferSize];
                     System.arraycopy(this.spsBytes, 0, mixBytes, 0, this.spsBytes.length);
                     System.arraycopy(outData, 0, mixBytes, this.spsBytes.length, bufferSize);
                     dataType = "0000";
                     outData = mixBytes;
                  } else {
                     dataType = "0001";
                  }

                  long currentTimeMillis = System.currentTimeMillis();
                  // While stopSend is set, packets are discarded, but their output buffers are
                  // still released.
                  if (!FrameQueue.stopSend) {
                     FrameQueue.sendQueue.add(new Object[]{outData, dataType, currentTimeMillis});
                  }
                  encoder.releaseOutputBuffer(bufferIndex, false);
                  bufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0L);
               }
            }

            // The rotated array, frameSize bytes long, goes back to the camera as a callback
            // buffer for a later frame.
            finalCamera.addCallbackBuffer(rotated);
         }
      }
   }
}
