/*
 * Shows a centered row with a bold label from a string resource and a help icon beside it. The
 * caller's modifier goes only on the outer Row, so any size or padding passed in frames the label
 * and icon together.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun TooltipComponentPreview() {
    TooltipComponent()
}

@Composable
fun TooltipComponent(
    modifier: Modifier = Modifier
) {
    // Centering on both axes keeps the label and icon grouped in the middle and lined up on one
    // centerline, even where the 25dp icon is taller than the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.progress_how_to_interpret),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                .copy(color = colorResource(id = UtilR.color.tundora)),
        )
        // The fixed 8dp gap keeps the icon from touching the end of the label.
        Spacer(modifier = Modifier.width(8.dp))
        // A null contentDescription makes accessibility services skip the icon, so the label alone
        // gives the row its meaning.
        Icon(
            painter = painterResource(id = UtilR.drawable.ic_help),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = colorResource(id = UtilR.color.newCyvafenBlue),
        )
    }
}
