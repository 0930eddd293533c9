/*
 * One app-wide Unit event bus, shared by every class that injects it.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback

import com.cyvafen.utilitiesandroid.eventbus.EventBus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackEventBus @Inject constructor() : EventBus<Unit>()
