/*
 * Reacts to the premature route by replacing the activity's root content with a PrematureFragment
 * for the demo experience, built from the carried age in months, true and Source.OB. Each event is
 * consumed once, so a re-delivered value is ignored, and the back stack entry lets back undo the
 * replace.
 */
package com.cyvafen.onboarding.vidasexperience.observer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.onboarding.premature.PrematureFragment
import com.cyvafen.onboarding.vidasexperience.CreateVidasBabyProfileViewModel
import com.cyvafen.utilities.Event

class GoToPrematureScreenObserver(
    private val fm: FragmentManager,
) : Observer<Event<CreateVidasBabyProfileViewModel.DevAgeMonths>> {

    override fun onChanged(event: Event<CreateVidasBabyProfileViewModel.DevAgeMonths>) {
        event.getContentIfNotHandled()?.let {
            fm.beginTransaction().apply {
                replace(android.R.id.content, PrematureFragment.newInstance(PrematureFragment.ScreenType.DemoExperience(it.age), true, Source.OB))
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        }
    }
}
