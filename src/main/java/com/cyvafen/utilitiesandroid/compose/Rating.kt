/*
 * Draws a white, rounded, elevated card that holds a title and two rating actions, "yes" and "no",
 * in one centered row. The two MutableState flags passed in by the caller decide how each action
 * looks, and each tap goes to the matching callback. Rating never writes to those flags, so the
 * caller's callbacks must update them for the icons to change. Reading .value during composition
 * makes the row redraw when they do.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Preview(showBackground = true)
@Composable
private fun RatingPreview() {
    // Both flags are true here, so the preview shows the like and dislike icons selected at the
    // same time; nothing in Rating keeps the two choices exclusive.
    Rating(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth(),
        ratingTitle = "Is this content right 4 u?",
        isLiked = remember { mutableStateOf(true) },
        isDislike = remember { mutableStateOf(true) },
    )
}

@Composable
fun Rating(
    modifier: Modifier = Modifier,
    ratingTitle: String,
    isLiked: MutableState<Boolean>,
    isDislike: MutableState<Boolean>,
    onPositiveClick:()->Unit = {},
    onNegativeClick:()->Unit = {}
) {
    // The card uses its own fixed modifier, and the caller's modifier is applied to the inner Row
    // instead, so any padding or width passed in shapes the row inside the card.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = ratingTitle,
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
                    .copy(color = colorResource(R.color.headerSubtitle)),
            )
            Spacer(modifier = Modifier.width(20.dp))
            RatingAction(
                icon = if (isLiked.value) {
                    R.drawable.ic_like_selected
                } else {
                    R.drawable.ic_like_unselected
                },
                actionName = stringResource(R.string.yes_label),
                onClickableOnce = onPositiveClick,
            )
            Spacer(modifier = Modifier.width(20.dp))
            RatingAction(
                icon = if (isDislike.value) {
                    R.drawable.ic_dislike_selected
                } else {
                    R.drawable.ic_dislike_unselected
                },
                actionName = stringResource(R.string.no_label),
                onClickableOnce = onNegativeClick,
            )
        }
    }
}
