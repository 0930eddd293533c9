package com.cyvafen.common.experiments

/**
 * The switches of the older tabbed progress home, implemented by ProgressFeatureFlagsImpl.
 */
interface ProgressFeatureFlags {
    /** Whether the progress pager adds the roadmap tab after overview and milestones. */
    fun skillsTabEnabled(): Boolean

    /** Whether the roadmap shows the training wheel overlay the first time it opens. */
    fun trainingWheelEnabled(): Boolean

    /** Whether overview and current skills show the divider button that switches overview and over time. */
    fun overviewDividerEnabled(): Boolean

    /** Whether the graphics info screen shows its section on progress over time. */
    fun overTimeInfoSectionEnabled(): Boolean
}
