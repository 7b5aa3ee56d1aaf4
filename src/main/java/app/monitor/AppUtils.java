package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.InputFilter;
import android.util.Base64;

import com.tellevan.terminal.MApp;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the application object, hashing, the login reply's decoding, links, input
 * filters and a few byte and bitmap helpers.
 */
public final class AppUtils {
    /** The running application; MApp sets it first thing in onCreate. */
    public static MApp app;

    /** Segment ends of the G.711 A-law encoder. */
    public static final short[] segmentEnds = {0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF, 0x3FFF, 0x7FFF};

    private static final Pattern EMOJI = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /** Drops typed or pasted text that holds a space. */
    public static final InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> source.toString().contains(" ") ? "" : null;

    /** Drops typed or pasted text that holds an emoji. */
    public static final InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> EMOJI.matcher(source).find() ? "" : null;

    private AppUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the login sends the password. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login reply carries its ftp and join blocks as Base64 of their JSON text. */
    public static String decodeString(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Opens the link with whatever handles it; false when nothing does. */
    public static boolean openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            DeviceUtils.logError("openUrl " + url + " " + e);
            return false;
        }
    }

    /** length bytes of data from start. */
    public static byte[] subBytes(int start, int length, byte[] data) {
        byte[] out = new byte[length];
        System.arraycopy(data, start, out, 0, length);
        return out;
    }

    /** Packs a string of '0'/'1' (most significant bit first) into count bytes. */
    public static byte[] binaryStringToBytes(int count, String bits) {
        StringBuilder padded = new StringBuilder(bits);
        while (padded.length() < count * 8) {
            padded.insert(0, '0');
        }
        byte[] out = new byte[count];
        for (int i = 0; i < count; i++) {
            out[i] = (byte) Integer.parseInt(padded.substring(i * 8, i * 8 + 8), 2);
        }
        return out;
    }

    /** Lowers the JPEG quality until the picture takes at most 100 KB. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > 100 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decoded != null ? decoded : bitmap;
    }
}
