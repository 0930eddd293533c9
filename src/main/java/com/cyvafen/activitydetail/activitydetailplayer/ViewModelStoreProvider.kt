/*
 * Returns the view model store of a lazily resolved owner; the first call resolves the owner, and
 * later calls reuse it.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
