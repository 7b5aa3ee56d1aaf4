/*
 * Drives Home through Robolectric against a local GpsWebServer built from the app's data.json,
 * with permissions granted and GPS switched on before each test. startWeb can change the app
 * version or empty the points list in that data. It points both the fixedHost system property and
 * AppConfig at the server, so a test that needs other data stops the server from setUp and calls
 * startWeb again. idleFor mixes real sleeps with main-looper time so that network replies can
 * reach the main thread. companyPoints waits on the company points page until a caller's condition
 * holds, and the list, dialog and navigation checks run after that.
 */
package com.tellevan.terminal.ui.main

import android.Manifest
import android.app.Activity
import android.provider.Settings
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navi.LogisticsFragment
import app.navi.NaviFragment
import app.navi.NaviPoiFragment
import com.tellevan.terminal.ui.navi.NaviPoiMapAct
import com.amap.api.navi.AmapNaviPage
import com.tellevan.terminal.base.Logistics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.monitor.AppConfig
import app.monitor.DeviceUtils
import app.monitor.formatDateTime
import app.db.PhotoDatabase
import com.tellevan.terminal.objectbox.Location
import com.google.gson.JsonParser
import com.tellevan.terminal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GpsWebServer
import stubserver.StubMain
import java.io.InputStreamReader
import java.nio.file.Files
import java.time.Duration

/** Home's rules (pages, Back twice, the settings dialog, the update popup) and its navigation page. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var web: GpsWebServer

    /** The stub's data with the app version (type 6) set to [version]. */
    private fun startWeb(version: String, pointsKept: Boolean = true) {
        // The data is read fresh on every call, so a change made for one test never carries over
        // into the next server.
        val data = InputStreamReader(StubMain::class.java.getResourceAsStream("data.json"), Charsets.UTF_8).use {
            JsonParser.parseReader(it).asJsonObject
        }
        // Only the version of entry "6" changes. setUp serves "7", which must not count as newer
        // than the app, while updatePopupOnlyForANewerVersion serves "8" to get the popup.
        data.getAsJsonObject("versions").getAsJsonObject("6").addProperty("version", version)
        // With pointsKept = false the points become an empty array, the case
        // noCompanyPointsEndsTheLoading checks.
        if (!pointsKept) data.add("pois", com.google.gson.JsonArray())
        // The port is read back through web.port() rather than fixed here, and each server gets
        // its own temporary store directory.
        web = GpsWebServer(data, 0, Files.createTempDirectory("stub-store").toFile())
        // Both the fixedHost property and AppConfig's host and port are set, so requests reach
        // this server by either route.
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + web.port())
        AppConfig.serverHost = "127.0.0.1"
        AppConfig.serverPort = web.port()
        AppConfig.carId = "1001"
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // GPS starts enabled; only the second half of companyPointsListNarrowAndNavigate turns it
        // off.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        startWeb("7")
        // Storing isIgnore as true keeps the settings dialog out of every test except
        // settingsDialogShowsUntilIgnoreIsStored, which stores false first.
        DeviceUtils.put(true, "isIgnore")
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property keep the next test from reaching this
        // test's data.
        web.stop()
        System.clearProperty("terminal.fixedHost")
    }

    private fun idleFor(ms: Long) {
        // Time passes in 50 ms steps and any remainder is dropped, so 700 ms gives 14 steps and 30
        // ms gives none. Each real sleep lets background work such as network calls finish before
        // the looper runs what they posted.
        for (i in 0 until ms / 50) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun back(home: HomeActivity) {
        // A full down and up pair is sent, the way a real key press arrives.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun eachBottomItemShowsItsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home opens on page 0, so h_1 comes last: checked first, it would pass without any
        // switch, while checked last it proves the way back from page 4. mapOf keeps this order.
        val pages = mapOf(R.id.h_2 to 1, R.id.h_3 to 2, R.id.h_4 to 3, R.id.h_5 to 4, R.id.h_1 to 0)
        for ((item, page) in pages) {
            home.binding.bottomNav.selectedItemId = item
            assertEquals(page, home.binding.viewPager.currentItem)
        }
    }

    @Test
    fun locationPageShowsTheTimeOfTheNewestFix() {
        val box = PhotoDatabase.locationBox
        // Earlier locations are removed so that only the two below decide the result. Each is put
        // with id 0, so ObjectBox gives it a new id.
        box.removeAll()
        // The newer fix lies further south, so an order by latitude would pick the older one.
        box.put(Location(0L, 1_700_000_000_000L, 31.0, 121.0, 31.0, 121.0, "旧"))
        // The two times are 600,000 ms (ten minutes) apart, and the expected text is the later
        // time passed through formatDateTime.
        box.put(Location(0L, 1_700_000_600_000L, 22.5, 113.9, 22.5, 113.9, "新"))
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Idling lets the page's load of the newest location post its result before the text
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            val text = home.firstPageLazy.value.binding.lastTimeText.text.toString()
            assertEquals("最后定位时间：" + 1_700_000_600_000L.formatDateTime(), text)
        } finally {
            // The box is emptied again even when an assert fails, so these locations never reach
            // other tests.
            box.removeAll()
        }
    }

    @Test
    fun backTwiceQuicklyQuitsOnceDoesNot() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The two presses run back to back with no time advanced, so the second falls inside
        // whatever window the first one opens.
        back(home)
        assertFalse(home.isFinishing)
        back(home)
        assertTrue(home.isFinishing)
    }

    @Test
    fun settingsDialogShowsUntilIgnoreIsStored() {
        DeviceUtils.put(false, "isIgnore")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The dialog comes after a delay, so 700 ms pass before it is looked up by its tag.
        idleFor(700)
        val dialog = home.supportFragmentManager.findFragmentByTag("app_dialog") as CusDialog
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(DeviceUtils.getBoolean("isIgnore"))
        // A second Home reads the stored flag, so no dialog with that tag appears.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(700)
        assertNull(again.supportFragmentManager.findFragmentByTag("app_dialog"))
    }

    @Test
    fun updatePopupOnlyForANewerVersion() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With "7" on the server, no popup shows within 1.5 s. isInitialized is checked first so
        // that the check itself never creates the popup.
        idleFor(1500)
        assertFalse(home.updatePopupLazy.isInitialized() && home.updatePopupLazy.value.isShowing)
        web.stop()
        // A server with version "8" replaces the old one before the second Home starts.
        startWeb("8")
        val newer = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var shown = false
        // Up to 60 steps of 50 ms, three seconds in all, are allowed for the version check to
        // answer and show the popup.
        for (i in 0 until 60) {
            idleFor(50)
            shown = newer.updatePopupLazy.isInitialized() && newer.updatePopupLazy.value.isShowing
            if (shown) break
        }
        assertTrue(shown)
        val popup = newer.updatePopupLazy.value
        assertEquals("修复已知问题", popup.binding.tvUpdateDesc.text.toString())
        assertNotNull(popup.binding.tvVersionName.text)
    }

    /** Home's company points page, once [loaded] holds (5 s at most). */
    private fun companyPoints(home: HomeActivity, loaded: (LogisticsFragment) -> Boolean): LogisticsFragment {
        // Item h_3 shows page index 2, as eachBottomItemShowsItsPage also expects.
        home.binding.bottomNav.selectedItemId = R.id.h_3
        shadowOf(Looper.getMainLooper()).idle()
        val points = (home.pages[2] as NaviFragment).items[0] as LogisticsFragment
        // If the condition never holds, the page is still returned after 100 steps, and the
        // caller's asserts then fail.
        for (i in 0 until 100) {
            idleFor(50)
            if (loaded(points)) break
        }
        return points
    }

    @Test
    fun companyPointsListNarrowAndNavigate() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The server's data holds two company points, in this order.
        val points = companyPoints(home) { it.getAdapter().items.size == 2 }
        assertEquals(listOf("一号仓库", "加油站"), points.getAdapter().items.map { (it as Logistics).name })
        // Typing a filter narrows the same adapter in place to the matching names.
        points.binding!!.editText.setText("仓库")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("一号仓库"), points.getAdapter().items.map { (it as Logistics).name })
        val list = points.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and a layout, the list binds no rows and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the row opens a dialog, and its navigation button hands the chosen point to
        // AmapNaviPage as the end.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.amap_navi_id).performClick()
        assertEquals("一号仓库", AmapNaviPage.getInstance().params.end.name)

        // GPS off: the tap opens the location settings; back with GPS still off, they are not opened again.
        shadowOf(home.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Each read pops one started activity, so this loop empties the queue and the next read
        // sees only what the second tap starts.
        while (shadowOf(home).nextStartedActivityForResult != null) { }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        // The settings screen comes back cancelled while GPS is still off.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }

    @Test
    fun noCompanyPointsEndsTheLoading() {
        web.stop()
        startWeb("7", pointsKept = false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The wait is on the toast rather than on a count, since an empty list never changes size.
        val points = companyPoints(home) { ShadowToast.getTextOfLatestToast() == "没有数据！" }
        assertEquals("没有数据！", ShadowToast.getTextOfLatestToast())
        // The loading flag must be false once the empty answer arrives, not left on.
        assertEquals(false, points.viewModel.loadingLive.value)
    }

    @Test
    fun nearbyCategoryOpensTheMap() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNav.selectedItemId = R.id.h_3
        // The nearby button switches the navigation page to its second item, the category list.
        home.findViewById<View>(R.id.rb_navi_nearby).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nearby = (home.pages[2] as NaviFragment).items[1] as NaviPoiFragment
        val list = nearby.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        // Only the row's iv_go view is clicked, not the whole row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_go).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = shadowOf(home).nextStartedActivity
        assertEquals(NaviPoiMapAct::class.java.name, map.component!!.className)
        // The map screen gets the first category's name as its title.
        assertEquals("美食", map.getStringExtra("Title"))
    }
}
