package ui.listener

import androidx.lifecycle.MutableLiveData
import app.monitor.JsonUtils
import com.tellevan.terminal.base.BaseViewModel
import com.tellevan.terminal.base.Logistics
import com.tellevan.terminal.net.HttpCallback
import java.io.IOException

/** The getPoiS answer: code "200" with the car's company points in poiV, or the server's error code. */
data class PoiResult(val code: String, val poiV: List<Logistics>)

/**
 * The company points of the navigation page: every point fetched (items) and, in shownLive, those
 * whose name holds the text typed into the search box.
 */
class ServerInputModel : BaseViewModel() {
    val poiLive = MutableLiveData<Result<PoiResult>>()
    val items = ArrayList<Logistics>()
    val shownLive = MutableLiveData<List<Logistics>>()

    fun onInput(text: String) {
        shownLive.postValue(items.filter { it.name.contains(text.trim()) })
    }
}

/** Posts the getPoiS reply to the model's poiLive: the points (the reply's list), a code error, or the failure. */
class PoiCallback(private val model: ServerInputModel) : HttpCallback() {
    override fun success(content: String) {
        model.poiLive.postValue(runCatching { PoiResult("200", JsonUtils.parseList(content, Logistics::class.java)) })
    }

    override fun error(e: String) {
        model.isLoading(false)
        model.poiLive.postValue(Result.failure(IOException(e)))
    }

    override fun codeError(content: String, code: Int) {
        model.isLoading(false)
        model.poiLive.postValue(Result.success(PoiResult(code.toString(), emptyList())))
    }
}
