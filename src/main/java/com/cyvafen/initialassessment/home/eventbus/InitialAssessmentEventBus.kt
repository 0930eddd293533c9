/*
 * Typed event bus that carries initial-assessment navigation destinations.
 */
package com.cyvafen.initialassessment.home.eventbus

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class InitialAssessmentEventBus : EventBus<InitialAssessmentsNavigation>()
