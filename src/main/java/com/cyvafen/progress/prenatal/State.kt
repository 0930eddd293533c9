/*
 * Immutable snapshot of the milestones screen; the defaults describe an empty, idle Pending tab
 * with no ads.
 */
package com.cyvafen.progress.prenatal

import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.progress.prenatal.TabType.Pending

data class State(
    val milestones: List<PendingMilestone> = emptyList(),
    val loading: Boolean = false,
    val selectedTab: TabType = Pending,
    val adBannerId: String = "",
    val hasAdsActive: Boolean = false
)
