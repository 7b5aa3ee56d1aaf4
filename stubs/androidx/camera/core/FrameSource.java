// Part of the CameraX stand-in (not served): the stand-in camera's sensor. What it sees is the
// picture in the image file (PNG, JPEG, GIF or BMP) that the system property camera.stub.frame
// names, read again when the file changes. The JDK's ImageIO reads and writes the pictures,
// since the stand-in runs on a JVM (Robolectric), where Android's codecs give no pixels.
package androidx.camera.core;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

final class FrameSource {
    static final String PROPERTY = "camera.stub.frame";

    private static String loadedKey;
    private static BufferedImage loaded;

    private FrameSource() {
    }

    /** The picture the camera sees, or null when the setting names no readable image. */
    static synchronized BufferedImage current() {
        String path = System.getProperty(PROPERTY);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        String key = path + '@' + file.lastModified();
        if (!key.equals(loadedKey)) {
            loadedKey = key;
            try {
                loaded = ImageIO.read(file);
            } catch (IOException e) {
                loaded = null;
            }
        }
        return loaded;
    }

    /** The grey levels of the picture, one byte a pixel, row by row: the Y plane of a frame. */
    static byte[] luminance(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        byte[] y = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            y[i] = (byte) ((((p >> 16) & 0xff) + 2 * ((p >> 8) & 0xff) + (p & 0xff)) >> 2);
        }
        return y;
    }

    /** A JPEG of what the camera sees; black 640x480 when it sees nothing. */
    static byte[] jpeg() throws IOException {
        BufferedImage picture = current();
        BufferedImage rgb = new BufferedImage(picture == null ? 640 : picture.getWidth(),
                picture == null ? 480 : picture.getHeight(), BufferedImage.TYPE_INT_RGB);
        if (picture != null) {
            Graphics2D graphics = rgb.createGraphics();
            graphics.drawImage(picture, 0, 0, null);
            graphics.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(rgb, "jpg", out)) {
            throw new IOException("no JPEG writer");
        }
        return out.toByteArray();
    }
}
