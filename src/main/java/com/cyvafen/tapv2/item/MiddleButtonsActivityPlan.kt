/*
 * Draws a row of two white, blue-outlined buttons and turns each tap into a UiAction passed to the
 * caller. The composable keeps no state: it does not navigate or open anything, so the handler of
 * onUiAction decides what each action does. Both buttons repeat the same styling block, so a style
 * change must be made in both.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R

@Composable
fun MiddleButtonsActivityPlan(onUiAction: (UiAction) -> Unit) {
    // The two buttons share the row width left after 32dp side padding and the 24dp gap: on a
    // 360dp-wide row that is 360 − 64 − 24 = 272dp.
    Row(
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights of 0.14 split that leftover evenly, 0.14 / 0.28 = 0.5 each, so 136dp in
        // the example. fill = false lets a button shrink below that width to fit its label. Clip
        // comes before background so the white fill follows the rounded shape.
        OutlinedButton(
            onClick = {
                onUiAction(UiAction.OnOpenPastPlans)
            },
            modifier = Modifier
                .height(32.dp)
                .weight(0.14f, fill = false)
                .clip(ShapeDefaults.ExtraSmall)
                .background(Color.White)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(1.dp, colorResource(id = R.color.newCyvafenBlue)),
            contentPadding = PaddingValues(0.dp, 0.dp)
        ) {
            // BasicText does not take the button's content color, so the color is set here
            // explicitly.
            BasicText(
                text = "Past Plans",
                style = TextStyle(
                    color = Color.Black,
                    fontFamily = FontFamily(Font(R.font.azeret_regular)),
                    fontSize = 10.sp
                )
            )
        }
        OutlinedButton(
            onClick = {
                onUiAction(UiAction.OnDailyRemindersClick)
            },
            modifier = Modifier
                .height(32.dp)
                .weight(0.14f, fill = false)
                .clip(ShapeDefaults.ExtraSmall)
                .background(Color.White)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(1.dp, colorResource(id = R.color.newCyvafenBlue)),
            contentPadding = PaddingValues(0.dp, 0.dp)
        ) {
            // A label wider than the button's share wraps to a new line.
            BasicText(
                text = "Daily Reminders",
                style = TextStyle(
                    color = Color.Black,
                    fontFamily = FontFamily(Font(R.font.azeret_regular)),
                    fontSize = 10.sp
                )
            )
        }
    }
}
