/*
 * Returns the three analytics providers as a fixed set, building a new set on each call.
 */
package com.cyvafen.utilitiesandroid.common

import com.cyvafen.model.events.AnalyticProvider

fun providers(): Set<AnalyticProvider> = setOf(
    AnalyticProvider.MIXPANEL,
    AnalyticProvider.FIREBASE,
    AnalyticProvider.CYVAFEN
)
