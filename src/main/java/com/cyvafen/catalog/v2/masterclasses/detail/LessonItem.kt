/*
 * Draws one lesson row for a master class detail list. The row is a thumbnail card with a play or
 * crown badge, followed by the lesson name and an optional duration, all inside one clickable
 * column. Its background marks the lesson that is playing. LessonItem keeps no state of its own:
 * the caller passes the lesson, the lock and playing flags, and a click callback. The preview
 * stacks two copies of the same fake lesson, one with locked set to false and one with locked set
 * to true.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

import timber.log.Timber

@Preview(showBackground = true)
@Composable
fun LessonItemPreview() {
    Column {
        // Takes the first lesson of the first module of the first fake master class, so first()
        // throws if any of those lists is empty.
        LessonItem(
            lesson = fakeMasterClass.first().modules.first().lessons.first().copy(locked = false),
            onLessonClick = { }
        )

        LessonItem(
            lesson = fakeMasterClass.first().modules.first().lessons.first().copy(locked = true),
            onLessonClick = { }
        )
    }
}

/**
 * The caller's lockLessons flag overrides the per-lesson unlock state for the badge only;
 * isPlayingLesson changes only the background colour.
 */
@Composable
fun LessonItem(
    lesson: Lesson,
    lockLessons: Boolean = false,
    isPlayingLesson: Boolean = false,
    onLessonClick: () -> Unit
) {
    // The playing row gets the black_10 colour resource and every other row is plain white.
    val backgroundColor = if (isPlayingLesson) colorResource(R.color.black_10) else Color.White
    // Keying on the lesson value means a different Lesson at this call site drops and recreates
    // the remembered interaction source instead of reusing it.
    key(lesson) {
        // The whole column is the click target, and the black ripple draws over the background.
        // Clicks fire whatever the lock state is, so onLessonClick must deal with locked lessons
        // itself.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.Black)
                ) {
                    onLessonClick.invoke()
                }
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 128 by 72 dp card gives a 16:9 frame, since 128 / 72 ≈ 1.78.
                Card(
                    modifier = Modifier
                        .height(72.dp)
                        .width(128.dp),
                    shape = ShapeDefaults.ExtraSmall
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The request is rebuilt from the current context on each recomposition,
                        // and crossfade fades the image in once it loads.
                        val request = ImageRequest.Builder(LocalContext.current)
                            .data(lesson.thumbnail.url)
                            .crossfade(true)
                            .build()

                        // FillBounds stretches the image to fill the card exactly, so a thumbnail
                        // that is not 16:9 is distorted. No fallback image is set, so a failed
                        // load is only logged and only the badge shows.
                        AsyncImage(
                            model = request,
                            contentDescription = "",
                            Modifier.fillMaxSize(),
                            onError = { error ->
                                Timber.e(error.result.throwable)
                            },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillBounds
                        )

                        // The play icon shows only when lockLessons is false and the lesson is
                        // unlocked. With lockLessons true, even an unlocked lesson gets the crown.
                        if (!lockLessons && lesson.isUnlock) {
                            Image(
                                painter = painterResource(id = R.drawable.play_video),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The corner radius of 90 dp is more than half of 24 dp, so the crown
                            // is clipped to a full circle with a white backing.
                            Image(
                                painter = painterResource(id = R.drawable.ic_premium_crown),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(RoundedCornerShape(90.dp))
                                    .background(Color.White),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
                // This padding adds to the row's own 16 dp, so the text sits 16 dp from the card.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = lesson.name,
                        color = colorResource(id = R.color.outer_space),
                        style = Typography.proximaNovaBold(14)
                    )
                    // The duration row appears only when duration is non-null. Its value is shown
                    // as given with a literal "min" 4 dp after it, so "12" reads "12 min".
                    lesson.duration?.let {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = it,
                                color = colorResource(id = R.color.outer_space),
                                style = Typography.proximaNovaNormal(14)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = "min",
                                color = colorResource(id = R.color.outer_space),
                                style = Typography.proximaNovaNormal(14)
                            )
                        }
                    }
                }
            }
        }
    }
}
