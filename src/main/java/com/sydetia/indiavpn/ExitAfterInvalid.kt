/*
 * Marks the install as invalid in preferences and stops the VPN, then after three seconds closes
 * the task's activities and ends the process.
 */
package com.sydetia.indiavpn

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

fun exitAfterInvalid(editor: SharedPreferences.Editor, activity: DashboardActivity): Boolean {
    editor.putString("INVALID", "1")
    editor.apply()
    // Stop the VPN before the app exits
    try {
        activity.startVpnService(VpnAction.ACTION_DISCONNECT)
        activity.vpnThread.stopProcess()
    } catch (ignored: Exception) {
    }

    val handler = Handler(Looper.getMainLooper())
    // The returned Boolean only says whether the exit runnable was queued on the main looper.
    return handler.postDelayed({
        activity.finishAffinity()
        System.exit(-1)
    }, 3000)
}
