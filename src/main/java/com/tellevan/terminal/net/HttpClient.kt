package com.tellevan.terminal.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import app.monitor.AppUtils
import app.monitor.JsonUtils
import app.monitor.DeviceUtils.logError

import com.tellevan.terminal.R
import com.tellevan.terminal.base.HBaseBean

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Only one instance exists, and params persist between requests until isClear, isClearParams or
 * isLogin empties them.
 */
class HttpClient private constructor() {
    private lateinit var mHttpClient: OkHttpClient
    /**
     * Set only by the post, postQuery, postUrl, postBody and get builders; calling a callback
     * method before any of them throws UninitializedPropertyAccessException.
     */
    private lateinit var mRequest: Request
    private val params: HashMap<String, Any> by lazy { createParams() }

    /**
     * Replaces any earlier value for the same key. Values must be Strings, since every request
     * builder casts them with as String.
     */
    fun add(key: String, value: Any): HttpClient {
        params[key] = value
        return this
    }

    fun add(map: Map<String, Any>): HttpClient {
        this.params.putAll(map)
        return this
    }

    private fun getUrl(url: String, params: Map<String, Any>): String {
        val builder = url.toHttpUrl().newBuilder()
        if (params.isNotEmpty()) {
            val keySet = params.keys
            for (k in keySet) {
                // A non-String value fails here with ClassCastException.
                val value = params[k] as String
                // 名称与值编码后依次追加到查询参数
                builder.addQueryParameter(k, value)
            }
        }
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val baseUrlBuilder = p_2()
        baseUrlBuilder.c(null, url)
        val builder = baseUrlBuilder.a().f()
        if (params.isNotEmpty()) {
            val keySet = params.keys
            for (k in keySet) {
                // A non-String value fails here with ClassCastException.
                val value = params[k] as String
                // 名称与值编码后依次追加到查询参数
                if (builder.g == null) {
                    builder.g = ArrayList()
                }
                builder.g!!.add(T2.b_2.b(k, 0, 0, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", null, 219))
                builder.g!!.add(T2.b_2.b(value, 0, 0, " !\"#\$&'(),/:;<=>?@[]\\^`{|}~", null, 219))
            }
        }
        return builder.a().h
        */
        return builder.build().toString()
    }

    @Throws(FileNotFoundException::class)
    fun getBodyByPath(path: Uri): RequestBody {
        val stream: InputStream?
        val app = AppUtils.app ?: throw ExceptionInInitializerError("AppContext 没有初始化")
        stream = app.contentResolver.openInputStream(path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded.
        var bitmap = BitmapFactory.decodeStream(stream, null, options)
        val decodeStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, decodeStream)
        val bitmapdata = decodeStream.toByteArray()
        logError("decodeStream===   ${bitmapdata.size}")
        //先关闭输入流
        try {
            stream?.close()
        } catch (ignored: Exception) {
        }
        val bitmapWidth = options.outWidth //  Bitmap 图片实际宽度
        val bitmapHeight = options.outHeight //  Bitmap 图片实际高度
        // Both sizes stay -1 when the stream can't be decoded, and then resampling is skipped.
        if (bitmapWidth != -1 && bitmapHeight != -1) {
            // Landscape 1920x1080 gives 1920/480 = 4, so the result is about 480x270. Portrait
            // 1080x2400 gives 2400/800 = 3. A 700x400 image truncates 1.45 to 1, and square images
            // always get 1.
            val scale = if (bitmapWidth > bitmapHeight && bitmapWidth > 480f) {
                //按宽度缩小
                (bitmapWidth / 480f).toInt()
            } else if (bitmapWidth < bitmapHeight && bitmapHeight > 800f) {
                // 按高度缩小
                (bitmapHeight / 800f).toInt()
            } else {
                1
            }
            val inSampleSize = if (scale > 0) scale else 1
            //解析裁剪过后的图片
            val sampleOptions = BitmapFactory.Options()
            sampleOptions.inSampleSize = inSampleSize
            // A new stream is opened because the bounds pass already read the first one.
            val stream = app.contentResolver.openInputStream(path)
            bitmap = BitmapFactory.decodeStream(stream, null, sampleOptions)

            //再次关闭输入流
            try {
                stream?.close()
            } catch (ignored: Exception) {
            }
            // 质量压缩
            bitmap = AppUtils.compressBitmap(bitmap)
        }
        // This runs on every path, including when the bounds could not be read.
        bitmap = AppUtils.compressBitmap(bitmap)
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect. A null bitmap leaves the array
        // empty.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        val mediaType = "image/png".toMediaType()
        val length = byteArray.size
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val mediaType = w.d_2.w("image/png")
        val length = byteArray.size
        U2.b_2.c(byteArray.size, 0, length)
        return B_2(mediaType, length, byteArray)
        */
        return byteArray.toRequestBody(mediaType, 0, length)
    }


    fun stringCallback(httpCallback: HttpCallback) {
        mHttpClient.newCall(mRequest).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                httpCallback.error(e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val status = response.code
                // Only a status in 200..299 with a non-null body reaches success. Everything else
                // reports the fixed failure message.
                if (status in 200..299) {
                    response.body?.let {
                        httpCallback.success(it.string())
                        // Returning here skips the fallback error, so exactly one callback fires
                        // per response.
                        return
                    }
                }
                httpCallback.error("调用接口失败")
            }
        })
    }

    /**
     * // HBaseBean 会Gson解析的 ，如果想用String进行解析 参考stringCallback 字段类型确定要与json一致。
     */
    fun callback(httpCallback: HttpCallback) {
        mHttpClient.newCall(mRequest).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                logError("----HBaseBean---${e}")
                httpCallback.error(e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val status = response.code
                if (status in 200..299) {
                    response.body?.let {
                        val json = it.string()
                        val bean = JsonUtils.gson.fromJson<HBaseBean>(json, HBaseBean::class.java)
                        // Status 1 is success, -1 and -2 go to codeError with the status, and any
                        // other status reports result as text.
                        if (bean.status == 1)
                            // If result is null, success receives null.
                            httpCallback.success(bean.result?.toString())
                        else {
                            if (bean.status == -1 || bean.status == -2) {
                                // The message depends only on whether result is present. The
                                // result text itself is not passed on.
                                val res =
                                    if (bean.result != null) {
                                        R.string.error_response
                                    } else {
                                        R.string.error_no_response
                                    }

                                // This throws inside the response handler, not when the request is
                                // built, if AppUtils.app was never set.
                                val app =
                                    AppUtils.app ?: throw ExceptionInInitializerError("AppContext 没有初始化")
                                httpCallback.codeError(app.getString(res), bean.status)
                            } else {

                                if (bean.result != null)
                                    httpCallback.error(bean.result.toString())
                                else {
                                    val app =
                                        AppUtils.app ?: throw ExceptionInInitializerError("AppContext 没有初始化")
                                    httpCallback.error(app.getString(R.string.error_no_response))
                                }
                            }
                        }
                        return
                    }
                }
                httpCallback.error("调用接口失败")
            }
        })
    }

    /**
     * Params are form-encoded in HashMap iteration order, not insertion order.
     */
    fun post(path: String): HttpClient {
        val charset = Charset.forName("UTF-8")
        val formBuilder = FormBody.Builder(charset)
        //遍历集合 重新得到表单提交的requestbody对象
        for (key in params.keys) {
            //取得key对应的value值
            val value = params[key] as String
            formBuilder.add(key, value)
        }
        val formBody = formBuilder.build()
        val requestBuilder = Request.Builder()
        // baseUrl is prefixed here, while postUrl uses its url as given.
        requestBuilder.url(UrlConstants.INSTANCE.baseUrl + path + "?")
        requestBuilder.method("POST", formBody)
        mRequest = requestBuilder.build()
        println(mRequest.url)
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val charset = Charset.forName("UTF-8")
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        //遍历集合 重新得到表单提交的requestbody对象
        for (key in params.keys) {
            //取得key对应的value值
            val value = params[key] as String
            names.add(T2.b_2.b(key, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", charset, 83))
            values.add(T2.b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", charset, 83))
        }
        val formBody = m_2(names, values)
        val requestBuilder = J.d_2(2)
        // baseUrl is prefixed here, while postUrl uses its url as given.
        requestBuilder.t(UrlConstants.baseUrl + path + "?")
        requestBuilder.k("POST", formBody)
        mRequest = requestBuilder.d()
        println(mRequest.a.i())
        */
        return this
    }

    /**
     * Params are ignored and the body is empty, so any query must already be in url.
     */
    fun postQuery(url: String): HttpClient {
        val emptyBody = "".toRequestBody()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("POST", emptyBody)
        mRequest = requestBuilder.build()
        println(mRequest.url)
        return this
    }

    fun postUrl(url: String): HttpClient {
        val charset = Charset.forName("UTF-8")
        val formBuilder = FormBody.Builder(charset)
        //遍历集合 重新得到表单提交的requestbody对象
        for (key in params.keys) {
            //取得key对应的value值
            val value = params[key] as String
            formBuilder.add(key, value)
        }
        val formBody = formBuilder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url + "?")
        requestBuilder.method("POST", formBody)
        mRequest = requestBuilder.build()
        println(mRequest.url)
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val charset = Charset.forName("UTF-8")
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        //遍历集合 重新得到表单提交的requestbody对象
        for (key in params.keys) {
            //取得key对应的value值
            val value = params[key] as String
            names.add(T2.b_2.b(key, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", charset, 83))
            values.add(T2.b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", charset, 83))
        }
        val formBody = m_2(names, values)
        val requestBuilder = J.d_2(2)
        requestBuilder.t(url + "?")
        requestBuilder.k("POST", formBody)
        mRequest = requestBuilder.d()
        println(mRequest.a.i())
        */
        return this
    }

    /**
     * Each param becomes a text part, and the file is appended last under photoKey.
     */
    fun postBody(photoKey: String, filePath: String, url: String): HttpClient {
        val file = File(filePath)
        val fileBody = file.asRequestBody("image/png".toMediaType())
        // Each call gets its own boundary derived from a fresh random UUID.
        val boundary = UUID.randomUUID().toString()

        val type = MultipartBody.FORM
        if (type.type != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        val parts = buildList {
            //遍历集合 重新得到表单提交的requestbody对象
            for (key in params.keys) {
                //取得key对应的value值
                val value = params[key] as String
                add(MultipartBody.Part.createFormData(key, null, value.toRequestBody()))
            }
            add(MultipartBody.Part.createFormData(photoKey, "image_body.jpg", fileBody))
        }
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val formBody = MultipartBody.Builder(boundary).setType(type).apply { parts.forEach { addPart(it) } }.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url + "?")
        requestBuilder.method("POST", formBody)
        mRequest = requestBuilder.build()
        println(mRequest.url)
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val file = File(filePath)
        val bean = A_2(w.d_2.w("image/png"), file)
        // Each call gets its own boundary derived from a fresh random UUID.
        val boundary = y2_2.u(UUID.randomUUID().toString())

        val type = v_2.e
        if (type.b != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        val parts = buildList {
            //遍历集合 重新得到表单提交的requestbody对象
            for (key in params.keys) {
                //取得key对应的value值
                val value = params[key] as String
                add(z1.f_2.f(key, null, b3.d_2.f(value)))
            }
            add(z1.f_2.f(photoKey, "image_body.jpg", bean))
        }
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val formBody = v_2(boundary, type, U2.b_2.x(parts))
        val requestBuilder = J.d_2(2)
        requestBuilder.t(url + "?")
        requestBuilder.k("POST", formBody)
        mRequest = requestBuilder.d()
        println(mRequest.a.i())
        */
        return this
    }


    @Throws(FileNotFoundException::class)
    fun postBody(photoKey: String, uri: Uri, url: String): HttpClient {
        val boundary = UUID.randomUUID().toString()

        val type = MultipartBody.FORM
        if (type.type != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        val parts = buildList {
            //遍历集合 重新得到表单提交的requestbody对象
            for (key in params.keys) {
                //取得key对应的value值
                val value = params[key] as String
                add(MultipartBody.Part.createFormData(key, null, value.toRequestBody()))
            }
            getBodyByPath(uri)?.let { add(MultipartBody.Part.createFormData(photoKey, "image_body.jpg", it)) }
        }
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val formBody = MultipartBody.Builder(boundary).setType(type).apply { parts.forEach { addPart(it) } }.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(url + "?")
        requestBuilder.method("POST", formBody)
        mRequest = requestBuilder.build()
        println(mRequest.url)
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val boundary = y2_2.u(UUID.randomUUID().toString())

        val type = v_2.e
        if (type.b != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        val parts = buildList {
            //遍历集合 重新得到表单提交的requestbody对象
            for (key in params.keys) {
                //取得key对应的value值
                val value = params[key] as String
                add(z1.f_2.f(key, null, b3.d_2.f(value)))
            }
            getBodyByPath(uri)?.let { add(z1.f_2.f(photoKey, "image_body.jpg", it)) }
        }
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val formBody = v_2(boundary, type, U2.b_2.x(parts))
        val requestBuilder = J.d_2(2)
        requestBuilder.t(url + "?")
        requestBuilder.k("POST", formBody)
        mRequest = requestBuilder.d()
        println(mRequest.a.i())
        */
        return this
    }

    fun postJson(path: String): HttpClient {
        return this
    }

    fun get(path: String): HttpClient {
        // Params go into the query string, so every value must be a String.
        val url = getUrl(UrlConstants.INSTANCE.baseUrl + path + "?", params)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("GET", null)
        mRequest = requestBuilder.build()
        return this
    }

    fun initHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of every call.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor)
        // 连接、读、写超时
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // Calling this again replaces the client used by later requests.
        mHttpClient = builder.build()
        /* Not compiled: written against OkHttp's internals; the OkHttp calls above do the same.
        val builder = w_2()
        builder.c.add(interceptor1)
        // 连接、读、写超时
        builder.r = U2.b_2.b()
        builder.s = U2.b_2.b()
        builder.t = U2.b_2.b()
        // Calling this again replaces the client used by later requests.
        mHttpClient = x_2(builder)
        */
        return mHttpClient
    }

    fun isClearParams(): HttpClient {
        params.clear()
        return this
    }

    fun isClear(): HttpClient {
        params.clear()
        return this
    }

    /**
     * All earlier params are dropped, so add calls must come after this one.
     */
    fun isLogin(): HttpClient {
        params.clear()

        if (UrlConstants.INSTANCE.sessionId.isEmpty()) {
            // This signals a missing login, not a null value, and it is thrown before any request
            // is built.
            throw NullPointerException("请先登录")
        }
        params["sessionId"] = UrlConstants.INSTANCE.sessionId
        return this
    }


    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first access still creates a
         * single client.
         */
        val instance: HttpClient by lazy { createInstance() }

        private fun createInstance(): HttpClient {
            val httpManager = HttpClient()
            httpManager.initHttpClient()
            return httpManager
        }

        private fun createParams(): HashMap<String, Any> = HashMap()
    }
}
