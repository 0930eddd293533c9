/*
 * Defines the fixed set of login-screen click events sent through a typed EventBus; each event is
 * a singleton object with no payload.
 */
package com.cyvafen.auth.home.login

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class LoginEventBus : EventBus<LoginEventBus.LoginEventType>() {

    sealed class LoginEventType {
        object BackClick : LoginEventType()
        object ForgotPasswordClick : LoginEventType()
        object ContactUsClick : LoginEventType()
        object GmailClick : LoginEventType()
        object FacebookClick : LoginEventType()
    }
}
