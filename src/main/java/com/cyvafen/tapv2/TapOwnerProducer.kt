package com.cyvafen.tapv2

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides a [ViewModelStoreOwner] instance
 * given by its provider as a source.
 * */
private class TapOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invoke. Any caching is left to it.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
