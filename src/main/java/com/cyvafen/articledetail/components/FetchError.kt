/*
 * Shows an error state: an image, a bold title, a smaller message and a retry button that calls
 * the caller's onRetry lambda. The caller's modifier decides the size, and a white background is
 * added on top of it.
 */
package com.cyvafen.articledetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Holds no retry state of its own, so each press goes straight to onRetry and the caller decides
 * what to fetch again.
 */
@Composable
fun FetchError(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services,
        // since the text below carries the message.
        Image(painter = painterResource(id = R.drawable.catalog_ops_no_found), contentDescription = null, modifier = Modifier.size(200.dp))
        Text(text = stringResource(id = R.string.uh_oh),
            modifier = Modifier.padding(vertical = 16.dp),
            style = Typography.proximaNovaWithWeight(19, FontWeight.Bold),
            color = colorResource(id = R.color.cyvafenNeutralRegentGray))
        Text(text = stringResource(id = R.string.something_went_wrong),
                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal),
                modifier = Modifier,
                color = colorResource(id = R.color.deprecatedGrayHigh)
        )
        // Only the container color is overridden; the other button colors keep the Material 3
        // defaults.
        Button(onClick = { onRetry.invoke() }, modifier = Modifier.padding(top = 16.dp), colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.newCyvafenBlue))) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}
