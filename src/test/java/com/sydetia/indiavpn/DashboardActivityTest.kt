/*
 * Drives DashboardActivity under Robolectric against a local VpnBackend whose URL goes into the
 * vpn.backend property before the activity starts. Tests then read what the check left behind:
 * preferences, the latest dialog or toast, and the services and activities the app started.
 * waitFor pumps the main looper while polling, since work the IO coroutines post to the main
 * thread runs only when that looper idles.
 */
package com.sydetia.indiavpn

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    private fun waitFor(condition: () -> Boolean) {
        // The ten-second limit turns a hang into a failed assertion instead of a stuck run.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // Starts the app against the backend stand-in and waits for its check.
    private fun start(disabledVersions: Set<Int> = setOf(), newestVersion: Int = 1026, up: Boolean = true): DashboardActivity {
        val backend = VpnBackend(disabledVersions, newestVersion, "0,1,1,0,3")
        System.setProperty("vpn.backend", backend.url)
        // Stopping before the activity starts leaves the URL pointing at a closed port, so the
        // check gets no answer.
        if (!up) backend.stop()
        try {
            val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            waitFor { activity.vpnCheckJob.isCompleted }
            return activity
        } finally {
            // The backend serves only the initial check, so it is stopped before any test step,
            // even if waiting fails.
            backend.stop()
        }
    }

    private fun assertDisconnected() =
        assertEquals(VpnAction.ACTION_DISCONNECT.name, shadowOf(app).nextStartedService.action)

    @Test
    fun startStoresUuidAndAdSettings() {
        start()
        // A UUID's text form is 36 characters: 32 hex digits and four hyphens.
        assertEquals(36, preferences.getString("UUID", "")!!.length)
        val keys = listOf("DISABLEADS", "DISABLEGAMADS", "DISABLEGAMNATIVEADS", "DISABLEADMOBNATIVEADS", "ADSRATIO")
        // The backend's comma-separated ad settings come back split over these five keys in order.
        assertEquals("0,1,1,0,3", keys.joinToString(",") { preferences.getString(it, "")!! })
    }

    @Test
    fun startWithoutBackendEndsQuietly() {
        // With no backend the check must still finish normally, not by cancellation, and store no
        // ad settings.
        assertFalse(start(up = false).vpnCheckJob.isCancelled)
        assertNull(preferences.getString("DISABLEADS", null))
    }

    @Test
    fun outdatedVersionDisconnectsAndOpensTheStore() {
        // With the app reporting 1026, a newest version of 1027 makes the backend answer UPDATE.
        start(newestVersion = 1027)
        assertDisconnected()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.startsWith("Please update"))
        dialog.getButton(BUTTON_POSITIVE).performClick()
        // A dialog button's click is delivered as a message on the main looper, so it is idled
        // before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.sydetia.indiavpn", store.dataString)
    }

    @Test
    fun disabledVersionIsMarkedInvalidAndDisconnects() {
        // The backend tests the disabled set before comparing versions, so 1026 gets INVALID
        // although it is also the newest.
        start(disabledVersions = setOf(1026))
        assertEquals("1", preferences.getString("INVALID", null))
        assertDisconnected()
    }

    @Test
    fun connectFailsForAnUnknownServer() {
        val activity = start()
        // Set after start, so only the button press sees this name; the .invalid domain never
        // resolves.
        System.setProperty("vpn.server", "no-such-host.invalid")
        activity.buttonControl.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Failed to resolve IP address!", ShadowToast.getTextOfLatestToast())
        assertEquals("DISCONNECT", activity.buttonControl.text)
        assertDisconnected()
    }

    @Test
    fun connectStoresTheServerAddress() {
        System.setProperty("vpn.server", "localhost")
        start().buttonControl.performClick()
        // ipaddr is top-level state, so it is polled until the IO coroutine has stored the
        // loopback address.
        waitFor { ipaddr == "127.0.0.1" }
        assertNull(ShadowToast.getLatestToast())
    }
}
