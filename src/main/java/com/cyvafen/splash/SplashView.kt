package com.cyvafen.splash

import com.cyvafen.model.membership.Membership

/**
 * The screens that the splash start-up chain can end on; SplashPresenter picks one.
 */
interface SplashView {
    fun openAuthenticationActivity()
    fun openLanguageSelectionView()
    fun openMaintenanceView()
    fun openClassroomsInviteScreen(invitation: Membership)
    fun openWeirdCaseEmptyFamily()
    fun openMarkDefaultFamilyFlow()
    fun openMainActivity()
    fun openCreatingPlan()
    fun showNeedsUpdateScreen()
    fun showSomethingWentWrongScreen(errorCode: Int)
    fun showOfflineScreen(errorCode: Int)
}
