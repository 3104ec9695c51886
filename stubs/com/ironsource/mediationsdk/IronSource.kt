// Stand-in for the ironSource ad SDK: without Google Play services there is no advertising id.
package com.ironsource.mediationsdk

import android.content.Context

object IronSource {
    fun getAdvertiserId(context: Context) = ""
}
