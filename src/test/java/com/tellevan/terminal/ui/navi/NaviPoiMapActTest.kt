/*
 * Drives NaviPoiMapAct and NaviAct under Robolectric with location permissions granted and a GPS
 * fix simulated at fixed coordinates before each test. open() starts the map page with a category
 * in the Title extra and drains the main looper so the search around the fix has returned. The
 * tests check the markers and list for a category and their narrowing by the 500 radius button,
 * the empty-result toast, the dialog after tapping a result, the tab item counts of NaviAct, and
 * the jump to the location settings when GPS is off.
 */
package com.tellevan.terminal.ui.navi

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.navi.AmapNaviPage
import com.amap.api.services.core.PoiItemV2
import com.tellevan.terminal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Nearby places: the category's search around the fix, the radius buttons, and navigating to a result. */
@RunWith(RobolectricTestRunner::class)
class NaviPoiMapActTest {
    @Before
    fun fixAtTiananmen() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before any activity is built, so the activities may read
        // the simulated location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // simulateLocation hands this fix to the provider, so the searches run around these
        // coordinates.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9087
            longitude = 116.3975
            time = System.currentTimeMillis()
        })
    }

    private fun open(title: String): NaviPoiMapAct {
        val act = Robolectric.buildActivity(NaviPoiMapAct::class.java, Intent().putExtra("Title", title)).setup().get()
        // Draining the main looper lets the search results arrive before a test reads the markers
        // and list.
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    @Test
    fun categoryFoundAroundTheFixWithMarkersAndList() {
        val act = open("美食")
        assertEquals("美食", act.binding.titleView.text.toString())
        // Two results near the fix; after the 500 radius button only one remains, in both the
        // markers and the list.
        assertEquals(2, act.map!!.markers.size)
        assertEquals(listOf("天安门东餐厅", "崇文门美食城"), act.poiAdapter.items.map { (it as PoiItemV2).title })
        act.binding.radius500Button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, act.map!!.markers.size)
        assertEquals(1, act.poiAdapter.items.size)
    }

    @Test
    fun noMatchSaysSo() {
        open("KTV")
        // This category finds nothing around the fix, so the empty_result string shows as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_result), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aResultOpensTheRoutePage() {
        val act = open("美食")
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        // The list has no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first choice in the dialog sets the route's end to the tapped result's title.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.amap_navi_id).performClick()
        assertEquals("天安门东餐厅", AmapNaviPage.getInstance().params.end.name)
        // The second choice ends in a toast here instead of opening another app.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.amap_av_id).performClick()
        assertEquals("请您先安装高德地图", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun naviActTabsAndACategory() {
        val act = Robolectric.buildActivity(NaviAct::class.java).setup().get()
        // Eight items on the first tab and seven on the second; back on the first tab, position 1
        // opens the map page with its category as Title.
        assertEquals(8, act.adapter.items.size)
        act.binding.secondTab.performClick()
        assertEquals(7, act.adapter.items.size)
        act.binding.firstTab.performClick()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = shadowOf(act).nextStartedActivity
        assertEquals(NaviPoiMapAct::class.java.name, map.component!!.className)
        assertEquals("银行", map.getStringExtra("Title"))
    }

    @Test
    fun gpsOffOpensTheLocationSettings() {
        val app = RuntimeEnvironment.getApplication()
        // GPS is switched off after the @Before fix, so tapping a category opens the location
        // settings instead of the map page.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val act = Robolectric.buildActivity(NaviAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Started for a result, so returning from the settings reaches the activity's result
        // handling.
        val settings = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        // Back with GPS still off: the settings are not opened again.
        shadowOf(act).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(act).nextStartedActivityForResult)
    }
}
