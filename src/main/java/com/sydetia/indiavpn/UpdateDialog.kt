/*
 * Shows a dialog the user cannot cancel, whose one button closes it and opens the app's Play Store
 * listing, then restyles the dialog's window and buttons.
 */
package com.sydetia.indiavpn

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

fun updateDialog(activity: DashboardActivity) {
    val builder = AlertDialog.Builder(activity)
    builder.setMessage("Please update to the latest version to be able to connect to VPN. " +
            "Try closing/reopening Google Play or using Google Play's check update feature " +
            "to check for new versions and upgrades.").setCancelable(false)
    // The listing link is built from the running app's own package name.
    builder.setPositiveButton("Close") { dialog, id ->
        dialog.cancel()
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName
                )
            )
        )
    }
    val alert = builder.create()
    alert.setTitle("Message")
    alert.show()

    // The window and buttons are created by show(), so the background and colors can only be
    // applied after it.
    val window = alert.window
    if (window != null) {
        window.setBackgroundDrawableResource(R.drawable.custom_dialog)
    }
    alert.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
    alert.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(ContextCompat.getColor(activity, R.color.colorMaster5))
    alert.getButton(AlertDialog.BUTTON_NEUTRAL)
        .setTextColor(ContextCompat.getColor(activity, R.color.colorMaster15))
}
