/*
 * Fetches a car's points through Api.INSTANCE.getPoiS from a StubMain server shared by the whole
 * class, then checks the search filtering of ServerInputModel. fetch() polls up to 100 times at 50
 * ms, draining the main looper, until poiLive holds a result.
 */
package ui.listener

import android.os.Looper
import com.tellevan.terminal.net.Api
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubMain
import java.nio.file.Files

/** The company points: getPoiS from the stub server, then the search box narrowing the list. */
@RunWith(RobolectricTestRunner::class)
class ServerInputModelTest {
    companion object {
        private lateinit var stubs: StubMain

        @BeforeClass @JvmStatic
        fun startServers() {
            // Started once for the class and stopped in stopServers, since each test only reads
            // from it.
            stubs = StubMain.start(0, 0, 0, Files.createTempDirectory("stub-store").toFile())
        }

        @AfterClass @JvmStatic
        fun stopServers() = stubs.stop()
    }

    private fun fetch(carId: String): ServerInputModel {
        val model = ServerInputModel()
        Api.INSTANCE.getPoiS("127.0.0.1", stubs.web.port(), carId, PoiCallback(model))
        for (i in 0 until 100) {
            if (model.poiLive.value != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return model
    }

    @Test
    fun pointsOfTheCarThenNarrowedBySearch() {
        val model = fetch("1001")
        // getOrThrow rethrows a failed call, so a network error fails here rather than at the code
        // check.
        val result = model.poiLive.value!!.getOrThrow()
        assertEquals("200", result.code)
        assertEquals(2, result.poiV.size)
        // items is filled by the test before onInput filters it.
        model.items.addAll(result.poiV)
        model.onInput("仓库")
        shadowOf(Looper.getMainLooper()).idle()
        // Of the two points, only one name contains the search text.
        assertEquals(listOf("一号仓库"), model.shownLive.value!!.map { it.name })
    }

    @Test
    fun anUnknownCarIsACodeError() {
        // An unknown car id still yields a result, carrying code -1 rather than a failure.
        assertEquals("-1", fetch("9999").poiLive.value!!.getOrThrow().code)
    }
}
