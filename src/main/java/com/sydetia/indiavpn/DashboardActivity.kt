/*
 * Shows a single button that resolves the VPN server's host name on an IO coroutine and stores the
 * address through setIpaddr. If resolution fails, it hands the failure back to the main thread for
 * resolveFailed. On creation it gives the device a random UUID in the default shared preferences,
 * then starts vpnCheck on IO. The tests wait on that check's Job. startVpnService sends the
 * service an Intent whose action is the VpnAction's name.
 */
package com.sydetia.indiavpn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.preference.PreferenceManager

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardActivity : Activity() {
    val vpnThread = VpnThread()
    lateinit var buttonControl: Button
    lateinit var vpnCheckJob: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The UUID is written only when absent, so later launches keep the first one.
        if (preferences.getString("UUID", null) == null) {
            preferences.edit().putString("UUID", UUID.randomUUID().toString()).apply()
        }
        buttonControl = Button(this)
        buttonControl.text = "CONNECT"
        buttonControl.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // getByName blocks on DNS, which is why this runs off the main thread; the
                    // host comes from the vpn.server property, falling back to vpn.example.
                    setIpaddr(InetAddress.getByName(System.getProperty("vpn.server", "vpn.example")).hostAddress)
                } catch (e: UnknownHostException) {
                    withContext(Dispatchers.Main) { resolveFailed(buttonControl, this@DashboardActivity) }
                }
            }
        }
        setContentView(buttonControl)
        // vpnCheck receives an editor on the same preferences, so whatever it stores lands beside
        // the UUID.
        vpnCheckJob = CoroutineScope(Dispatchers.IO).launch { vpnCheck(this@DashboardActivity, preferences.edit()) }
    }

    fun startVpnService(action: VpnAction) {
        startService(Intent(this, IndiaVpnService::class.java).setAction(action.name))
    }
}
