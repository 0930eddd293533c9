/*
 * Holds the four composable icon lambdas TopAppToolbar uses, each created once when the object is
 * first accessed and reused across recompositions. Each takes no scope and renders one Icon with a
 * null contentDescription, and they differ in key, drawable and tint. Three are tinted with
 * cyvafenMainShade5, while the logo keeps the surrounding content colour.
 */
package com.cyvafen.gpt.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.cyvafen.todayplan.R as TodayPlanR
import com.cyvafen.utilitiesandroid.R

// Composable lambdas of TopAppToolbar, created once and shared.
object TopAppToolbarSingletons {
    /**
     * Back arrow from the utilitiesandroid drawables, with the same drawable and tint as the
     * BlockState arrow but a separate instance under its own key.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        592531696,
        false,
        @Composable { ->
            Icon(
                painterResource(R.drawable.ic_arrow_back_black_24dp),
                contentDescription = null,
                tint = colorResource(R.color.cyvafenMainShade5),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Info icon from the todayplan drawables, tinted with cyvafenMainShade5 from utilitiesandroid
     * like the other toolbar icons.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1028235623,
        false,
        @Composable { ->
            Icon(
                painterResource(TodayPlanR.drawable.ic_info),
                contentDescription = null,
                tint = colorResource(R.color.cyvafenMainShade5),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Logo lambda, declared without an arrow, which means the same as an explicit empty parameter
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1779784776,
        false,
        @Composable {
            // With no tint argument, Icon applies LocalContentColor, so the logo takes the
            // caller's content colour.
            Icon(
                painterResource(R.drawable.logo_chat_gpt),
                contentDescription = null,
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Trash icon from the todayplan drawables, with the shared toolbar tint from utilitiesandroid.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1763633367,
        false,
        @Composable { ->
            Icon(
                painterResource(TodayPlanR.drawable.ic_empty_trash),
                contentDescription = null,
                tint = colorResource(R.color.cyvafenMainShade5),
            )
        },
    ) as Function2<Composer, Int, Unit>
}
