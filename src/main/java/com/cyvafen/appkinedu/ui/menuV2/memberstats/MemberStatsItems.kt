package com.cyvafen.appkinedu.ui.menuV2.memberstats

import com.cyvafen.model.membership.BabyStat

/**
 * The rows of a member's stats: the babies to pick from and the names under each progress area.
 */
sealed class MemberStatsItems {
    /** A baby's tab; selected marks the baby whose stats are shown. */
    data class BabyStats(val babyStats: BabyStat, var selected: Boolean) : MemberStatsItems()

    data class ActivityStats(val name: String) : MemberStatsItems()

    data class ArticleStats(val name: String) : MemberStatsItems()

    data class MilestoneStats(val name: String) : MemberStatsItems()
}
