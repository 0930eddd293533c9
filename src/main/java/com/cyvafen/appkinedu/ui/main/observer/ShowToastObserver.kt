package com.cyvafen.appkinedu.ui.main.observer

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.cyvafen.utilities.Event

/**
 * Shows a [Toast] with the given message on every event.
 */
internal class ShowToastObserver(
    private val context: Context,
    private val message: String,
    private val length: Int
) : Observer<Event<Unit>> {

    override fun onChanged(event: Event<Unit>) {
        // The event is not consumed, so every delivery, including redelivery, shows the toast
        // again.
        Toast.makeText(context, message, length).show()
    }
}
