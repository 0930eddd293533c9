/*
 * Two private placeholder lambdas, one taking nothing and one taking a UiAction, both doing
 * nothing.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction

private val FeedHomeScreenPreviewEmpty = {}
private val FeedHomeScreenPreviewIgnoreAction: (UiAction) -> Unit = {}
