/*
 * Specializes EventBus to carry Action values, whose only case is Finish.
 */
package com.cyvafen.utilitiesandroid.eventbus.ia

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class InitialAssessmentEventBus : EventBus<Action>()
