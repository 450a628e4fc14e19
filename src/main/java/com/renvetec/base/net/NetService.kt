/*
 * Loads JSON from the server at the base_url string and maps its data field into bean types with
 * Gson. request makes the HTTP call on a new thread, expects an object shaped {"data": ...,
 * "total": n}, and posts the outcome to the main looper.
 */
package com.renvetec.base.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.renvetec.base.bean.CJintegralActivityIntegralBean
import com.renvetec.base.bean.CJntegralExchangeRecordBean
import com.renvetec.base.bean.RedPacketRecordBean
import com.renvetec.room.R
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class NetService private constructor(private val baseUrl: String) {

    fun getActivityIntegral(callback: Callback<CJintegralActivityIntegralBean>) = request("activity/integral", 1, callback)

    fun getEggExchangeRecord(page: Int, callback: Callback<List<CJntegralExchangeRecordBean>>) = request("egg/exchange/record?page=$page", page, callback)

    fun openBox(callback: Callback<CJntegralExchangeRecordBean>) = request("egg/open", 1, callback, "POST")

    /**
     * Always asks for page 1 of the given type, so callers never get later pages.
     */
    fun getRedPacketRecord(type: Int, callback: Callback<List<RedPacketRecordBean>>) = request("redpacket/record?type=$type&page=1", 1, callback)

    /** Asks off the main thread; the answer comes back on it while the callback is alive. */
    private inline fun <reified T> request(path: String, page: Int, callback: Callback<T>, method: String = "GET") {
        thread {
            val result = runCatching {
                val connection = (URL(baseUrl + path).openConnection() as HttpURLConnection).apply { requestMethod = method }
                val json = JsonParser.parseReader(connection.inputStream.reader()).asJsonObject
                // Reified T lets TypeToken keep the full type, e.g. List<RedPacketRecordBean>
                // rather than a bare List. A non-2xx status, a non-JSON body or a missing data or
                // total throws here and ends in onError.
                Pair(Gson().fromJson<T>(json["data"], object : TypeToken<T>() {}.type), json["total"].asInt)
            }
            Handler(Looper.getMainLooper()).post {
                if (callback.isAlive()) {
                    result.onFailure { callback.onError(it.toString(), it, page) }.onSuccess { (data, total) ->
                        callback.onSuccess(page, data, total)
                        // Runs after onSuccess, only when the data is an empty list, such as a
                        // page past the last one.
                        if (data is List<*> && data.isEmpty()) callback.noMore()
                    }
                }
            }
        }
    }

    companion object {
        private var instance: NetService? = null

        /**
         * The first context's base_url is kept for good; contexts passed on later calls are
         * ignored.
         */
        fun getInstance(context: Context) = instance ?: NetService(context.getString(R.string.base_url)).also { instance = it }
    }
}
