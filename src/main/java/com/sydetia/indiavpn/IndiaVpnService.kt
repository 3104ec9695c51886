/*
 * An Intent whose action is ACTION_DISCONNECT's name makes the service stop itself, and
 * START_NOT_STICKY keeps the system from restarting it afterwards.
 */
package com.sydetia.indiavpn

import android.content.Intent
import android.net.VpnService

enum class VpnAction { ACTION_DISCONNECT }

class VpnThread : Thread() {
    fun stopProcess() = interrupt()
}

class IndiaVpnService : VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == VpnAction.ACTION_DISCONNECT.name) stopSelf()
        return START_NOT_STICKY
    }
}
