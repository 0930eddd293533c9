package com.cyvafen.common.experiments

/**
 * Marker interface with no members, implemented by ProgressFeatureFlagsImpl.
 */
interface ProgressFeatureFlags
