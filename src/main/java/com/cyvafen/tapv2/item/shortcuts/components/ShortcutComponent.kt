/*
 * Draws one shortcut tile: a centred column with a 40 dp icon, an 8 dp gap and the name below it,
 * styled with the shared Typography at size 12 and weight 400 in the caller's colour.
 */
package com.cyvafen.tapv2.item.shortcuts.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Only the outer column gets the caller's modifier, so any padding or click handling passed in
 * wraps the whole tile.
 */
@Composable
fun ShortcutComponent(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    name: String,
    textColor: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon and read the name
        // text instead.
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The copy sets colour and centring on the base style; centring matters when a long name
        // wraps.
        Text(
            text = name,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
                color = textColor,
                textAlign = TextAlign.Center
            )
        )
    }
}
