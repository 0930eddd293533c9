/*
 * Logs a throwable at error level through Timber; because it is a (Throwable) -> Unit, it can be
 * passed directly as an error handler.
 */
package com.cyvafen.dap.dappage

import timber.log.Timber

internal object FailedInDapInteractionLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) =
        Timber.e(throwable, "Failed to notify InDap interaction")
}
