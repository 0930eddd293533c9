package com.cyvafen.navigation

/**
 * The main screen is handed one; no caller asks it for a screen, so it declares no members.
 */
interface ILockedExperienceNavigationProvider
