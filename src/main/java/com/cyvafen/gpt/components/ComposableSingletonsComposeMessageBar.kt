package com.cyvafen.gpt.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.cyvafen.todayplan.R as TodayPlanR
import com.cyvafen.utilitiesandroid.R

// Composable lambdas of ComposeMessageBar, created once and shared.
object ComposeMessageBarSingletons {
    /**
     * Hint text at 14sp. copy(0.5f) changes only alpha, so tundora keeps its RGB and is drawn at
     * half opacity.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -638126546,
        false,
        @Composable { ->
            Text(
                stringResource(TodayPlanR.string.chat_gpt_start_typing),
                fontSize = 14.sp,
                color = colorResource(R.color.tundora).copy(0.5f),
            )
        },
    ) as @Composable () -> Unit

    /**
     * Send icon with no tint, so it follows LocalContentColor and its container decides the colour
     * in each state. Not cast: Kotlin checks a cast to Function3 by the first FunctionN the lambda
     * implements (Function2), so the cast threw when the holder was first read.
     */
    internal var lambda_2: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        -860515124,
        false,
        @Composable { _: RowScope ->
            Icon(
                painterResource(R.drawable.ic_send),
                contentDescription = null,
            )
        },
    )
}
