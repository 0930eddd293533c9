/*
 * Shows a one-line, centered attribution caption: a small logo, a fixed gap, then the caller's
 * source text inserted into a formatted italic gray label. The preview passes a sample string
 * through the same public composable that callers use, and the caller's modifier applies only to
 * the outer row.
 */
package com.cyvafen.progress.milestones.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Full width lets the preview show the centered arrangement.
 */
@Preview
@Composable
private fun DataSourceComponentPreview() {
    DataSourceComponent(
        modifier = Modifier
            .fillMaxWidth(),
        dataSource = "Sample research team"
    )
}

@Composable
fun DataSourceComponent(
    modifier: Modifier = Modifier,
    dataSource: String
) {
    // Centering only shows when the caller's modifier makes the row wider than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description marks the logo as decorative, so the text carries the meaning; Crop
        // fills the 10dp square and clips it if the aspect ratio differs.
        Image(
            painter = painterResource(com.cyvafen.progress.R.drawable.progress_cyvafen_logo),
            modifier = Modifier
                .size(10.dp),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        Spacer(
            modifier = Modifier
                .width(8.dp)
        )
        // The dataSource value fills the string resource's format argument.
        Text(
            text = stringResource(com.cyvafen.progress.R.string.progress_data_source, dataSource) ,
            style = Typography.proximaNovaWithWeight(
                size = 12,
                fontWeight = FontWeight.W400
            ).copy(
                color = colorResource(UtilR.color.gull_gray),
                fontStyle = FontStyle.Italic
            )
        )
    }
}
