/*
 * Does nothing when invoked, fitting any parameter that takes a no-argument callback.
 */
package com.cyvafen.menu.editmember

internal object PreviewDismissAction : () -> Unit {

    override fun invoke() {
        // Empty.
    }
}
