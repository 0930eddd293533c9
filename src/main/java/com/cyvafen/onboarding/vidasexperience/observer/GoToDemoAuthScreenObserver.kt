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
     * The payload is Unit, so nothing is read from the event. The auth screen is started from the
     * given context.
     */
    override fun onChanged(event: Event<Unit>) {
        context.startActivity(authNavigationProvider.intentToAuthScreen(context))
    }
}
