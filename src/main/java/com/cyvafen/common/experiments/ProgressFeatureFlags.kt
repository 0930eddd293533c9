package com.cyvafen.common.experiments

/**
 * Switches for parts of the progress section, implemented by ProgressFeatureFlagsImpl.
 */
interface ProgressFeatureFlags {
    fun skillsTabEnabled(): Boolean
    fun trainingWheelEnabled(): Boolean
    fun overviewDividerEnabled(): Boolean
    fun overTimeInfoSectionEnabled(): Boolean
}
