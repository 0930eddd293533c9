/*
 * Reacts to one-shot events by replacing the activity's content container with a new
 * processing-order screen, at most once per event.
 */
package com.cyvafen.appkinedu.ui.main.observer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment

/**
 * Opens the [ProcessingOrderFragment] when an unhandled event arrives.
 */
internal class OpenProcessingScreenObserver(private val fragmentManager: FragmentManager) :
    Observer<Event<Unit>> {

    override fun onChanged(event: Event<Unit>) {
        // A null result skips the transaction, so an event whose content was already taken opens
        // nothing.
        event.getContentIfNotHandled()
            ?.let {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(
                    android.R.id.content, ProcessingOrderFragment.newInstance()
                )
                transaction.commitAllowingStateLoss()
            }
    }
}
