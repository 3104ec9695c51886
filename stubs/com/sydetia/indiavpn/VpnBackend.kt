// Stand-in for the app's backend: answers VpnCheck on 127.0.0.1 from its three settings.
package com.sydetia.indiavpn

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Answers one loopback path by decrypted versioncode: INVALID if disabled, UPDATE if older, else
 * ad settings.
 */
class VpnBackend(disabledVersions: Set<Int>, newestVersion: Int, adSettings: String) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/repository/vpnrequestmobile.php") { exchange ->
            val message = Utils.decrypt(exchange.requestURI.rawQuery.substringAfter("message="), "")
            val version = message.substringAfter("versioncode=").substringBefore('&').toInt()
            val answer = when {
                version in disabledVersions -> "INVALID"
                version < newestVersion -> "UPDATE"
                else -> adSettings
            }.toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
