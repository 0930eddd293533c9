/*
 * Defines the bus type for click events from the email sign-up screen. Unlike the buttons screen's
 * bus, it has no email or contact event but adds BackClick.
 */
package com.cyvafen.auth.home.signup.email

import androidx.compose.runtime.internal.StabilityInferred

import com.cyvafen.utilitiesandroid.eventbus.EventBus

@StabilityInferred(parameters = 1)
class SignUpEmailEventBus : EventBus<SignUpEmailEventBus.SignUpEventType>() {
    /**
     * The events are stateless singleton objects, so they are compared by identity.
     */
    sealed class SignUpEventType {
        @StabilityInferred(parameters = 1)
        object GmailClick : SignUpEventType()

        @StabilityInferred(parameters = 1)
        object LogInClick : SignUpEventType()

        @StabilityInferred(parameters = 1)
        object TermsConditionsClick : SignUpEventType()

        @StabilityInferred(parameters = 1)
        object PrivacyPolicyClick : SignUpEventType()

        @StabilityInferred(parameters = 1)
        object BackClick : SignUpEventType()
    }
}
