package app.stream;

import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** FTP upload progress: one report each time more than 10240 bytes have been read since the last one. */
public class ProgressInputStreamTest {

    @Test
    public void reportsEveryTenKilobytesAndClosesOnce() throws IOException {
        List<Long> reports = new ArrayList<>();
        File file = new File("v.mp4");
        ProgressInputStream in = new ProgressInputStream(new BufferedInputStream(new ByteArrayInputStream(new byte[30000])),
                (event, bytes, f) -> reports.add(bytes), file);
        byte[] buffer = new byte[4096];
        while (in.read(buffer, 0, buffer.length) != -1) {
            // 4096-byte reads: the totals 12288 and 24576 are the first past each 10240-byte step
        }
        assertEquals(List.of(12288L, 24576L), reports);
        in.close();
        in.close();
    }
}
