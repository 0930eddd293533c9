/*
 * Specializes the generic EventBus to carry RecommendedActivityStatus values.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class RecommendedActivityEventBus : EventBus<RecommendedActivityStatus>()
