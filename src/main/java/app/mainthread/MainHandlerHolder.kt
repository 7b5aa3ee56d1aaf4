/*
 * Holds a main-thread handler context, built once when the object is first loaded, from an
 * asynchronous Handler obtained through reflection.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerHolder {

    @Volatile
    private var choreographer: Choreographer? = null

    // The main-looper handler context, or null when it cannot be built.
    @JvmField
    val main: AsyncHandlerContext? =
        runCatching { AsyncHandlerContext(createAsyncHandler(Looper.getMainLooper()), false) }.getOrNull()

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Calls the static createAsync(Looper) reflectively, so a missing method or a failed call
        // throws to the caller.
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }

}
