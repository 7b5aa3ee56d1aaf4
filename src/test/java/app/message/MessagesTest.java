/*
 * Checks the system-messages page of HomeActivity against a stub web server and the local message
 * box. Fetched messages are stored, listed newest first, marked read as the pager shows them, not
 * stored twice on a refetch, and still listed when the server is down. Each test first empties the
 * box and sets the static AppConfig host and car id. open() starts the activity and switches to
 * the page, waitFor pumps the main looper while background work finishes, and laidOut forces a
 * list to create its rows. One test binds FileMsgAdapter directly to see how its file row follows
 * each message's link.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.Manifest;

import com.tellevan.terminal.ui.main.HomeActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.terminal.R;
import com.tellevan.terminal.objectbox.SysMsg;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.db.PhotoDatabase;
import app.monitor.AppConfig;
import stubserver.StubMain;

/** The messages page: fetched from the stub server, stored unread, read in the pager. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        PhotoDatabase.getSysMsgBox().removeAll();
        AppConfig.serverHost = "127.0.0.1";
        AppConfig.carId = "1001";
    }

    /**
     * Kept so tearDown can pause, stop and destroy the activity; it stays null in the test that
     * never opens one.
     */
    private ActivityController<HomeActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        PhotoDatabase.getSysMsgBox().removeAll();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), running posted main-thread work between
     * polls. It then always runs 1 s more of looper time, so callbacks posted just after the
     * condition turned true are handled. A condition of false makes it a fixed wait.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private ActivityController<HomeActivity> open() {
        // Granted before setup, so the activity already holds these permissions when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.h_4).performClick();
        return controller;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView that has never been measured has no size and so no child rows. Measuring
        // and laying it out at exactly 480×1600 makes it bind its visible items, and repeating
        // this after the data changes rebinds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void listPagerReadMarksAndNoDuplicates() throws Exception {
        StubMain stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub").toFile());
        try {
            AppConfig.serverPort = stubs.web.port();
            open();
            SysMsgFragment page = (SysMsgFragment) controller.get().pages.get(3);
            // The fetch runs off the main thread, so the test waits until both stub messages are
            // stored.
            waitFor(() -> PhotoDatabase.getSysMsgBox().count() == 2);
            RecyclerView list = laidOut(page.getBinding().root.findViewById(R.id.recyclerView));
            assertEquals(2, list.getAdapter().getItemCount());
            // Newest first, unread.
            View first = list.getChildAt(0);
            assertEquals("2024-05-07 14:30:00", ((TextView) first.findViewById(R.id.tv_msg_date)).getText().toString());
            assertEquals("明日 8:00 到一号仓库装货。", ((TextView) first.findViewById(R.id.tv_msg_content)).getText().toString());
            assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());

            // The pager opens at the tapped message; paging on marks each seen message read.
            list.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(page.pagerDialog.isShowing());
            // The second row was tapped, so the pager opens at index 1; the previous button then
            // shows index 0, so both messages have been seen.
            assertEquals(1, page.pagerDialog.binding.pager.getCurrentItem());
            page.pagerDialog.binding.previousButton.performClick();
            ShadowLooper.idleMainLooper();
            page.pagerDialog.binding.closeButton.performClick();
            ShadowLooper.idleMainLooper();
            for (SysMsg msg : PhotoDatabase.getSysMsgBox().getAll()) {
                assertEquals(Boolean.TRUE, msg.getIsRead());
            }
            // Laying out again picks up the read flag, so the unread marker is now hidden; the
            // date check confirms the same message is still first.
            assertEquals(View.INVISIBLE, laidOut(list).getChildAt(0).findViewById(R.id.tv_unread).getVisibility());
            assertEquals("2024-05-07 14:30:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_date)).getText().toString());

            // Asking again stores no duplicates.
            controller.pause().resume();
            Thread.sleep(500);
            waitFor(() -> false);
            assertEquals(2, PhotoDatabase.getSysMsgBox().count());
            for (SysMsg msg : PhotoDatabase.getSysMsgBox().getAll()) {
                assertEquals(Boolean.TRUE, msg.getIsRead());
            }

            // Server down: the stored messages still show.
            stubs.stop();
            controller.pause().resume();
            waitFor(() -> false);
            // With the server gone, the list still holds the two stored messages.
            assertEquals(2, laidOut(list).getAdapter().getItemCount());
        } finally {
            stubs.stop();
        }
    }

    @Test
    public void fileRowShowsTheFirstOfSeveralAndHidesWithoutALink() {
        // The adapter is used directly, with no activity, to bind one holder twice.
        FileMsgAdapter adapter = new FileMsgAdapter();
        android.content.Context context = RuntimeEnvironment.getApplication();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(context, new android.widget.FrameLayout(context));
        TextView file = holder.itemView.findViewById(R.id.tv_file_name);
        // SysMsg takes the files as a JSON array plus a link; here there are two files and a link,
        // and the row shows only the first file's name.
        adapter.bindViewHolder(holder, new SysMsg(0L, "m7", "2024-05-08 08:00:00", "两份文件", "见附件", "调度中心",
                "[{\"id\":\"f1\",\"name\":\"装货清单.pdf\",\"suffix\":\"pdf\"},{\"id\":\"f2\",\"name\":\"路线.ppt\",\"suffix\":\"ppt\"}]",
                false, "https://example.com/files/f1.pdf"));
        assertEquals(View.VISIBLE, file.getVisibility());
        assertEquals("装货清单.pdf", file.getText().toString());
        // The same row for a message whose files have no link: no file row, not the last message's.
        adapter.bindViewHolder(holder, new SysMsg(0L, "m8", "2024-05-08 09:00:00", "无链接", "内容", "调度中心",
                "[{\"id\":\"f3\",\"name\":\"旧文件.xls\",\"suffix\":\"xls\"}]", false, ""));
        assertEquals(View.GONE, file.getVisibility());
    }

    @Test
    public void attachmentOpensItsLink() throws Exception {
        StubMain stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub").toFile());
        try {
            AppConfig.serverPort = stubs.web.port();
            open();
            SysMsgFragment page = (SysMsgFragment) controller.get().pages.get(3);
            waitFor(() -> PhotoDatabase.getSysMsgBox().count() == 2);
            RecyclerView list = laidOut(page.getBinding().root.findViewById(R.id.recyclerView));
            list.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            // The pager's first child is its inner RecyclerView; it is laid out so that the page
            // at position 0 exists to be found.
            RecyclerView pages = (RecyclerView) page.pagerDialog.binding.pager.getChildAt(0);
            laidOut(pages);
            View shown = pages.getLayoutManager().findViewByPosition(0);
            TextView file = shown.findViewById(R.id.tv_file_name);
            assertEquals("装货清单.pdf", file.getText().toString());
            file.performClick();
            // The click is checked through the ACTION_VIEW intent it starts, which carries the
            // message's link as its data.
            Intent open = shadowOf(controller.get().getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://example.com/files/f1.pdf", open.getDataString());
        } finally {
            stubs.stop();
        }
    }
}
