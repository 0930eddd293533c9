/*
 * Shows a 40 dp icon above a small pale label, with the whole stack acting as one tap target that
 * calls the given callback. The icon is a drawable resource id.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun RatingActionPreview() {
    RatingAction(
        icon = R.drawable.ic_like_selected,
        actionName = "YES",
        onClickableOnce = {}
    )
}

@Composable
fun RatingAction(icon: Int, actionName: String, onClickableOnce: () -> Unit) {
    // noClickEffect sits on the Column rather than the Image, so taps on the icon, the 8 dp gap or
    // the label all reach onClickableOnce.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .noClickEffect {
                onClickableOnce()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services get no text from the icon; the
        // label below is the only readable name.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .background(Color.Transparent)
                .size(40.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The 12 sp W400 base style is copied with only its color replaced by the pale_sky
        // resource.
        val stylePaleSky = Typography.proximaNovaWithWeight(12, FontWeight.W400)
            .copy(color = colorResource(R.color.pale_sky))
        Text(
            text = actionName,
            style = stylePaleSky
        )
    }
}
