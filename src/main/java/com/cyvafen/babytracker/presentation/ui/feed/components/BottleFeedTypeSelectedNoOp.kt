/*
 * A handler that takes an index and a feed type and ignores both.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import com.cyvafen.utilitiesandroid.babytracker.FeedType

internal val BottleFeedTypeSelectedNoOp: (index: Int, feedType: FeedType) -> Unit =
    { _, _ ->

    }
