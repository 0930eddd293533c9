/*
 * Renders a clickable card for one activity toy: the toy's image, capped at 90 dp, beside its
 * name, with a right-aligned shop label below chosen from the toy's url. Tapping the card passes
 * the toy's id and url up through onUiAction as UiAction.OnToyClick, so the caller handles what
 * happens next. A preview renders it with the first toy from the shared preview state.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * previewState.activityDetail is read with !! and first(), so the preview fails if that state has
 * no detail or no toys.
 */
@Preview
@Composable
private fun ToyComponentPreview() {
    ToyComponent(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        activityToy = previewState.activityDetail!!.toys.first(),
        onUiAction = {}
    )
}

/**
 * All displayed data comes from activityToy, and the only output is the click action; modifier is
 * applied to the outer Card only.
 */
@Composable
fun ToyComponent(
    modifier: Modifier = Modifier,
    activityToy: ActivityToy,
    onUiAction: (UiAction) -> Unit
) {
    // One context serves both the image request builder and the getString calls that pick the shop
    // label.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .clickableOnce { onUiAction(UiAction.OnToyClick(activityToy.id, activityToy.url)) },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        with(activityToy) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The request is built again on every recomposition, with the toy's image
                    // value passed to Coil unchanged.
                    val request = ImageRequest.Builder(context)
                        .data(image)
                        .build()
                    // With Inside scaling and both bounds at 90 dp, a larger image shrinks to fit
                    // a 90 by 90 box and keeps its aspect ratio, while a smaller one keeps its own
                    // size; the null description means screen readers skip it.
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .heightIn(max = 90.dp)
                            .widthIn(max = 90.dp),
                        contentScale = ContentScale.Inside
                    )
                    // fillMaxWidth comes after the start padding, so the name fills the row width
                    // left beside the image.
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth(),
                        text = name,
                        style = Typography.proximaNovaWithWeight(
                            14, FontWeight.W700
                        ).copy(color = colorResource(id = R.color.tundora))
                    )
                }
                // Aligning to End puts the label at the column's right edge, and onLinkClick is an
                // empty lambda.
                StyledText(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .align(Alignment.End),
                    // The shop label depends on which store the toy link points to
                    text = if (activityToy.url.contains("shop.toystore.example")) {
                        // This is a plain substring test, so the host text matches anywhere in the
                        // url, including its path or query.
                        context.getString(R.string.shop_cyvafen)
                    } else {
                        // Every other url, including an empty one, gets this label.
                        context.getString(R.string.shop_lovevery)
                    },
                    textColor = colorResource(id = R.color.tundora),
                    onLinkClick = {}
                )
            }
        }
    }
}
