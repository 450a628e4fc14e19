// Stand-in for the app's backend, which can't be had: an HTTP server on 127.0.0.1 keeping its state in memory,
// seeded from data.json beside it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDateTime

class BackendServer(port: Int) {

    private val state = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() {
        server.stop(0)
    }

    /** Answers {"data": ..., "total": n}, lists ten to a page; a box's cost goes into the wishing pool. */
    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val body = JsonObject()
        body.addProperty("total", 1)
        when (exchange.requestURI.path) {
            "/activity/integral" -> body.add("data", JsonObject().apply { add("fontana_cash", state["fontana_cash"]) })
            "/egg/open" -> body.add("data", openBox())
            "/egg/exchange/record" -> page(body, state.getAsJsonArray("exchange_records"), query["page"]!!.toInt())
            "/redpacket/record" -> page(body, state.getAsJsonObject("red_packets").getAsJsonArray(query["type"]), query["page"]!!.toInt())
        }
        val bytes = body.toString().toByteArray()
        exchange.sendResponseHeaders(if (body.has("data")) 200 else 404, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun page(body: JsonObject, all: JsonArray, page: Int) {
        body.add("data", JsonArray().apply { all.drop((page - 1) * 10).take(10).forEach { add(it) } })
        body.addProperty("total", all.size())
    }

    private fun openBox(): JsonObject {
        val record = JsonObject()
        record.add("gift_name", state.getAsJsonArray("prizes").shuffled()[0])
        record.add("integral", state["box_cost"])
        record.addProperty("create_time", LocalDateTime.now().toString().take(16).replace("T", " "))
        state.getAsJsonArray("exchange_records").asList().add(0, record)
        state.addProperty("fontana_cash", state["fontana_cash"].asInt + state["box_cost"].asInt)
        return record
    }
}

fun main() {
    BackendServer(8090)
}
