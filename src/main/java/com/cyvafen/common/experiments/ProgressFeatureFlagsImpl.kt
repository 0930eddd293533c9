package com.cyvafen.common.experiments

/**
 * Internal singleton, so only this module can refer to it directly. Every switch is on: the app
 * reads no remote experiment for them.
 */
internal object ProgressFeatureFlagsImpl : ProgressFeatureFlags {
    override fun skillsTabEnabled(): Boolean = true

    override fun trainingWheelEnabled(): Boolean = true

    override fun overviewDividerEnabled(): Boolean = true

    override fun overTimeInfoSectionEnabled(): Boolean = true
}
