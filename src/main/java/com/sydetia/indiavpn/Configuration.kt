/*
 * Declares module-internal size limits: MTU and MRU defaults and ranges, plus the control buffer
 * size.
 */
package com.sydetia.indiavpn

/**
 * Main configurable properties.
 */

internal const val DEFAULT_MTU = 1500
internal const val MIN_MTU = 68
internal const val MAX_MTU = 2000

internal const val DEFAULT_MRU = 1500
internal const val MIN_MRU = 68
internal const val MAX_MRU = 2000

internal const val CONTROL_BUFFER_SIZE = 1500
