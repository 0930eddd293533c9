package com.cyvafen.auth.home.login.state

/**
 * One-shot outcomes of the login screen; a successful login restarts the app.
 */
sealed class LoginEffect {
    object RelaunchApp : LoginEffect()
}
