/*
 * Draws one tappable row made of a string resource, shown as underlined bold blue text pushed to
 * its end, followed by a 20 dp icon tinted the same blue. Callers pass resource IDs rather than
 * resolved values. The composable resolves them during composition with stringResource,
 * colorResource and painterResource, and takes its text style from Typography. The preview renders
 * it with a fixed arrow drawable and the accept string.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Uses the default empty onClick, so tapping the preview does nothing.
 */
@Composable
@Preview
fun TextRightIconPreview(
    modifier: Modifier = Modifier,
) {
    TextRightIcon(modifier, R.drawable.ic_arrow_blue, R.string.accept)
}

/**
 * Takes its parameters as resource IDs, so it resolves them again on each recomposition and picks
 * up configuration changes such as locale.
 */
@Composable
fun TextRightIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    @StringRes text: Int,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .clickableOnce(onClick = { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight(1f) gives the text all the width the 20 dp icon leaves, and TextAlign.End
        // pushes the text against the icon, so short labels sit flush right next to the icon.
        Text(
            text = stringResource(id = text),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            color = colorResource(id = R.color.newCyvafenBlue),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700),
        )
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = R.color.newCyvafenBlue)
        )
    }
}
