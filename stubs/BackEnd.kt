// Stand-in for the reseller back end: an in-memory HTTP server on 127.0.0.1.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import u8.*
import ya.ApiResponse

/**
 * Serves fixed routes from in-memory lists and maps over an HTTP server on an ephemeral loopback
 * port, wrapping each result in an ApiResponse that reports failure when the route yields null.
 * Login stores an OTP; verifyOtp exchanges it for a token that /reseller then accepts.
 */
class BackEnd {
    val resellers = mutableListOf(Reseller("1", "01700000001", "Rahim", "Uddin", "rahim@example.com", 1000.0))
    val secrets = mutableMapOf("01700000001" to mutableListOf("secret"))
    val sms = mutableMapOf<String, String>()
    val transactions = mutableListOf<Transaction>()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val p = "${exchange.requestURI.query}".split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val data = answer(exchange.requestURI.path, p)
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(Gson().toJson(ApiResponse(data != null, if (data == null) "Refused" else "OK", data)).toByteArray()) }
        }
        server.start()
    }

    fun find(idOrPhone: String?) = resellers.find { it.id == idOrPhone || it.phone == idOrPhone }

    fun sendOtp(phone: String) = phone.also { sms.remove(it); sms[it] = "${(100000..999999).random()}" }

    fun answer(route: String, p: Map<String, String>): Any? = when (route) {
        "/controller" -> Controller("1.0")
        "/reseller" -> find(p["idOrPhone"])?.takeIf { p["passwordOrToken"] in secrets[it.phone]!! }
        "/login" -> find(p["mobile"])?.takeIf { secrets[it.phone]!![0] == p["password"] }?.also { sendOtp(it.phone) }
        "/verifyOtp" -> p["mobile"]?.takeIf { sms[it] == p["otp"] && sms.remove(it) != null }?.let { Otp("${UUID.randomUUID()}").also { otp -> secrets[it]!! += otp.token } }
        "/resendOtp" -> sms.keys.lastOrNull()?.let { ResendOtp(sendOtp(it)) }
        "/resellerTypes" -> listOf("Retailer", "Distributor")
        "/register" -> p["phone"]!!.takeIf { find(it) == null && find(p["referralCode"]) != null }?.let { Reseller("${resellers.size + 1}", it, p["firstName"]!!, p["lastName"]!!, p["email"]!!, 0.0) }?.also { resellers += it; secrets[it.phone] = mutableListOf(p["password"]!!) }
        "/search" -> find(p["phoneNumber"])
        "/sendMoney" -> {
            val amount = p["amount"]!!.toDoubleOrNull() ?: 0.0
            val sender = find(p["senderPhone"])
            val receiver = find(p["receiverPhone"])
            if (sender == null || receiver == null || !(amount > 0 && amount <= sender.balance)) null
            else Transaction("${transactions.size + 1}", sender.phone, receiver.phone, amount, "main").also { transactions += it; sender.balance -= amount; receiver.balance += amount }
        }
        else -> transactions.filter { p["accountNumber"] in listOf(it.senderPhone, it.receiverPhone) && it.balanceType == p["balance_type"] }
    }
}
