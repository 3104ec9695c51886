/*
 * Keeps the server address and five ad settings as process-wide top-level state, each ad setting
 * at a fixed index written by its own setter.
 */
package com.sydetia.indiavpn

// The VPN server's address, and the ad settings that the backend sends, in their order.
var ipaddr = ""
    private set
val adSettings = IntArray(5)

fun setIpaddr(value: String) { ipaddr = value }
fun setDisabledads(value: Int) { adSettings[0] = value }
fun setDisabledgamads(value: Int) { adSettings[1] = value }
fun setDisabledgamnativeads(value: Int) { adSettings[2] = value }
fun setDisabledadmobnativeads(value: Int) { adSettings[3] = value }
fun setAdsratio(value: Int) { adSettings[4] = value }
