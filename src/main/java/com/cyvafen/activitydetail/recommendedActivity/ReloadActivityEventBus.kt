/*
 * Specializes EventBus to carry RecommendedActivityResult events, adding no members.
 */
package com.cyvafen.activitydetail.recommendedActivity

import com.cyvafen.utilitiesandroid.eventbus.EventBus

internal class ReloadActivityEventBus : EventBus<RecommendedActivityResult>()
