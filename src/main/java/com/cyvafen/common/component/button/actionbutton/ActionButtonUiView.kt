/*
 * Inflates the action button layout and attaches it to the parent at once. Each click becomes a
 * Pressed event on a relay, which uiEvents exposes read-only as an Observable.
 */
package com.cyvafen.common.component.button.actionbutton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.common.R
import io.reactivex.rxjava3.core.Observable

class ActionButtonUiView(parent: ViewGroup) {

    /**
     * Passing false for attachToRoot makes inflate return the button's own root view, which init
     * then adds to parent itself.
     */
    private val view: View = LayoutInflater
        .from(parent.context)
        .inflate(R.layout.common_action_button_layout, parent, false)

    /**
     * A PublishRelay keeps no history, so subscribers see only presses made after they subscribe.
     */
    private val uiEventsRelay: PublishRelay<ActionButtonUiEvent> =
        PublishRelay.create()

    val uiEvents: Observable<ActionButtonUiEvent>
        get() = uiEventsRelay

    init {
        parent.addView(view)
        view.setOnClickListener {
            uiEventsRelay.accept(ActionButtonUiEvent.Pressed)
        }
    }

    sealed class ActionButtonUiEvent {
        object Pressed : ActionButtonUiEvent()
    }

    /**
     * The icon argument must be a drawable resource id, such as one from Action.icon().
     */
    fun setIcon(icon: Int) {
        view.findViewById<ImageView>(R.id.icon).setImageResource(icon)
    }

    /**
     * The name argument is a string resource id, not text; setText resolves it.
     */
    fun setName(name: Int) {
        view.findViewById<TextView>(R.id.name).setText(name)
    }

}
