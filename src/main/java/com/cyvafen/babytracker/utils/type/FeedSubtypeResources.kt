package com.cyvafen.babytracker.utils.type

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Display resources for one feed subtype, each given as a resource id.
 */
data class FeedSubtypeResources(
        @StringRes
        val label: Int,

        @ColorRes
        val color: Int,

        /**
         * Null if the Feed Subtype does not have an alternate 'shorthand' representation of itself
         */
        @StringRes
        val shortLabel: Int?
)
