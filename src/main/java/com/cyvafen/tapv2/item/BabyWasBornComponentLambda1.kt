/*
 * Draws one small bold label for use inside a Row: a localized text in a shaded main colour, at
 * size 12 and weight 600.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun RowScope.BabyWasBornComponentLambda1() {
    // The RowScope receiver means this can only be called inside a Row's content lambda, and since
    // it passes no modifier, the Row alone decides where the label goes.
    Text(
        text = stringResource(id = R.string.learn_baby_was_born),
        color = colorResource(id = UtilitiesR.color.cyvafenMainShade5),
        style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
    )
}
