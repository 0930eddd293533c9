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
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -638126546,
        false,
        @Composable { ->
            Text(
                stringResource(TodayPlanR.string.chat_gpt_start_typing),
                fontSize = 14.sp,
                color = colorResource(R.color.tundora).copy(0.5f),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Send icon with no tint, so it follows LocalContentColor and its container decides the colour
     * in each state.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -860515124,
        false,
        @Composable { _: RowScope ->
            Icon(
                painterResource(R.drawable.ic_send),
                contentDescription = null,
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
