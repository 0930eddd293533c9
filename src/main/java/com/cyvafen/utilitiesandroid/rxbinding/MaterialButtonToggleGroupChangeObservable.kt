/*
 * Exposes a MaterialButtonToggleGroup as an RxJava observable of checked button ids. The first
 * value is the group's current checked id, and after that each newly checked button is emitted.
 * Subscribing registers a private listener that also serves as the subscriber's disposable and
 * unregisters itself when disposed.
 */
package com.cyvafen.utilitiesandroid.rxbinding

import android.view.View
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.internal.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

/** A value observable of checked IDs on [MaterialButtonToggleGroup] */
class MaterialButtonToggleGroupChangeObservable(
    private val view: MaterialButtonToggleGroup,
) : InitialValueObservable<Int>() {
    override fun subscribeListener(observer: Observer<in Int>) {
        // Subscription goes ahead only on the main thread; otherwise no listener is added.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = Listener(view, observer)
        view.addOnButtonCheckedListener(listener)
        observer.onSubscribe(listener)
    }

    override val initialValue: Int
        get() = view.checkedButtonId

    private class Listener(
        private val view: MaterialButtonToggleGroup,
        private val observer: Observer<in Int>,
    ) : MainThreadDisposable(),
        MaterialButtonToggleGroup.OnButtonCheckedListener {
        /**
         * Starts at View.NO_ID, so the first checked button is emitted and after that only a
         * different checked id is.
         */
        private var lastChecked = View.NO_ID

        override fun onButtonChecked(
            group: MaterialButtonToggleGroup?,
            checkedId: Int,
            isChecked: Boolean,
        ) {
            // Uncheck events are dropped, and re-checking the id emitted last is not emitted
            // again.
            if (!isDisposed && (checkedId != lastChecked && isChecked)) {
                lastChecked = checkedId
                observer.onNext(lastChecked)
            }
        }

        override fun onDispose() {
            // This removes only this listener from the group.
            view.removeOnButtonCheckedListener(this)
        }
    }
}
