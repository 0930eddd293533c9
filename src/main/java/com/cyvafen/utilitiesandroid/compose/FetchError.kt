/*
 * Shows a centered error screen on white: an illustration, a bold heading, a smaller message, and
 * a blue retry button. The caller sizes and places it through the modifier and supplies onRetry,
 * which the button calls on click. The Column stacks the four children and centers them both
 * vertically and horizontally in the space it is given. All text and images come from app
 * resources, so the wording follows the device locale.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun FetchErrorPreview() {
    // The preview fills the screen and passes a no-op retry, so tapping the button there does
    // nothing.
    FetchError(modifier = Modifier.fillMaxSize(), onRetry = {})
}

@Composable
fun FetchError(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    // The white background is added after the caller's modifier, so any padding the caller passes
    // stays outside the white area.
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration has no content description, so accessibility services skip it and the
        // texts carry the message.
        Image(
            modifier = Modifier
                .size(200.dp),
            painter = painterResource(id = R.drawable.catalog_ops_no_found),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp),
            text = stringResource(id = R.string.uh_oh),
            color = colorResource(id = R.color.cyvafenNeutralRegentGray),
            style = Typography.proximaNovaWithWeight(19, FontWeight.Bold),
        )
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.something_went_wrong),
            color = colorResource(id = R.color.deprecatedGrayHigh),
            style = Typography.proximaNovaWithWeight(14, FontWeight.Normal),
        )
        // Only the button's container color is overridden, so the other button colors stay at the
        // theme defaults.
        Button(
            modifier = Modifier.padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.newCyvafenBlue)),
            onClick = { onRetry() },
        ) {
            // The tint forces the reload icon to white whatever its own colors are, so it matches
            // the white label on the blue button.
            Image(
                modifier = Modifier
                    .padding(end = 8.dp),
                colorFilter = ColorFilter.tint(Color.White),
                painter = painterResource(id = R.drawable.reload),
                contentDescription = null
            )
            Text(
                text = stringResource(id = R.string.retry),
                color = Color.White,
            )
        }
    }
}
