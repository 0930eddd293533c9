/*
 * Maps each tab to the drawable and texts of its empty state, and fixes the order of the tabs. The
 * when covers the sealed class exhaustively, so a new TabType needs a branch here before it
 * compiles.
 */
@file:JvmName("TabTypeKt")

package com.cyvafen.progress.prenatal

import com.cyvafen.progress.R
import com.cyvafen.progress.prenatal.TabType.Completed
import com.cyvafen.progress.prenatal.TabType.Pending

fun TabType.resources(): TabTypeResources = when (this) {
    Completed -> TabTypeResources(
        emptyStateImage = R.drawable.empty_state_completed_milestones,
        emptyStateTitle = R.string.progress_empty_state_completed_title,
        emptyStateMessage = R.string.progress_empty_state_completed_message
    )
    Pending -> TabTypeResources(
        emptyStateImage = R.drawable.empty_state_pending_milestones,
        emptyStateTitle = R.string.progress_empty_state_pending_title,
        emptyStateMessage = R.string.progress_empty_state_pending_message
    )
}

/**
 * Puts Pending first, which matches the default selectedTab in State.
 */
val tabs: List<TabType> = listOf(Pending, Completed)
