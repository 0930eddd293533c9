/*
 * Inflates the thumbs-up/down layout into the parent and turns each button click into a
 * RateUserInteractionEvent tagged with this view's origin. setSelected draws a border on the
 * chosen button's frame. The binding is kept in a nullable field that a DestroyView event on the
 * bus sets to null. After that, any access through binding, including setSelected, throws a
 * NullPointerException, so it must only be used before DestroyView arrives.
 */
package com.cyvafen.rateactivity.component

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvafen.common.base.ComponentEvent
import com.cyvafen.common.base.EventBusFactory
import com.cyvafen.rateactivity.R
import com.cyvafen.rateactivity.component.RateComponent.RateEvents
import com.cyvafen.rateactivity.databinding.RateActivityRateButtonsLayoutBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RateUiView(
    parent: ViewGroup,
    eventBusFactory: EventBusFactory,
    origin: Int,
    disposable: CompositeDisposable
) {

    private var _binding: RateActivityRateButtonsLayoutBinding? = null
    /**
     * Non-null view of _binding, unwrapped with !!.
     */
    private val binding: RateActivityRateButtonsLayoutBinding
        get() = _binding!!

    init {
        if (_binding.isNull()) {
            // The layout is inflated with attachToParent false and then added explicitly below.
            _binding = RateActivityRateButtonsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        parent.addView(binding.root)
        // DestroyView is a single object with no origin, so one DestroyView clears the binding of
        // every RateUiView listening on this bus.
        eventBusFactory.getSafeManagedObservable(RateEvents::class.java)
            .subscribe { rateEvent ->
                when (rateEvent) {
                    is RateEvents.DestroyView -> _binding = null
                    else -> Unit
                }
            }
            .addTo(disposable)
        // The origin tag lets listeners tell which component's button was pressed.
        binding.thumbsUpBtn.setOnClickListener {
            eventBusFactory.emit(
                RateUserInteractionEvent::class.java,
                RateUserInteractionEvent.ThumbsUpPressed(origin)
            )
        }
        binding.thumbsDownBtn.setOnClickListener {
            eventBusFactory.emit(
                RateUserInteractionEvent::class.java,
                RateUserInteractionEvent.ThumbsDownPressed(origin)
            )
        }
    }

    /**
     * Exactly one of the two frames gets the bordered background, and the other is reset, so
     * switching the answer moves the border.
     */
    fun setSelected(selectedButton: SelectedButton) {
        val bgNoBorder = R.drawable.rate_activity_rate_button_bg_no_border
        val bgWithBorder = R.drawable.rate_activity_rate_button_bg_with_border
        when (selectedButton) {
            SelectedButton.THUMBS_UP -> {
                binding.thumbsUpFrame.setBackgroundResource(bgWithBorder)
                binding.thumbsDownFrame.setBackgroundResource(bgNoBorder)
            }
            SelectedButton.THUMBS_DOWN -> {
                binding.thumbsUpFrame.setBackgroundResource(bgNoBorder)
                binding.thumbsDownFrame.setBackgroundResource(bgWithBorder)
            }
        }
    }

    enum class SelectedButton() {
        THUMBS_UP,
        THUMBS_DOWN
    }

    sealed class RateUserInteractionEvent : ComponentEvent() {
        data class ThumbsUpPressed(val origin: Int) : RateUserInteractionEvent()
        data class ThumbsDownPressed(val origin: Int) : RateUserInteractionEvent()
    }

    companion object
}
