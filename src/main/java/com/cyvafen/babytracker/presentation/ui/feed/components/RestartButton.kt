package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun RestartButtonPreview() {
    RestartButton {}
}

/**
 * label is a string resource id, not text. color tints the border, text and icon together.
 */
@Composable
fun RestartButton(
    modifier: Modifier = Modifier,
    label: Int = R.string.restart_label,
    color: Color = colorResource(com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
    onClick: () -> Unit
) {
    // The fixed 24dp height with zero vertical padding keeps the button compact, so any vertical
    // padding would eat into the 12-size text. Outlined colors leave the container transparent, so
    // the border drawn here is the only outline. The width floor is set to 1dp so the button's own
    // minimum width does not apply and a short label keeps the button narrow.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(24.dp)
            .border(
                width = 1.dp,
                color = color,
                shape = ShapeDefaults.ExtraSmall,
            ).defaultMinSize(
                minWidth = 1.dp,
            ),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = color,
        ),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(label),
                style = Typography.proximaNovaWithWeight(12, fontWeight = FontWeight.Normal)
            )
            // Same 4dp as the horizontal content padding.
            Spacer(modifier = Modifier.width(4.dp))
            // Sized 12dp to match the 12-size label text.
            Icon(
                painter = painterResource(R.drawable.ic_restart),
                contentDescription = "Refresh icon",
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
