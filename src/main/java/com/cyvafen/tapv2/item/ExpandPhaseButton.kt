/*
 * Draws a white, shadowed button that opens or closes a section by sending
 * UiAction.OnExpandBabyPhase with the negation of isExpanded to onUiAction. The button keeps no
 * state of its own, so the icon and the next toggle change only after the caller passes the
 * updated isExpanded back in.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R

@Composable
fun ExpandPhaseButton(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // Only the top-end and bottom-start corners are rounded, and zero content padding lets the
    // icon use the button's whole area.
    Button(
        modifier = modifier,
        onClick = { onUiAction.invoke(UiAction.OnExpandBabyPhase(!isExpanded)) },
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 4.dp,
            bottomStart = 4.dp,
            bottomEnd = 0.dp,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 6.dp,
        ),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = Color.White,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(
            painter = painterResource(
                id = if (!isExpanded) {
                    // Collapsed shows add, and a tap then sends OnExpandBabyPhase(true).
                    R.drawable.ic_add
                } else {
                    R.drawable.ic_minus
                }
            ),
            contentDescription = null,
            tint = colorResource(R.color.gull_gray),
        )
    }
}
