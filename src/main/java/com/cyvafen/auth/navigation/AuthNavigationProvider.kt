package com.cyvafen.auth.navigation

import android.content.Context
import android.content.Intent
import com.cyvafen.auth.AuthActivity
import com.cyvafen.navigation.IAuthNavigationProvider

/**
 * Hands navigation the intent of the sign-up / log-in screen without callers naming its class.
 */
class AuthNavigationProvider : IAuthNavigationProvider {
    override fun intentToAuthScreen(context: Context): Intent =
        Intent(context, AuthActivity::class.java)
}
