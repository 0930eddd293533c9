/*
 * Builds a RateUiView and keeps its selection highlight in step with RateEvents on the shared
 * event bus. The component applies only events whose origin equals its componentId, so several
 * components can share one bus. User taps flow the other way, from the view onto the bus, and
 * getUserInteractionEvents exposes them. Every subscription is added to the passed disposable.
 */
package com.cyvafen.rateactivity.component

import android.view.ViewGroup
import com.cyvafen.common.base.ComponentEvent
import com.cyvafen.common.base.EventBusFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

open class RateComponent(
    parent: ViewGroup,
    private val bus: EventBusFactory,
    private val componentId: Int,
    private val disposable: CompositeDisposable
) {

    /**
     * Declared before the init block, so the view exists when reactToEvents subscribes and its
     * handlers can call uiView.
     */
    val uiView: RateUiView = initView(parent, bus, componentId)

    private fun reactToEvents() {
        bus.getSafeManagedObservable(RateEvents::class.java)
            .subscribe { event ->
                when (event) {
                    is RateEvents.ThumbsUpSelected -> {
                        // Events from other components are ignored, so only this component's
                        // buttons change highlight.
                        if (event.origin == componentId) {
                            uiView.setSelected(RateUiView.SelectedButton.THUMBS_UP)
                        }
                    }
                    is RateEvents.ThumbsDownSelected -> {
                        if (event.origin == componentId) {
                            uiView.setSelected(RateUiView.SelectedButton.THUMBS_DOWN)
                        }
                    }
                    // DestroyView needs no action here, because RateUiView reacts to it by
                    // dropping its binding.
                    RateEvents.DestroyView -> Unit
                }
            }
            .addTo(disposable)
    }

    open fun initView(
        parent: ViewGroup,
        bus: EventBusFactory,
        componentId: Int
    ): RateUiView {
        return RateUiView(
            parent = parent,
            eventBusFactory = bus,
            origin = componentId,
            disposable = disposable
        )
    }

    /**
     * The stream is not filtered by componentId, so subscribers see taps from every component on
     * the bus and must check origin themselves.
     */
    fun getUserInteractionEvents(): Observable<RateUiView.RateUserInteractionEvent> {
        return bus.getSafeManagedObservable(RateUiView.RateUserInteractionEvent::class.java)
    }

    sealed class RateEvents : ComponentEvent() {
        data class ThumbsUpSelected(val origin: Int) : RateEvents()
        data class ThumbsDownSelected(val origin: Int) : RateEvents()
        object DestroyView : RateEvents()
    }

    init {
        reactToEvents()
    }
}
