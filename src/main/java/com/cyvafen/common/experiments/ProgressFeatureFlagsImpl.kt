package com.cyvafen.common.experiments

/**
 * Internal singleton, so only this module can refer to it directly. Every part is switched on.
 */
internal object ProgressFeatureFlagsImpl : ProgressFeatureFlags {
    override fun skillsTabEnabled() = true
    override fun trainingWheelEnabled() = true
    override fun overviewDividerEnabled() = true
    override fun overTimeInfoSectionEnabled() = true
}
