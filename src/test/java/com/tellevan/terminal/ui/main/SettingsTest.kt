/*
 * Tests the settings page that Home shows for its fifth bottom item, and the voice switch in
 * SettingAct. setUp grants permissions, enables GPS and stores isIgnore so that Home shows no
 * settings dialog. It also sets the server and a 15 s interval, so each test starts from known
 * values. settingsPage opens Home and returns it together with its page at index 4.
 */
package com.tellevan.terminal.ui.main

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import app.home.ui.SettingFragment
import app.monitor.AppConfig
import app.monitor.DeviceUtils
import app.monitor.formatDurationChinese
import com.tellevan.terminal.R
import com.tellevan.terminal.servces.LocationService
import com.tellevan.terminal.ui.AgreementActivity
import com.tellevan.terminal.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings page inside Home and SettingAct: the interval rule, switching account, the agreement, the voice switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        DeviceUtils.put(true, "isIgnore")
        AppConfig.serverHost = "127.0.0.1"
        AppConfig.serverPort = 9
        // Starting from 15 makes the later choice of 30 a real change.
        AppConfig.locationInterval = 15
    }

    private fun settingsPage(): Pair<HomeActivity, SettingFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Bottom item h_5 shows page index 4.
        home.binding.bottomNav.selectedItemId = R.id.h_5
        shadowOf(Looper.getMainLooper()).idle()
        return home to home.pages[4] as SettingFragment
    }

    @Test
    fun chosenIntervalIsShownAndRestartsReporting() {
        val (home, page) = settingsPage()
        page.binding!!.tvInterval.performClick()
        // The click opens the interval dialog, and choose(30) picks 30 as a user would.
        page.dialog!!.choose(30)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, AppConfig.locationInterval)
        assertEquals(home.getString(R.string.data_upload_see, 30.formatDurationChinese()), page.binding!!.tvInterval.text.toString())
        var last: Intent? = null
        // Each read pops one started service. The loop keeps the last one until the queue is
        // empty, so the checks below see the newest start, the one made after the choice.
        while (true) last = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: break
        assertEquals(LocationService::class.java.name, last!!.component!!.className)
        // The service is started again with the new interval in its "interval" extra; 0 is the
        // default if the extra is missing.
        assertEquals(30, last.getIntExtra("interval", 0))
    }

    @Test
    fun switchAccountAndAgreementOpenTheirScreens() {
        val (home, page) = settingsPage()
        page.binding!!.tvUserAgreement.performClick()
        val agreement = shadowOf(home).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, agreement.component!!.className)
        assertEquals(home.getString(R.string.user_agreement), agreement.getStringExtra("Title"))
        // Switching account starts login and finishes Home.
        page.binding!!.tvSwitchAccount.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun voiceSwitchIsStored() {
        val act = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        // The value is read first because the stored setting may differ from run to run. The click
        // must flip it either way, both in AppConfig and under "isVoice".
        val before = AppConfig.voiceEnabled
        act.binding.voiceSwitch.performClick()
        assertEquals(!before, AppConfig.voiceEnabled)
        assertEquals(!before, DeviceUtils.getBoolean("isVoice"))
    }
}
