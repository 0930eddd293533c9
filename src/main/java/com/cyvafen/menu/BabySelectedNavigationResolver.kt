/*
 * Picks the screen to open for a selected Baby from its pending flags; the when branches are
 * checked top to bottom and the first match wins.
 */
package com.cyvafen.menu

import com.cyvafen.model.babies.babyresponse.Baby

class BabySelectedNavigationResolver {
    sealed class Destination {
        data object GrowingUpScreen : Destination()
        data object DAPHome : Destination()
        data object PreV2UserScreen : Destination()
    }

    fun resolve(baby: Baby): Destination {
        return when {
            baby.pendingPrematureNotification -> Destination.GrowingUpScreen
            // Must stay above the next branch, because a classroomsBaby sends a pending assessment
            // to DAPHome instead.
            baby.classroomsBaby != null && baby.pendingInitialAssessment -> Destination.DAPHome
            baby.pendingInitialAssessment -> Destination.PreV2UserScreen
            else -> Destination.DAPHome
        }
    }
}
