/*
 * Draws a tappable tinted icon in a centered column, with an optional time readout and caption
 * beneath it. All content and the click handler come from the caller, and the composable holds no
 * state of its own. Which text rows appear depends on showInternalTimer and on whether the label
 * is empty.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Design-time sample with a fixed time string and a click lambda that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun TimerButtonPreview() {
    TimerButton(
        time = "00:55",
        label = "Total duration",
        icon = R.drawable.ic_timer_play,
        color = Color(Colors.casaBlanca),
    ) {

    }
}

@Composable
fun TimerButton(
    time: String,
    label: String,
    @DrawableRes icon: Int,
    color: Color,
    showInternalTimer: Boolean = true,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 80dp size sets the touch target; the Icon inside keeps its own default size, so the
        // drawable does not stretch to fill it.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(80.dp)
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = color
            )
        }
        // When false, both the time and the label are hidden, even if a label was passed, leaving
        // only the icon.
        if (showInternalTimer) {
            // The spacer sits inside the branch, so a hidden timer also removes the 8dp gap under
            // the icon.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = time,
                color = colorResource(UtilitiesR.color.cyvafenBlack),
                style = Typography.proximaNovaWithWeight(
                    size = 20,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // An empty label drops the caption row, so the time becomes the last item in the
            // column.
            if (label.isNotEmpty()) {
                Text(
                    text = label,
                    color = colorResource(UtilitiesR.color.tundora),
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    }
}
