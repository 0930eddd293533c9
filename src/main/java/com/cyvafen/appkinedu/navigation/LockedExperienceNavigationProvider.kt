package com.cyvafen.appkinedu.navigation

import com.cyvafen.navigation.ILockedExperienceNavigationProvider

/**
 * Adds nothing beyond what ILockedExperienceNavigationProvider itself provides.
 */
class LockedExperienceNavigationProvider : ILockedExperienceNavigationProvider
