/*
 * Static helpers around SharedPreferences, plus the ciphers used to protect stored values. The
 * plain getters read the "open_common" file. When reading throws, they report the error and fall
 * back to the caller's default. The editor helpers skip null or empty input. putEncryptedPref and
 * getEncryptedPref form a pair: both take the device key from getCachedDeviceKey, cache its first
 * half in cachedKey, run XxteaCipher with both, and store or parse hex. encryptAes builds a key
 * from keyParts through intsToText and encrypts with a javax.crypto Cipher. The cipher's algorithm
 * and transformation names come from CryptoUtil.decodeLiteral. The static caches are filled on
 * first use and shared by all callers.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Xxtea 加密的配置工具类;
 */
public abstract class SecurePrefs {
    public static volatile boolean empty;

    public static boolean isCacheEnabled = true;

    public static long cacheValidTime = 86400000L;

    /**
     * 设备字节的前半部分;
     */
    public static byte[] cachedKey;

    /**
     * AES 初始向量;
     */
    public static byte[] iv;

    /**
     * 设备字节缓存;
     */
    public static byte[] cachedDeviceKey;

    /**
     * AES密钥片段;
     */
    public static final String[] keyParts = {
            "kp6SsA", "cHE4dQ", "JKekrA", "XBxOHQ", "CSnpKw", "VwcThw", "wkp6Sg", "1cHE4Q"
    };

    /**
     * resId is only the fallback value, returned when the key is absent or reading fails.
     */
    public static int getPrefInt(Context mContext, int resId, String configKey) {
        try {
            SharedPreferences preferencesConfig = mContext.getSharedPreferences("open_common", Context.MODE_PRIVATE);
            int prefInt = preferencesConfig.getInt(configKey, resId);
            return prefInt;
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "giv");
        }
        return resId;
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        try {
            SharedPreferences prefsInt = context.getSharedPreferences("open_common", Context.MODE_PRIVATE);
            long prefLong = prefsInt.getLong(key, defValue);
            return prefLong;
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "glv");
        }
        return defValue;
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("open_common", Context.MODE_PRIVATE);
            return prefs.getBoolean(key, defValue);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "gbv");
        }
        return defValue;
    }

    /**
     * str names the preferences file and str2 the key. A missing key or a failure gives "", while
     * a null context gives null.
     */
    public static String getPrefString(Context context, String str, String str2) {
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences prefsInt = context.getSharedPreferences(str, Context.MODE_PRIVATE);
            String tp = prefsInt.getString(str2, "");
            return tp;
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "gsv");
        }
        return "";
    }

    /**
     * Returns null for a null context, an empty file name or a failure. putPrefString and
     * applyEditor both accept that null.
     */
    public static SharedPreferences.Editor getPrefsEditor(Context context, String str) {
        try {
            if (context != null && !TextUtils.isEmpty(str)) {
                return context.getSharedPreferences(str, Context.MODE_PRIVATE).edit();
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, "sp", "ge");
        }
        return null;
    }

    public static void putPrefString(SharedPreferences.Editor editor, String strKey, String strValue) {
        try {
            // Empty keys and values are skipped, so an empty string cannot be stored through this
            // helper.
            if (editor != null && !TextUtils.isEmpty(strKey) && !TextUtils.isEmpty(strValue)) {
                editor.putString(strKey, strValue);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e, "sp", "ps");
        }
    }

    public static void putPrefInt(SharedPreferences.Editor editor, String key, int value) {
        try {
            // There is no null check here: a null editor throws NullPointerException, which is
            // caught and reported.
            editor.putInt(key, value);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "putPrefsInt");
        }
    }

    public static void putPrefBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable e) {
            ErrorReporter.report(e, "csp", "setPrefsStr");
        }
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable e) {
            ErrorLogger.log(e, "sp", "cm");
        }
    }

    /**
     * Stores nothing when context is null or key or value is empty. If encryption throws, an empty
     * byte array is hex-encoded and stored, so an older value under the key is replaced.
     */
    public static void putEncryptedPref(Context context, String fileName, String key, String value) {
        if (context != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            try {
                SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                byte[] valueBytes = CryptoUtil.textToBytes(value);
                byte[] aesEncrypted;
                try {
                    byte[] deviceKey = getCachedDeviceKey(context);
                    byte[] aesKey = cachedKey;
                    if (aesKey == null || aesKey.length <= 0) {
                        // For example, a 32-byte device key gives a 16-byte cachedKey holding
                        // bytes 0 to 15.
                        aesKey = Arrays.copyOfRange(getCachedDeviceKey(context), 0, getCachedDeviceKey(context).length / 2);
                        cachedKey = aesKey;
                    }
                    aesEncrypted = XxteaCipher.encrypt(deviceKey, valueBytes, aesKey);
                } catch (Throwable e) {
                    aesEncrypted = new byte[0];
                }
                editor.putString(key, CryptoUtil.bytesToHex(aesEncrypted));
                applyEditor(editor);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Computes the bytes from AesCipher.getDeviceKey once, using the platform charset, and reuses
     * them. A null context returns an empty array and leaves the cache untouched.
     */
    public static byte[] getCachedDeviceKey(Context context) {
        if (context == null) {
            return new byte[0];
        }
        byte[] cachedDeviceKey = SecurePrefs.cachedDeviceKey;
        if (cachedDeviceKey == null || cachedDeviceKey.length <= 0) {
            String deviceId = AesCipher.getDeviceKey(context);
            SecurePrefs.cachedDeviceKey = deviceId.getBytes();
        }
        return SecurePrefs.cachedDeviceKey;
    }

    /**
     * Turns each int into four chars, so eight ints give 32 chars. For the int at index i, the
     * adjacent bit pairs are swapped, the int is rotated left by i bits, and its bytes are written
     * high byte first. For example, at i = 1 the value 0x00000001 swaps to 0x00000002, rotates to
     * 0x00000004, and yields the chars 0, 0, 0, 4.
     */
    public static String intsToText(int[] xxteaKey) {
        char[] trans = new char[4];
        int zero = 32;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < xxteaKey.length; i++) {
            int key = xxteaKey[i];
            int high = 0xF;
            int mask = 1;
            for (int rot = 0; rot < high; rot++) {
                // After 15 steps the mask is 0x55555555, which selects every even bit.
                mask = (mask << 2) | 1;
            }
            // 交换相邻的两位
            int ans0 = (key & mask) << 1;
            key = ans0 | (mask << 1 & key) >>> 1;
            high = 0x0;
            // high gets the top i bits set. For example, i = 3 gives 0xE0000000, and those bits
            // wrap to the bottom below.
            for (int rot = 0; rot < i; rot++) high = (high >> 1) | 0x80000000;
            int ans1 = key & high;
            key <<= i;
            // When i is 0 this shift is by 32, which Java treats as a shift by 0, but ans1 is
            // already 0 then.
            ans1 >>>= (zero - i);
            key |= ans1;
            for (int j = 0; j < 4; j++) {
                char test = (char) ((key >>> (j * 8)) & 0xFF);
                // The highest byte lands in trans[0], so each group of four chars reads
                // big-endian.
                trans[3 - j] = test;
                String decrypt = " ";
                for (int k = 0; k < zero; k++) {
                    int move = test & (0x80000000 >>> k);
                    decrypt += move >>> (zero - 1 - k);
                }
            }
            result.append(new String(trans));
        }
        return result.toString();
    }


    /**
     * Reverses putEncryptedPref. A missing key gives "". An odd-length hex string gets a leading
     * 0, so "abc" becomes the bytes 0x0a and 0xbc. Invalid hex throws inside the outer try and
     * also gives "".
     */
    public static String getEncryptedPref(Context context, String fileName, String key) {
        if (context != null) {
            try {
                SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                String stored = preferences.getString(key, "");
                String[] table = CryptoUtil.table;

                String hex;
                int byteCount;
                hex = stored.length() % 2 != 0 ? "0" + stored : stored;
                byteCount = hex.length() / 2;
                byte[] encrypted = new byte[byteCount];
                for (int i = 0; i < byteCount; ++i) {
                    int offset = i * 2;
                    encrypted[i] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
                }
                byte[] decrypted;
                try {
                    byte[] deviceKey = getCachedDeviceKey(context);
                    byte[] halfKey = cachedKey;
                    if (halfKey == null || halfKey.length <= 0) {
                        halfKey = Arrays.copyOfRange(getCachedDeviceKey(context), 0, getCachedDeviceKey(context).length / 2);
                        cachedKey = halfKey;
                    }

                    // A decryption exception leaves an empty array, which is then turned into text
                    // like any other result.
                    decrypted = XxteaCipher.decrypt(deviceKey, encrypted, halfKey);
                } catch (Exception e) {
                    decrypted = new byte[0];
                }
                String text = CryptoUtil.bytesToText(decrypted);
                return text;
            } catch (Throwable e) {
                return "";
            }
        }
        return "";
    }

    /**
     * iv is decoded once and then reused, while the key is rebuilt from keyParts on every call.
     * Any exception prints its stack trace and returns null.
     */
    public static byte[] encryptAes(byte[] strEnc) {
        try {
            if (iv == null) {
                iv = CryptoUtil.decodeLiteral("YAAAAAAAAAAAAAAAAAAAAAA").getBytes();
            }
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            int[] xxteaKeys = new int[8];
            for (int i = 0; i < 8; i++) {
                byte[] ret = XxteaCipher.decodeBytes(keyParts[i]);
                // Reads the bytes big-endian, so 0x01, 0x02, 0x03, 0x04 give 0x01020304.
                int xxkey = (ret[3] & 0xFF) | ((ret[2] & 0xFF) << 8) | ((ret[1] & 0xFF) << 16) | ((ret[0] & 0xFF) << 24);
                xxteaKeys[i] = xxkey;
            }
            String xxteaKey = intsToText(xxteaKeys);
            // intsToText produces chars from 0 to 255, and UTF-8 encodes those above 0x7F as two
            // bytes. The raw key's length therefore depends on the key content.
            byte[] raw = xxteaKey.getBytes("UTF-8");
            String tmp = CryptoUtil.decodeLiteral("EQUVT");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, tmp);
            String magic = CryptoUtil.decodeLiteral("CQUVTL0NCQy9QS0NTNVBhZGRpbmc");
            Cipher cipher = Cipher.getInstance(magic);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, zeroIv);
            byte[] encrypted = cipher.doFinal(strEnc);
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 填充后使用 XXTEA 加密;
     */
    public static byte[] xxteaEncrypt(byte[] input, byte[] keys) {
        // Empty input comes back as the same array.
        if (input.length == 0) {
            return input;
        }
        int inputLength = input.length;
        int remainder = inputLength % 4;
        // Padding always adds 1 to 4 bytes, each holding the pad count. For example, 5 bytes get
        // three 0x03 bytes to make 8, and 8 bytes get four 0x04 bytes to make 12.
        int padding = 4 - remainder;
        int inputFactor = inputLength / 4 + 1;
        int byteNum = inputFactor * 4;
        byte[] inputPadding = new byte[byteNum];
        System.arraycopy(input, 0, inputPadding, 0, inputLength);
        for (int i = inputLength; i < byteNum; i++) {
            inputPadding[i] = (byte) padding;
        }
        int[] data = bytesToInts(inputPadding);
        int[] keysInt = bytesToInts(keys);
        int n = data.length - 1;
        // Input of 0 to 3 bytes pads to a single int, which makes n 0. The rounds are then skipped
        // and the padded bytes are returned as they are.
        if (n > 0) {
            // 密钥不足4个int时补零;
            if (keysInt.length < 4) {
                int[] keysProxy = new int[4];
                System.arraycopy(keysInt, 0, keysProxy, 0, keysInt.length);
                keysInt = keysProxy;
            }
            int z = data[n];
            int y;
            final int delta = 1640531527;
            int q;
            // The round count falls as the data grows. For example, 3 ints give 6 + 52 / 3 = 23
            // rounds.
            q = 6 + 52 / data.length;
            int sum = 0;
            while (q-- > 0) {
                sum -= delta;
                int e = sum >>> 2 & 3;
                int p;
                for (p = 0; p < n; p++) {
                    y = data[p + 1];
                    int zAdd = ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4));
                    // Java binds & tighter than ^, so the index is (p & 3) ^ e and always falls
                    // within 0 to 3. Only the first four key ints are ever used.
                    int ySum = (y ^ sum) + (z ^ keysInt[p & 3 ^ e]);
                    z = zAdd ^ ySum;
                    z += data[p];
                    data[p] = z;
                }
                // After the loop p equals n, and the last word is mixed with data[0] to wrap
                // around.
                y = data[0];
                int zAdd = ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4));
                int ySum = (y ^ sum) + (z ^ keysInt[p & 3 ^ e]);
                z = zAdd ^ ySum;
                z += data[n];
                data[n] = z;
            }
        }
        // Writes each int low byte first, the same order bytesToInts reads.
        int length = data.length << 2;
        byte[] byteArray = new byte[length];
        for (int i = 0; i < length; i++) {
            int x = i >>> 2;
            int r = ((i & 3) << 3);
            byteArray[i] = (byte) ((data[x] >>> r) & 0xFF);
        }
        return byteArray;
    }

    /**
     * Packs bytes low byte first into ints of four bytes each. For example, bytes 01 02 03 04 give
     * 0x04030201.
     */
    public static int[] bytesToInts(byte[] bytes) {
        int length = (bytes.length >>> 2) + 0;
        int[] intArray = new int[length];
        int size = bytes.length;
        for (int i = 0; i < size; i++) {
            intArray[(i >>> 2)] |= (bytes[i] & 0xFF) << ((i & 3) << 3);
        }
        return intArray;
    }

}
