/*
 * Shows one toy as a tappable row: a square image loaded by Coil from the toy's image data, a text
 * column with an optional learning label above the toy's name, and a trailing arrow icon. The
 * composable keeps no state of its own. A tap anywhere in the row is reported through onUiAction,
 * and the caller decides what happens next.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.model.babies.Toy
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun BabyPhaseToy(learning: String, toy: Toy, onUiAction: (UiAction) -> Unit) {

    // Padding comes before clickable in the modifier chain, so the padded margin around the row
    // does not respond to taps.
    Row(
        modifier = Modifier
            .padding(
                start = 12.dp,
                end = 28.dp,
                bottom = 12.dp
            )
            .fillMaxWidth()
            .clickable {
                // The same Toy instance the row was built from is sent, so the receiver can tell
                // which row was tapped.
                onUiAction(
                    UiAction.OnToyClick(
                        toy
                    )
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The request only sets the data, leaving every other loading option at Coil's defaults.
        // It needs the current Context, which is why it is built inside composition.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(toy.image)
            .build()

        // With size 65dp and aspectRatio 1f the image stays square. Crop fills that square,
        // trimming the edges of images that are not square.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .size(65.dp)
                .aspectRatio(1f),
            contentScale = ContentScale.Crop
        )

        // weight(1f) gives this column all the width left over by the image and the icon. Long
        // text therefore wraps here instead of pushing the arrow off the row.
        Column(
            modifier = Modifier
                .wrapContentHeight(align = Alignment.CenterVertically)
                .weight(1f)
                .padding(start = 10.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty learning string skips the label entirely, leaving only the name.
            if (learning.isNotEmpty()) {
                Text(
                    text = learning,
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    color = colorResource(id = R.color.picton_blue),
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.W700
                    )
                )
            }

            Text(
                text = toy.name,
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400
                )
            )
        }

        // Like the image, the arrow has no contentDescription. Only the texts describe the row to
        // accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = null,
            tint = colorResource(id = R.color.gull_gray)
        )
    }
}
