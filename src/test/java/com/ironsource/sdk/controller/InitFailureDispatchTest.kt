/*
 * Runs x$2 once per failure case and records which callback each failure reaches. The expected
 * string shows the routing. A Banner failure with a non-empty b reaches the listener registered
 * for its type. An empty b or a null product info reaches nothing. OfferWall and OfferWallCredits
 * failures go to P's init and credits callbacks.
 */
package com.ironsource.sdk.controller

import com.ironsource.sdk.g.c
import com.ironsource.sdk.g.d.e
import com.ironsource.sdk.j.a.a
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitFailureDispatchTest {
    private var reached = ""

    /**
     * Each call builds its own controller, so reached is the only state shared between calls, and
     * it accumulates in call order.
     */
    private fun fail(type: e, b: String?, message: String) {
        val controller = x()
        controller.listeners[type] = a { t, name, m -> reached += "$t $name $m;" }
        controller.P = object : x.OfferWallListener {
            override fun onOfferwallInitFail(m: String) { reached += "init $m;" }
            override fun onGetOWCreditsFailed(m: String) { reached += "credits $m;" }
        }
        // A null b passes no c at all; otherwise a c carries the given text in its b.
        `x$2`(controller, type, b?.let { c().apply { this.b = it } }, message).run()
    }

    @Test
    fun failuresReachTheirListeners() {
        fail(e.Banner, "banner1", "no fill")
        fail(e.Banner, "", "dropped")
        fail(e.Interstitial, null, "dropped")
        fail(e.OfferWall, null, "down")
        fail(e.OfferWallCredits, null, "late")
        // Of five failures, only three entries appear: the two dropped calls leave no trace.
        assertEquals("Banner banner1 no fill;init down;credits late;", reached)
    }
}
