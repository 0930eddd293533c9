/*
 * Keeps one composable back-arrow icon lambda in an object, so it is built when the object is
 * first accessed and the same instance is passed on every recomposition instead of a new lambda
 * each time.
 */
package com.cyvafen.gpt.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.cyvafen.utilitiesandroid.R

// Composable lambdas of BlockState, created once and shared.
object BlockStateSingletons {
    /**
     * Takes no scope parameter, so it fits a plain composable slot; the null contentDescription
     * marks the icon as decorative for accessibility.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1401226052,
        false,
        @Composable { ->
            Icon(
                painterResource(R.drawable.ic_arrow_back_black_24dp),
                contentDescription = null,
                tint = colorResource(R.color.cyvafenMainShade5),
            )
        },
    ) as Function2<Composer, Int, Unit>
}
