/*
 * Transforms a byte array in one of two modes chosen by the constructor. Mode 0 prepends a text
 * header made of the current local time, a random UUID and separating spaces. Mode 1 compresses
 * the input into an in-memory ZIP archive holding one entry named "log". Both modes run through
 * the single override g, which switches on the final mode field.
 */
package app.auth;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LogPacker extends androidx.appcompat.view.menu.d_2 {
    /**
     * Set only by the constructors: 0 for the header prefix and 1 for ZIP packing.
     */
    public final int mode;

    public LogPacker(androidx.appcompat.view.menu.d_2 parent) {
        super(parent, 2);
        this.mode = 0;
    }

    public LogPacker() {
        super(2, (byte) 0);
        this.mode = 1;
        this.c = null;
    }

    @Override // androidx.appcompat.view.menu.d_2
    public final byte[] g(byte[] bytes) {
        switch (this.mode) {
            case 0:
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
                stringBuffer.append(" ");
                stringBuffer.append(UUID.randomUUID().toString());
                stringBuffer.append(" ");
                // timestamp (15) + space + UUID (36) + space
                if (stringBuffer.length() != 53) {
                    // Any other header length yields an empty array rather than a prefixed copy.
                    return new byte[0];
                }
                // The copy offsets below use the encoded byte count, not the character count.
                byte[] header = CryptoUtil.toBytes(stringBuffer.toString());
                int headerLength = header.length;
                // For example, a 53-byte header and a 10-byte input give a 63-byte result with the
                // input starting at index 53.
                byte[] bArr = new byte[bytes.length + headerLength];
                System.arraycopy(header, 0, bArr, 0, headerLength);
                System.arraycopy(bytes, 0, bArr, headerLength, bytes.length);
                return bArr;
            default:
                String[] strings = CryptoUtil.strings;
                // Null or empty input skips packing and returns null.
                if (bytes != null && bytes.length != 0) {
                    ByteArrayOutputStream byteArrayOutputStream = null;
                    ZipOutputStream zipOutputStream = null;
                    try {
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                        zipOutputStream.putNextEntry(new ZipEntry("log"));
                        zipOutputStream.write(bytes);
                        zipOutputStream.closeEntry();
                        // finish writes the archive's trailing directory, so toByteArray returns a
                        // complete archive. Without it, the returned bytes would be cut short.
                        zipOutputStream.finish();
                        // The array is built before the finally block closes both streams, so the
                        // closes cannot alter it.
                        return byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        // After logging, control falls through to the final return null.
                        ErrorLogger.log(th, "ut", "zp");
                    } finally {
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (Throwable th2) {
                                ErrorLogger.log(th2, "ut", "zp1");
                            }
                        }
                        if (byteArrayOutputStream != null) {
                            try {
                                byteArrayOutputStream.close();
                            } catch (Throwable th3) {
                                ErrorLogger.log(th3, "ut", "zp2");
                            }
                        }
                    }
                }
                return null;
        }
    }
}
