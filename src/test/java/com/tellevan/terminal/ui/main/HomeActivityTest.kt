package com.tellevan.terminal.ui.main

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import app.monitor.AppConfig
import app.monitor.DeviceUtils
import com.google.gson.JsonObject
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

/** Start (Splash to Home) and Home's rules: pages, Back twice, the settings dialog, the update popup. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var web: GpsWebServer

    /** The stub's data with the app version (type 6) set to [version]. */
    private fun startWeb(version: String) {
        val data = InputStreamReader(StubMain::class.java.getResourceAsStream("data.json"), Charsets.UTF_8).use {
            JsonParser.parseReader(it).asJsonObject
        }
        data.getAsJsonObject("versions").getAsJsonObject("6").addProperty("version", version)
        web = GpsWebServer(data, 0, Files.createTempDirectory("stub-store").toFile())
        System.setProperty("terminal.fixedHost", "http://127.0.0.1:" + web.port())
        AppConfig.serverHost = "127.0.0.1"
        AppConfig.serverPort = web.port()
        AppConfig.token = "1001"
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        startWeb("7")
        DeviceUtils.put(true, "isIgnore")
    }

    @After
    fun tearDown() {
        web.stop()
        System.clearProperty("terminal.fixedHost")
    }

    private fun idleFor(ms: Long) {
        for (i in 0 until ms / 50) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun back(home: HomeActivity) {
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun splashLogsInWithTheSavedAccountAndOpensHome() {
        DeviceUtils.put("127.0.0.1", "LOGIN_IP")
        DeviceUtils.put(web.port().toString(), "LOGIN_PORT")
        DeviceUtils.put("13800000001", "PHONE")
        DeviceUtils.put("123456", "PWD")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        for (i in 0 until 100) {
            idleFor(50)
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
        }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals("1001", AppConfig.token)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun eachBottomItemShowsItsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pages = mapOf(R.id.h_2 to 1, R.id.h_3 to 2, R.id.h_4 to 3, R.id.h_5 to 4, R.id.h_1 to 0)
        for ((item, page) in pages) {
            home.binding.bottomNav.selectedItemId = item
            assertEquals(page, home.binding.viewPager.currentItem)
        }
    }

    @Test
    fun backTwiceQuicklyQuitsOnceDoesNot() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        back(home)
        assertFalse(home.isFinishing)
        back(home)
        assertTrue(home.isFinishing)
    }

    @Test
    fun settingsDialogShowsUntilIgnoreIsStored() {
        DeviceUtils.put(false, "isIgnore")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(700)
        val dialog = home.supportFragmentManager.findFragmentByTag("app_dialog") as CusDialog
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(DeviceUtils.getBoolean("isIgnore"))
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(700)
        assertNull(again.supportFragmentManager.findFragmentByTag("app_dialog"))
    }

    @Test
    fun updatePopupOnlyForANewerVersion() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(1500)
        assertFalse(home.fourthPageLazy.isInitialized() && home.fourthPageLazy.value.isShowing)
        web.stop()
        startWeb("8")
        val newer = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var shown = false
        for (i in 0 until 60) {
            idleFor(50)
            shown = newer.fourthPageLazy.isInitialized() && newer.fourthPageLazy.value.isShowing
            if (shown) break
        }
        assertTrue(shown)
        val popup = newer.fourthPageLazy.value
        assertEquals("修复已知问题", popup.binding.tvUpdateDesc.text.toString())
        assertNotNull(popup.binding.tvVersionName.text)
    }
}
