/*
 * Holds two composable lambdas for the custom food bottom sheet: a small rounded grey bar, and an
 * italic grey prompt asking for a food name. Each is a val on a singleton object, so one instance
 * is created and then reused wherever it is passed in.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

object CustomFoodBottomSheetSingletons {

    /**
     * Modifier order matters here. Padding comes before size, so the 12 dp vertical gap sits
     * outside the 32×4 dp bar. Clip comes before background, so the half-transparent grey fill
     * (ARGB 0x80 alpha) follows the 2 dp rounded corners.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .size(width = 32.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color(0x80404040))
        )
    }

    /**
     * The text, colour and font are looked up from resources each time this runs inside
     * composition.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.solids_write_food_name),
            color = colorResource(R.color.gull_gray),
            fontStyle = FontStyle.Italic,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
        )
    }
}
