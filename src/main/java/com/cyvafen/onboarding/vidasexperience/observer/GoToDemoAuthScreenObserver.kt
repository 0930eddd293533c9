package com.cyvafen.onboarding.vidasexperience.observer

import android.content.Context

import androidx.lifecycle.Observer

import com.cyvafen.navigation.IAuthNavigationProvider
import com.cyvafen.utilities.Event

class GoToDemoAuthScreenObserver(
    private val context: Context,
    private val authNavigationProvider: IAuthNavigationProvider,
) : Observer<Event<Unit>> {

    /**
     * The auth screen is started from the given context, only for an unhandled event, so a
     * re-delivered value doesn't open it twice.
     */
    override fun onChanged(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            context.startActivity(authNavigationProvider.intentToAuthScreen(context))
        }
    }
}
