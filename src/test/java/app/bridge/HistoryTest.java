/*
 * Robolectric drives the history screen of HomeActivity end to end: setUp seeds three location
 * rows, open() grants permissions, starts the activity and moves to the second page, and each test
 * then picks a tab, forces a RecyclerView layout and checks rows, started intents, map objects and
 * stored entities. The photo and video tests start a local stub server, point AppConfig at it, and
 * poll the database with waitFor because uploads finish off the main thread. All three boxes are
 * emptied before and after each test, so counts always start from the seeded state.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellevan.terminal.ui.main.HomeActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.tellevan.terminal.R;
import com.tellevan.terminal.databinding.FragmentLocaMapBinding;
import com.tellevan.terminal.objectbox.Location;
import com.tellevan.terminal.objectbox.Photo;
import com.tellevan.terminal.objectbox.Video;
import com.tellevan.terminal.ui.LocationDialogAct;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.db.PhotoDatabase;
import app.media.FtpCredentials;
import app.monitor.AppConfig;
import app.monitor.DailyStats;
import app.player.PlayState;
import app.player.TrackPlayer;
import app.ui.click.ImagePreviewPopup;
import stubserver.StubMain;

/** The history page: sent locations, track playback, photos and videos, fed from the stored rows. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Set by open(); tearDown tears it down only when non-null, and the playback test sets it to
     * null after destroying the activity itself.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * The fragment read from the activity's secondPageLazy after the click in open(); tabs and
     * pages are reached through it.
     */
    private HomeFragment home;

    @Before
    public void setUp() {
        // Clearing first keeps the item counts exact even when rows from an earlier run are still
        // stored.
        PhotoDatabase.getLocationBox().removeAll();
        PhotoDatabase.getPhotoBox().removeAll();
        PhotoDatabase.getVideoBox().removeAll();
        // Row i gets the base time plus i minutes and coordinates 22.5 + i/100, 113.9 + i/100, so
        // row 3 is the newest, at 22.53, 113.93, which is what the location test expects first.
        for (int i = 1; i <= 3; i++) {
            PhotoDatabase.getLocationBox().put(new Location(0L, 1_700_000_000_000L + i * 60_000L, 22.5 + i / 100.0, 113.9 + i / 100.0,
                    22.5 + i / 100.0, 113.9 + i / 100.0, "深圳 " + i));
        }
    }

    @After
    public void tearDown() {
        // Null when open() never ran or when the test already destroyed the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        PhotoDatabase.getLocationBox().removeAll();
        PhotoDatabase.getPhotoBox().removeAll();
        PhotoDatabase.getVideoBox().removeAll();
    }

    private void open() {
        // Permissions are granted before setup() so they are already held when the activity is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The looper is drained before the click on h_2 and again after it, so posted work has run
        // before secondPageLazy is read.
        idle();
        controller.get().findViewById(R.id.h_2).performClick();
        idle();
        home = controller.get().secondPageLazy.getValue();
    }

    /**
     * Runs main-looper tasks that are due within the next second, so posts delayed by up to one
     * second also execute.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * RecyclerView creates no child views until it is measured and laid out; forcing an exact
     * 480x1600 pass makes getChildAt return rows, and it is called again after data changes to
     * rebind them.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private void tab(int radio) {
        // Clicks a radio button in the home layout, then drains the looper so the page switch
        // completes before the caller reads pages.
        home.getBinding().root.findViewById(radio).performClick();
        idle();
    }

    @Test
    public void locationsNewestFirstAndRowOpensTheMap() {
        open();
        TrackTabsFragment tracks = (TrackTabsFragment) home.firstTab.getValue();
        ListFragment list = (ListFragment) tracks.firstTab.getValue();
        RecyclerView rows = laidOut(list.getBinding().recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The first child is row 3, the newest, so the list is ordered newest first.
        assertEquals("位置: 深圳 3", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());

        // The go icon must start LocationDialogAct, carrying that row's latitude, 22.53.
        rows.getChildAt(0).findViewById(R.id.iv_go).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LocationDialogAct.class.getName(), started.getComponent().getClassName());
        assertEquals(22.53, started.getDoubleExtra("lat", 0), 1e-9);

        // Built from the captured intent, so the dialog gets the same extras; it must place one
        // marker at longitude 113.93 and aim the camera at its target.
        LocationDialogAct dialog = Robolectric.buildActivity(LocationDialogAct.class, started).setup().get();
        assertEquals(1, dialog.mAMap.markers.size());
        assertEquals(113.93, dialog.mAMap.markers.get(0).position.longitude, 1e-9);
        assertEquals(dialog.target, dialog.mAMap.camera.target);
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isFinishing());
        // A second instance checks that a click on the root view also finishes the dialog, not
        // only the close icon.
        LocationDialogAct again = Robolectric.buildActivity(LocationDialogAct.class, started).setup().get();
        again.getBinding().getRoot().performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void playbackDrawsTheTrackPlaysAndResets() throws Exception {
        // A 1 ms step lets the three-point track finish within the polling loop below, which waits
        // at most 200 x 10 ms.
        TrackPlayer.stepMillis = 1;
        open();
        tab(R.id.rb_track);
        TrackTabsFragment tracks = (TrackTabsFragment) home.firstTab.getValue();
        tracks.getBinding().root.findViewById(R.id.rb_loc_playback).performClick();
        idle();
        TrackPlaybackFragment playback = (TrackPlaybackFragment) tracks.pages.get(1);
        FragmentLocaMapBinding views = playback.getBinding();
        AMap map = playback.map;
        assertEquals(1, map.polylines.size());
        assertEquals(3, map.polylines.get(0).options.points.size());
        // Car, start and end.
        assertEquals(3, map.markers.size());
        // Three points give a progress maximum of 2, as indices run 0 to 2.
        assertEquals(2, views.progressBar.getMax());
        // Before playing, the address is row 3's and after finishing it is row 1's, so playback
        // starts at the newest point and ends at the oldest.
        assertEquals("深圳 3", views.addressText.getText().toString());

        views.playButton.performClick();
        TrackPlayer player = playback.player;
        // Playback runs off the main thread, so the state is polled; on timeout the loop just ends
        // and the assert after it fails.
        for (int i = 0; i < 200 && player.state != PlayState.FINISH; i++) {
            Thread.sleep(10);
        }
        assertEquals(PlayState.FINISH, player.state);
        // Drains UI updates posted by the player before the progress bar is read.
        idle();
        assertEquals(2, views.progressBar.getProgress());
        assertEquals("深圳 1", views.addressText.getText().toString());

        views.resetButton.performClick();
        // Reset is checked without idling: index, progress and address return to the start
        // synchronously.
        assertEquals(0, player.index);
        assertEquals(0, views.progressBar.getProgress());
        assertEquals("深圳 3", views.addressText.getText().toString());

        // Leaving within 300 ms of a resume: the track is not drawn on the gone map.
        controller.pause().resume().pause().stop().destroy();
        // The activity is already destroyed, so clearing the field keeps tearDown from running its
        // lifecycle again.
        controller = null;
        // Draining after destroy runs any work the resume posted; the test passes only if that
        // work does not fail on the destroyed views.
        idle();
    }

    @Test
    public void playbackWithoutLocationsStaysEmpty() {
        // Removes the three rows setUp added, so the playback page opens with no points.
        PhotoDatabase.getLocationBox().removeAll();
        open();
        TrackTabsFragment tracks = (TrackTabsFragment) home.firstTab.getValue();
        tracks.getBinding().root.findViewById(R.id.rb_loc_playback).performClick();
        idle();
        TrackPlaybackFragment playback = (TrackPlaybackFragment) tracks.pages.get(1);
        // Reset and play on an empty track must not throw, and must draw no polyline and leave the
        // address empty.
        playback.getBinding().resetButton.performClick();
        playback.getBinding().playButton.performClick();
        idle();
        assertEquals(0, playback.map.polylines.size());
        assertEquals("", playback.getBinding().addressText.getText().toString());
    }

    /**
     * Writes size zero bytes to a file in a video folder under the app's external files dir,
     * creating the folder; the returned path is stored in the entity and later checked for
     * existence.
     */
    private static File file(String name, int size) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "video");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, draining the looper each round so
     * background results reach the UI; on timeout it returns quietly and the following assertions
     * fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        idle();
    }

    @Test
    public void photosPreviewUploadAndDelete() throws Exception {
        StubMain stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub").toFile());
        try {
            // AppConfig is set before open() so the upload sends to the stub's port, read back
            // from stubs.web.port().
            AppConfig.serverHost = "127.0.0.1";
            AppConfig.serverPort = stubs.web.port();
            AppConfig.carId = "1001";
            // A real JPEG, as the camera writes it.
            File jpeg = file("p.jpg", 0);
            // Overwriting the empty file with a 64x48 JPEG gives the loaders a real image to
            // decode into a bitmap.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            for (int i = 0; i < 3; i++) {
                // The three rows share one file, differ in time by 1 ms, carry addresses with
                // suffixes 0 to 2, and all start not uploaded.
                PhotoDatabase.getPhotoBox().put(new Photo(0L, 1_700_000_000_000L + i, jpeg.getPath(), 12, 30, 90, false, 22.5, 113.9, 22.5, 113.9, "仓库" + i));
            }
            open();
            // Set to 3 after open() so the delete below can be checked to bring it down to 2.
            DailyStats.photoCount = 3;
            tab(R.id.rb_photo);
            PhotoFragment photos = (PhotoFragment) home.pages.get(1);
            RecyclerView rows = laidOut(photos.getBinding().recyclerView);
            assertEquals(3, rows.getAdapter().getItemCount());

            // Each row shows its photo, and so does the preview.
            ImageView thumb = rows.getChildAt(0).findViewById(R.id.iv_photo);
            // Thumbnails load asynchronously, so the drawable is polled before its type is
            // checked.
            waitFor(() -> thumb.getDrawable() != null);
            assertTrue(thumb.getDrawable() instanceof BitmapDrawable);
            rows.getChildAt(0).performClick();
            ImagePreviewPopup preview = (ImagePreviewPopup) photos.previewPopupLazy.getValue();
            assertTrue(preview.isShowing());
            waitFor(() -> preview.binding.photoView.getDrawable() != null);
            assertTrue(preview.binding.photoView.getDrawable() instanceof BitmapDrawable);
            preview.dismiss();

            // Upload: the stub gets the photo with its fields and the row is marked.
            rows.getChildAt(0).findViewById(R.id.upload).performClick();
            // The stored flag is polled rather than the UI, since the upload completes off the
            // main thread.
            waitFor(() -> PhotoDatabase.getPhotoBox().getAll().get(0).isUpload());
            assertEquals(1, stubs.web.photos.size());
            assertEquals("仓库0", stubs.web.photos.get(0).get("addr"));
            assertEquals("1001", stubs.web.photos.get(0).get("carId"));
            assertEquals("照片上传成功", ShadowToast.getTextOfLatestToast());
            // Laying out again rebinds the row, which now hides its upload button.
            assertEquals(View.GONE, laidOut(rows).getChildAt(0).findViewById(R.id.upload).getVisibility());

            // A second fast tap is ignored.
            Thread.sleep(600);
            // The 600 ms wait above keeps this tap from counting as fast after the earlier upload;
            // the immediate second tap is the fast one, so the stub ends with two photos, not
            // three.
            rows.getChildAt(1).findViewById(R.id.upload).performClick();
            rows.getChildAt(1).findViewById(R.id.upload).performClick();
            waitFor(() -> PhotoDatabase.getPhotoBox().getAll().get(1).isUpload());
            assertEquals(2, stubs.web.photos.size());

            // Server down: the failure is said and the photo stays not uploaded.
            stubs.stop();
            // Waiting again keeps this tap from being dropped as a fast repeat, so the failure
            // comes from the stopped server.
            Thread.sleep(600);
            laidOut(rows).getChildAt(2).findViewById(R.id.upload).performClick();
            // String.valueOf turns a missing toast into the text "null", so the predicate never
            // throws.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("照片上传失败"));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("照片上传失败"));
            assertFalse(PhotoDatabase.getPhotoBox().getAll().get(2).isUpload());

            // Delete: row and entity go, the count drops, the file stays.
            laidOut(rows).getChildAt(0).findViewById(R.id.item_select).performClick();
            idle();
            assertEquals(2, rows.getAdapter().getItemCount());
            assertEquals(2, PhotoDatabase.getPhotoBox().count());
            // Deleting a photo lowers DailyStats.photoCount from 3 to 2.
            assertEquals(2, DailyStats.photoCount);
            assertTrue(jpeg.exists());
        } finally {
            // Runs even when an assertion fails; in the photo test the stub was already stopped
            // above, so stop() is called twice.
            stubs.stop();
        }
    }

    @Test
    public void videosPlayUploadAndDelete() throws Exception {
        StubMain stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub").toFile());
        try {
            AppConfig.carId = "1001";
            AppConfig.ftpHost = "127.0.0.1";
            AppConfig.ftpPort = stubs.ftp.port();
            // The upload's FTP user and password are set on this shared lazy instance before the
            // activity opens.
            FtpCredentials ftp = (FtpCredentials) FtpCredentials.lazyInstance.getValue();
            ftp.user = "terminal";
            ftp.password = "ftp123";
            File mp4 = file("240315083005.mp4", 40_000);
            // The video's name is the file name, and the upload must land under the carId folder
            // with that name, where its 40,000-byte length is checked.
            PhotoDatabase.getVideoBox().put(new Video(0L, 1_700_000_000_000L, mp4.getName(), mp4.getPath(), 12, false, "一号仓库"));
            open();
            tab(R.id.rb_video);
            VideoFragment videos = (VideoFragment) home.pages.get(2);
            RecyclerView rows = laidOut(videos.getBinding().recyclerView);
            assertEquals(1, rows.getAdapter().getItemCount());

            // Tapping a row starts a view intent for video/mp4 with a content URI rather than a
            // file path.
            rows.getChildAt(0).performClick();
            Intent play = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, play.getAction());
            assertEquals("video/mp4", play.getType());
            assertEquals("content", play.getData().getScheme());

            rows.getChildAt(0).findViewById(R.id.upload).performClick();
            File sent = new File(stubs.ftp.home, "1001/" + mp4.getName());
            waitFor(() -> PhotoDatabase.getVideoBox().getAll().get(0).isUpload());
            assertEquals(40_000, sent.length());
            assertEquals(View.GONE, laidOut(rows).getChildAt(0).findViewById(R.id.upload).getVisibility());

            // Unlike a photo, deleting a video also removes its file from disk and empties the
            // adapter's items.
            laidOut(rows).getChildAt(0).findViewById(R.id.item_select).performClick();
            idle();
            assertEquals(0, videos.getAdapter().items.size());
            assertEquals(0, PhotoDatabase.getVideoBox().count());
            assertFalse(mp4.exists());
        } finally {
            stubs.stop();
        }
    }

    @Test
    public void playerPausesGoesOnAndResets() throws Exception {
        // A one-minute step means that after the first move to index 1 no further step happens, so
        // pause and resume can be checked while the player stays MOVING.
        TrackPlayer.stepMillis = 60_000;
        open();
        TrackTabsFragment tracks = (TrackTabsFragment) home.firstTab.getValue();
        tracks.getBinding().root.findViewById(R.id.rb_loc_playback).performClick();
        idle();
        TrackPlaybackFragment playback = (TrackPlaybackFragment) tracks.pages.get(1);
        TrackPlayer player = playback.player;
        View play = playback.getBinding().playButton;

        play.performClick();
        // Polls until the first step leaves index 0, giving up after about two seconds.
        for (int i = 0; i < 200 && player.index == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(PlayState.MOVING, player.state);
        assertEquals(1, player.index);
        // The play button toggles MOVING to PAUSE and back, each change visible at once.
        play.performClick();
        assertEquals(PlayState.PAUSE, player.state);
        play.performClick();
        assertEquals(PlayState.MOVING, player.state);
        playback.getBinding().resetButton.performClick();
        assertEquals(PlayState.RESET, player.state);
        assertEquals(0, player.index);
        // Reset returns the index to 0 and puts the marker back on the first point.
        assertEquals(player.points.get(0), player.marker.position);
    }
}
