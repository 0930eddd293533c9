/*
 * Draws a full-width error state for a failed detail load: a centred illustration, a bold heading,
 * an explanatory line and a retry button stacked in one column. It holds no state and starts no
 * work of its own, so any recovery happens only through the onRetry lambda the caller passes in.
 * Styling comes from shared colour, drawable and typography resources.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.cyvafen.activitydetail.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.R.string
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes an empty retry lambda, so tapping the button in the preview does nothing.
 */
@Composable
@Preview
private fun FetchErrorComponentPreview() {
    FetchErrorComponent(modifier = Modifier.fillMaxSize()) {
    }
}

@Composable
fun FetchErrorComponent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // The white background is chained after the caller's modifier, so the caller's size and
    // padding decide how much area turns white, and the children are centred on both axes inside
    // it.
    Column(
        modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = drawable.catalog_ops_no_found),
            contentDescription = null,
            modifier = Modifier
                .size(200.dp)
        )
        // The heading text, image and colours come from the shared utilities resources, while the
        // body text and button label come from this module's own resources.
        Text(
            text = stringResource(id = string.uh_oh),
            modifier = Modifier.padding(vertical = 16.dp),
            color = colorResource(id = color.cyvafenNeutralRegentGray),
            style = Typography.proximaNovaWithWeight(
                size = 19,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = stringResource(id = R.string.load_detail_error),
            modifier = Modifier,
            color = colorResource(id = color.deprecatedGrayHigh),
            style = Typography.proximaNovaWithWeight(
                size = 14,
                fontWeight = FontWeight.Normal
            )
        )
        // Each tap calls onRetry again, with nothing here to block repeated taps while a retry is
        // running.
        Button(
            onClick = { onRetry() },
            modifier = Modifier.padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = color.newCyvafenBlue))
        ) {
            Text(
                text = stringResource(id = R.string.retry),
                color = Color.White,
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
