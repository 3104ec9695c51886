/*
 * Sends device and app details to the backend and acts on the reply. "INVALID" schedules the app's
 * exit, "UPDATE" stops the VPN and shows the update prompt, and a comma-separated reply updates
 * the ad settings. A failed request returns without acting. Dialogs and exit scheduling run on the
 * main dispatcher.
 */
package com.sydetia.indiavpn

import android.content.SharedPreferences
import android.os.Build

import androidx.preference.PreferenceManager

import com.ironsource.mediationsdk.IronSource

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun vpnCheck(activity: DashboardActivity, editor: SharedPreferences.Editor) {
    val packageName = activity.applicationContext.packageName
    val mobileName = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.fields[Build.VERSION.SDK_INT].name
    val advertisingId = IronSource.getAdvertiserId(activity.applicationContext)
    var ANDROID_ID = Utils.MD5(advertisingId)
    // If the advertiser ID is null, empty or shorter than 36 characters, the hash is taken of the
    // stored "UUID" preference instead.
    if (advertisingId == "" || advertisingId == null || advertisingId.length < 36) {
        ANDROID_ID = Utils.MD5(PreferenceManager.getDefaultSharedPreferences(activity.applicationContext).getString("UUID", "").toString())
    }
    val query =
        "versioncode=" + BuildConfig.VERSION_CODE + "&packagename=" + packageName + "&mobilename=" + mobileName + "&androidid=" + ANDROID_ID + "&note=" + "VPNCHECK"
    // Plus signs are removed from the encrypted query before it is placed in the URL without
    // escaping.
    val datastr = Utils.encrypt(query, "").replace("+", "")
    val data: String
    try {
        val url =
            URL(System.getProperty("vpn.backend", "https://vpn-backend.example") + "/repository/vpnrequestmobile.php?message=$datastr")
        // Any exception thrown while building the URL or reading the reply ends the check at the
        // catch below.
        data = String(url.readBytes(), Charsets.UTF_8)
        // If version has been disabled
        if (data == "INVALID") {
            withContext(Dispatchers.Main) {
                exitAfterInvalid(editor, activity)
            }
        }
    } catch (e: Exception) {
        return
    }
    try {
        // If ad settings were sent
        if (data.contains(",")) {
            try {
                // Needs five integer fields. For example, "1,0,0,1,50" stores five strings, then
                // sets ads disabled to 1 and the ratio to 50. A shorter list throws before apply()
                // and is ignored. A field that is not a number fails after apply(), so the strings
                // are already saved.
                val settings = data.split(',')
                editor.putString("DISABLEADS", settings[0])
                editor.putString("DISABLEGAMADS", settings[1])
                editor.putString("DISABLEGAMNATIVEADS", settings[2])
                editor.putString("DISABLEADMOBNATIVEADS", settings[3])
                editor.putString("ADSRATIO", settings[4])
                editor.apply()
                setDisabledads(settings[0].toInt())
                setDisabledgamads(settings[1].toInt())
                setDisabledgamnativeads(settings[2].toInt())
                setDisabledadmobnativeads(settings[3].toInt())
                setAdsratio(settings[4].toInt())
            } catch (ignored: Exception) {
            }
        }
        // If version has expired
        if (data == "UPDATE") {
            try {
                activity.startVpnService(VpnAction.ACTION_DISCONNECT)
                activity.vpnThread.stopProcess()
            } catch (ignored: Exception) {
            }
            withContext(Dispatchers.Main) {
                updateDialog(activity)
            }
        }
    } catch (ignored: Exception) {
    }
}
