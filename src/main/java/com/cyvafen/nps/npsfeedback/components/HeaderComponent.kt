/*
 * Draws a header with a close icon at the right edge above a bold, blue, centered heading read
 * from the nps_why_this_score string. Callers supply the outer modifier and the close callback;
 * the column centers its children, and the icon overrides that with its own end alignment.
 */
package com.cyvafen.nps.npsfeedback.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.nps.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun HeaderComponentPreview() {
    // The preview passes an empty close callback, so tapping the icon in the preview does nothing.
    HeaderComponent(modifier = Modifier.fillMaxWidth(), onCloseClick = {})
}

@Composable
fun HeaderComponent(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters: padding comes before size and clickableOnce, so the click area
        // is only the 25 dp icon, not its 16 dp margins.
        Image(
            painter = painterResource(id = drawable.ic_close_dark_gray),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .size(25.dp)
                .align(Alignment.End)
                .clickableOnce { onCloseClick() }
        )
        Text(
            text = stringResource(id = R.string.nps_why_this_score),
            modifier = Modifier.padding(vertical = 8.dp),
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                color = colorResource(id = color.newCyvafenBlue)
            )
        )
    }
}
