/*
 * Singleton no-argument callback that ignores every call.
 */
package com.cyvafen.articledetail

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
