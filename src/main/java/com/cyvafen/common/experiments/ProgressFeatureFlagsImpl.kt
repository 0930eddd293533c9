package com.cyvafen.common.experiments

/**
 * Internal singleton, so only this module can refer to it directly.
 */
internal object ProgressFeatureFlagsImpl : ProgressFeatureFlags
