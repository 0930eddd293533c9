package com.cyvafen.babytracker.presentation.ui.feed.home

/**
 * Singleton, so every use shares one instance; calling it does nothing.
 */
private object FeedHomeContentNoOp : () -> Unit {
    override fun invoke() {}
}
