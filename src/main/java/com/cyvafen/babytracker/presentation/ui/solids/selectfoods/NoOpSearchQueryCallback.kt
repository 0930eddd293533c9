/*
 * Query listener that discards every input, for slots expecting a String callback.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

internal class NoOpSearchQueryCallback : (String) -> Unit {
    override fun invoke(query: String) = Unit
}
