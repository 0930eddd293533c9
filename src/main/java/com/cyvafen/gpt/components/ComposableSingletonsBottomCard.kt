/*
 * Keeps the two composable lambdas BottomCard uses as object properties, built once when the
 * object is first read and reused afterwards: a close icon for a slot with no scope, and a text
 * label for a slot that receives a RowScope.
 */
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

import com.cyvafen.todayplan.R as TodayPlanR
import com.cyvafen.utilitiesandroid.R

// Composable lambdas of BottomCard, created once and shared.
object BottomCardSingletons {
    /**
     * The null contentDescription keeps the close icon out of accessibility announcements; the
     * casper tint comes from the utilitiesandroid resources.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1506426218,
        false,
        @Composable { ->
            Icon(
                painterResource(R.drawable.ic_close_round),
                contentDescription = null,
                tint = colorResource(R.color.casper),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * The RowScope argument is ignored, and stringResource looks up the label text from todayplan
     * resources on each composition.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1034860639,
        false,
        @Composable { _: RowScope ->
            Text(
                stringResource(TodayPlanR.string.chat_gpt_block_modal_button),
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
