/*
 * Specializes the generic EventBus to carry MarkMilestonesDialogDestination values.
 */
package com.cyvafen.utilitiesandroid.eventbus.milestones

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class MarkMilestonesDialogEventBus : EventBus<MarkMilestonesDialogDestination>()
