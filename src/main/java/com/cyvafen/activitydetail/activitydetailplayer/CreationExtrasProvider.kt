/*
 * Supplies CreationExtras for building a ViewModel, preferring an explicit producer over the
 * owner's defaults.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the elvis branch runs only when no producer was
        // given; only then is the lazy owner resolved.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners without a default factory get empty extras.
                    CreationExtras.Empty
                }
            }
    }
}
