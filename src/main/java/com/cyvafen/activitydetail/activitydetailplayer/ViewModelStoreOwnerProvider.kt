/*
 * Function wrapper around an owner producer that runs the producer again on every call and caches
 * nothing.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
