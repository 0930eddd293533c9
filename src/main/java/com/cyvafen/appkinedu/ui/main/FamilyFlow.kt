package com.cyvafen.appkinedu.ui.main

/**
 * Family flow destinations.
 */
sealed class FamilyFlow {
    /** Family home screen */
    object Home : FamilyFlow()

    /** My families screen */
    object MyFamilies : FamilyFlow()

    /** Family profile screen */
    object FamilyProfile : FamilyFlow()

    /** Member stats screen */
    object MemberStats : FamilyFlow()

    /** Profile screen */
    object Profile : FamilyFlow()
}
