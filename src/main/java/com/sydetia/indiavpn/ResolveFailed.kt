/*
 * Handles a failed address lookup: it clears the stored IP, relabels the button, stops the VPN
 * service and its thread, and shows the user a short toast.
 */
package com.sydetia.indiavpn

import android.widget.Button
import android.widget.Toast

fun resolveFailed(buttonControl: Button, activity: DashboardActivity) {
    setIpaddr("")
    buttonControl.text = "DISCONNECT"
    try {
        activity.startVpnService(VpnAction.ACTION_DISCONNECT)
        activity.vpnThread.stopProcess()
    } catch (ignored: Exception) {
    }
    Toast.makeText(
        activity.applicationContext,
        "Failed to resolve IP address!",
        Toast.LENGTH_SHORT
    ).show()
}
