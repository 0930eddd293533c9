/*
 * Draws a clickable label as a Material 3 text button with 4 dp padding, holding grey 12 sp text
 * of at most two lines, centred, with an optional underline.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.utilitiesandroid.R

@Composable
fun ActionText(
    text: String, modifier: Modifier, isUnderline: Boolean, onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(4.dp),
    ) {
        // fillMaxWidth lets textAlign centre the text across the whole button, and only fontFamily
        // is taken from the Typography style because fontSize is fixed here.
        Text(
            text = text, modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(), color = colorResource(id = R.color.tundora),
            fontSize = 12.sp, fontWeight = FontWeight.W400,
            fontFamily = Typography.proximaNovaNormal(14).fontFamily,
            maxLines = 2,
            textAlign = TextAlign.Center,
            textDecoration = if (isUnderline) TextDecoration.Underline
            else TextDecoration.None
        )
    }
}
