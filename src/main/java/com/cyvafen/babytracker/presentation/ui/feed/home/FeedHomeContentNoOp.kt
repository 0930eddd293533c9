/*
 * A single shared no-argument callback whose invocation has no effect.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

internal object FeedHomeContentNoOp : () -> Unit {
    override fun invoke() {}
}
