/*
 * Defines the bus type that the sign-up buttons screen uses to publish its click events. The
 * events form a sealed set of stateless singleton objects.
 */
package com.cyvafen.auth.home.signup.buttons

import androidx.compose.runtime.internal.StabilityInferred

import com.cyvafen.utilitiesandroid.eventbus.EventBus

@StabilityInferred(parameters = 1)
class SignUpButtonsEventBus : EventBus<SignUpButtonsEventBus.SignUpButtonsEvent>() {
    /**
     * Each subclass is an object with no data, so subscribers tell clicks apart only by type, for
     * example with an exhaustive when.
     */
    sealed class SignUpButtonsEvent {
        @StabilityInferred(parameters = 1)
        object EmailClick : SignUpButtonsEvent()

        @StabilityInferred(parameters = 1)
        object GmailClick : SignUpButtonsEvent()

        @StabilityInferred(parameters = 1)
        object LogInClick : SignUpButtonsEvent()

        @StabilityInferred(parameters = 1)
        object TermsConditionsClick : SignUpButtonsEvent()

        @StabilityInferred(parameters = 1)
        object PrivacyPolicyClick : SignUpButtonsEvent()

        @StabilityInferred(parameters = 1)
        object ContactUsClick : SignUpButtonsEvent()
    }
}
