/*
 * Reacts to a Unit event by replacing the activity's root content with the newsletter fragment the
 * navigation provider supplies. No back stack entry is added, so back doesn't undo this replace.
 */
package com.cyvafen.onboarding.vidasexperience.observer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.utilities.Event

class GoToNewsletterScreenObserver(
    private val obNavigationProvider: IOnboardingNavigationProvider,
    private val fm: FragmentManager,
) : Observer<Event<Unit>> {

    override fun onChanged(event: Event<Unit>) {
        fm.beginTransaction().apply {
            replace(android.R.id.content, obNavigationProvider.provideNewsletterFragment())
            commitAllowingStateLoss()
        }
    }
}
