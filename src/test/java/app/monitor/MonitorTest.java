/*
 * Checks several app.monitor helpers. DeviceUtils values written to the MMKV store are read back
 * by a newly opened store, and DailyStats keeps or resets its counts by the stored day.
 * TimeFormats formats and parses times and durations, and AppUtils hashes, decodes and packs bit
 * strings. DeviceUtils and DailyStats share the store through static state, so each test writes
 * the keys it reads.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the app.monitor helpers; MApp has set up the key-value store. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @Test
    public void deviceUtilsValuesSurviveANewStore() throws Exception {
        DeviceUtils.put("13800000000", "PHONE");
        DeviceUtils.put(9999, "LOGIN_PORT");
        DeviceUtils.put(123456789012L, "videoLong");
        DeviceUtils.put(true, "isVoice");
        // Forget the open store, so the next one is read back from its file.
        Field open = MMKV.class.getDeclaredField("OPEN");
        open.setAccessible(true);
        ((Map<?, ?>) open.get(null)).clear();
        DeviceUtils.mCache = MMKV.defaultMMKV();
        assertEquals("13800000000", DeviceUtils.getString("PHONE"));
        assertEquals(9999, DeviceUtils.getInt(0, "LOGIN_PORT"));
        assertEquals(123456789012L, DeviceUtils.getLong("videoLong"));
        assertTrue(DeviceUtils.getBoolean("isVoice"));
        // A missing key reads back as an empty string.
        assertEquals("", DeviceUtils.getString("missing"));
    }

    @Test
    public void dailyStatsResetOnANewDay() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(System.currentTimeMillis());
        // With today's date stored as statsDay, loadDailyStats keeps the stored counts.
        DeviceUtils.put(today, "statsDay");
        DeviceUtils.put(4, "locationTimes");
        DeviceUtils.put(2, "photoNum");
        DailyStats.loadDailyStats();
        assertEquals(4, DailyStats.locationCount);
        assertEquals(2, DailyStats.photoCount);

        // A past day makes loadDailyStats zero every count, including talkCount that was set only
        // in memory. It also writes 0 back to the store and stores today's date.
        DeviceUtils.put("20000101", "statsDay");
        DailyStats.talkCount = 3;
        DailyStats.loadDailyStats();
        assertEquals(0, DailyStats.locationCount);
        assertEquals(0, DailyStats.photoCount);
        assertEquals(0, DailyStats.talkCount);
        assertEquals(0, DeviceUtils.getInt(-1, "locationTimes"));
        assertEquals(today, DeviceUtils.getString("statsDay"));
    }

    @Test
    public void packedTimeAndDurations() throws Exception {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, so the parsed time can equal the original exactly.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 15, 8, 30, 5);
        long time = calendar.getTimeInMillis();
        String packed = TimeFormats.shortDateTimeFormat.format(time);
        assertEquals("240315083005", packed);
        // The packed form has a two-digit year; prefixing "20" gives the full form that
        // timestampFormat parses.
        assertEquals(time, TimeFormats.timestampFormat.parse("20" + packed).getTime());
        assertEquals("2024-03-15 08:30:05", TimeFormats.formatDateTime(time));
        // 65 seconds is 1 minute 5 seconds, shown as zero-padded minutes and seconds; the Chinese
        // form drops a zero seconds part, as the 120 case shows.
        assertEquals("01:05", TimeFormats.formatDuration(65));
        assertEquals("15秒", TimeFormats.formatDurationChinese(15));
        assertEquals("2分钟", TimeFormats.formatDurationChinese(120));
        assertEquals("1分30秒", TimeFormats.formatDurationChinese(90));
    }

    @Test
    public void md5AndLoginReplyDecoding() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.md5("123456"));
        assertEquals("{\"ip\":\"127.0.0.1\"}", AppUtils.decodeString("eyJpcCI6IjEyNy4wLjAuMSJ9"));
        // The seven-bit string 1000000 is 64, or 0x40, and it lands in the last of the four bytes,
        // so the bits fill from the right.
        assertEquals(0x40, AppUtils.binaryStringToBytes(4, "1000000")[3]);
    }
}
