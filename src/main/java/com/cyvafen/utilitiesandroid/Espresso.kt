package com.cyvafen.utilitiesandroid

/**
 * The `Espresso` object provides utility functions for Espresso tests.
 */
object Espresso {

    /**
     * Blocks the current thread for [millis] milliseconds, e.g. to wait in Espresso tests
     * until scrolling or a similar operation is finished.
     */
    fun delay(millis: Long) {
        // On the main thread this freezes the UI for the whole delay.
        Thread.sleep(millis)
    }
}
