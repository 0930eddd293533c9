/*
 * Declares a navigation argument as an integer, so its route value is parsed to Int.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object CategoryIdArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.type = NavType.IntType
    }
}
