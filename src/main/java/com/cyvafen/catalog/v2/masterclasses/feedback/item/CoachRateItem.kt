/*
 * Renders a question prompt with a tappable star rating below it, and reports the chosen star to a
 * callback. RatingBarView draws a row of star icons and tints each one by comparing its index with
 * a rating state. On touch-down of an editable star, it writes that index to the state and calls
 * the callback, and the state change recomposes the tints. A separate pressed flag drives a
 * springy size animation. CoachRateItem places the bar under a centered question text, with a
 * remembered rating and editable, animated settings.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback.item

import android.view.MotionEvent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RatingBarView(
    questionRate: (Int) -> Unit,
    modifier: Modifier = Modifier,
    rating: MutableState<Int> = mutableStateOf(0),
    isRatingEditable: Boolean = false,
    starSize : Dp = 50.dp,
    starsPadding : Dp = 4.dp,
    isViewAnimated : Boolean = true,
    numberOfStars : Int = 5,
    starIcon: Painter = painterResource(id = android.R.drawable.star_off),
    contentDescription: String? = "rating",
    ratedStarsColor: Color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.casa_blanca),
    unRatedStarsColor: Color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.casa_blanca_20)
) {
    // One pressed flag is shared by every star, so all stars grow together while any star is held
    // down, not just the touched one.
    val selected = remember { mutableStateOf(false) }

    // With the default 50dp size, the target becomes 56dp while pressed and returns to 50dp on
    // release, animated by a spring with low bouncy damping.
    val animatedStarSize: Dp by animateDpAsState(
        targetValue = if (selected.value) starSize + 6.dp else starSize,
        spring(Spring.DampingRatioLowBouncy)
    )
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Stars are numbered from 1, so a rating of 0 leaves every star unrated, while a rating of
        // 3 out of 5 tints stars 1 to 3.
        for (star in 1..numberOfStars) {
            Icon(painter = starIcon,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(if (isViewAnimated) animatedStarSize else starSize)
                    .padding(end = starsPadding)
                    .pointerInteropFilter {
                        when (it.action) {
                            // When the bar is not editable, a touch-down changes nothing, and the
                            // filter's false result leaves the event unconsumed.
                            MotionEvent.ACTION_DOWN -> if (isRatingEditable) {
                                selected.value = true
                                rating.value = star
                                // The callback gets the 1-based star index, and pressing the same
                                // star again calls it again with the same value.
                                questionRate.invoke(star)
                            }
                            // Both up and cancel clear the pressed flag, so the enlargement also
                            // ends when the gesture is interrupted.
                            MotionEvent.ACTION_UP -> selected.value = false
                            MotionEvent.ACTION_CANCEL -> selected.value = false
                        }
                        // Touch events are only consumed when the rating can be edited
                        isRatingEditable
                    },
                tint = if (star <= rating.value) ratedStarsColor else unRatedStarsColor
            )
        }
    }
}

@Composable
fun CoachRateItem(question: String, questionRate: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = question,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenBlack),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaNormal(16)
        )
        // The rating state is remembered here, so the selection survives recomposition and stays
        // inside this item; the caller learns of a choice only through questionRate.
        RatingBarView(
            questionRate = questionRate,
            modifier = Modifier.fillMaxWidth(),
            rating = remember { mutableStateOf(0) },
            isRatingEditable = true,
            starsPadding = 16.dp,
            isViewAnimated = true,
            ratedStarsColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.casa_blanca),
            starIcon = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.img_star),
            unRatedStarsColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.casa_blanca_20)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CoachRateItemPreview() {
    // The preview passes a no-op callback, so taps change only the local rating shown.
    CoachRateItem(question = stringResource(R.string.catalog_coach_feedback_main_question), questionRate = {})
}
