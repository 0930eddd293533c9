package com.cyvafen.baseandroid.extensions.androidx.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes with [observer] after dropping what [owner] observed before, so a screen that sets up
 * its observers again (a recreated view) gets each value once.
 */
fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) {
    removeObservers(owner)
    observe(owner, observer)
}
