/*
 * Draws a video control overlay inside a Box: a top row with mute, playback-speed and fullscreen
 * buttons, a centred play/pause button, and an elapsed/total time label at the bottom start. The
 * caller owns the mute, playing and speed MutableState objects, and clicks change them in place
 * before any callback runs; currentTime and totalDuration are only read for display. The whole
 * overlay is left out while the hosting activity is in picture-in-picture mode.
 * rememberIsInPipMode tracks that mode by resolving the Context to a ComponentActivity through
 * findActivity and listening for mode changes.
 */
package com.cyvafen.utilitiesandroid.compose.videoplayer

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import com.cyvafen.utilities.millisToTime
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the overlay with paused, unmuted, 1x state, zero times and no-op callbacks.
 */
@Preview
@Composable
private fun VideoPlayerButtonsPreview() {
    val playing = remember { mutableStateOf(false) }
    val mute = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1f) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(256.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val currentTime = remember { mutableStateOf(0L) }
        val totalDuration = remember { mutableStateOf(0L) }
        // The explicit receiver is the Box content scope, which VideoPlayerButtons needs as a
        // BoxScope extension so its align modifiers work.
        this.VideoPlayerButtons(
            mute,
            playing,
            playVelocity,
            currentTime,
            totalDuration,
            "",
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Returns the activity's current picture-in-picture flag as Compose state, so callers recompose
 * when the mode changes.
 */
@Composable
fun rememberIsInPipMode(): Boolean {
    // Below API 26 the activity is never asked and the result is always false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val context = LocalContext.current
        // Throws IllegalStateException when the Context chain holds no ComponentActivity.
        val activity = context.findActivity()
        // Seeded from the activity so the first composition is already correct before any change
        // event arrives.
        var pipMode by remember { mutableStateOf(activity.isInPictureInPictureMode) }
        // Keyed on the activity, so a different activity drops the old listener and registers a
        // new one.
        DisposableEffect(activity) {
            val observer = Consumer<PictureInPictureModeChangedInfo> { info ->
                pipMode = info.isInPictureInPictureMode
            }
            activity.addOnPictureInPictureModeChangedListener(observer)
            // Removes the same observer instance that was added, so a disposed composition stops
            // receiving mode updates.
            onDispose { activity.removeOnPictureInPictureModeChangedListener(observer) }
        }
        return pipMode
    }

    return false
}

/**
 * Must be called in a BoxScope because the play/pause button and time label position themselves
 * with align. The row, centre button and label are all composed only when rememberIsInPipMode
 * returns false.
 */
@Composable
fun BoxScope.VideoPlayerButtons(
    mute: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    playVelocity: MutableState<Float>,
    currentTime: State<Long>,
    totalDuration: State<Long>,
    actType: String,
    onMuteClick: (Boolean) -> Unit,
    onPauseClick: () -> Unit,
    onPlayVideoClick: (String) -> Unit,
    onFullScreenClick: (Long) -> Unit
) {
    if (!rememberIsInPipMode()) {
        val showTextButton = remember { mutableStateOf(true) }
        Row(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The weighted spacer takes the leftover row width, which pushes the three buttons
            // toward the end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The state is flipped first, so onMuteClick receives the new value; for example, true
            // means the user has just muted.
            Button(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(30.dp),
                shape = ShapeDefaults.ExtraSmall,
                onClick = {
                    mute.value = !mute.value
                    onMuteClick(mute.value)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.black_40)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The icon is chosen from mute.value, so it also follows changes the caller makes
                // to that state.
                if (mute.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_volume_off),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White,
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_volume_up),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White,
                    )
                }
            }


            // Speed changes have no callback, so the caller must observe playVelocity. Starting
            // from 1, clicks give 1.25, 1.5, 1.75 and 2. At 2 the test fails and the speed returns
            // to 1.
            Button(
                shape = ShapeDefaults.ExtraSmall,
                onClick = {
                    if (playVelocity.value < 2f) {
                        playVelocity.value += 0.25f
                    } else {
                        playVelocity.value = 1f
                    }
                },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .height(30.dp)
                    .width(40.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.black_40)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Float formatting keeps one decimal for whole values, so the label reads "x1.0"
                // or "x1.25".
                Text(
                    text = "x${playVelocity.value}",
                    modifier = Modifier.padding(0.dp),
                    color = Color.White,
                    style = Typography.proximaNovaBold(12)
                )
            }

            // Marks the video as not playing, then passes the current position to
            // onFullScreenClick.
            Button(
                modifier = Modifier
                    .size(30.dp),
                shape = ShapeDefaults.ExtraSmall,
                onClick = {
                    playing.value = false
                    onFullScreenClick(currentTime.value)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.black_40)
                ),
                contentPadding = PaddingValues(0.dp),

                ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_fullscreen_white),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White,
                )
            }
        }
        // Only one centre button exists at a time: play while playing is false, pause otherwise.
        if (!playing.value) {
            // Sets playing to true before onPlayVideoClick, which receives actType unchanged.
            Button(
                shape = ShapeDefaults.ExtraLarge,
                onClick = {
                    playing.value = true
                    showTextButton.value = false
                    onPlayVideoClick(actType)
                },
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.black_40)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_play_arrow_rounded),
                    contentDescription = "",
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp),
                    tint = Color.White,
                )
            }
        } else {
            // Sets playing to false before onPauseClick, so the play icon shows on the next
            // recomposition.
            Button(
                shape = ShapeDefaults.ExtraLarge,
                onClick = {
                    playing.value = false
                    showTextButton.value = false
                    onPauseClick()
                },
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.black_40)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pause_rounded),
                    contentDescription = "",
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp),
                    tint = Color.White,
                )
            }
        }
        // Builds one string from two styled spans: the elapsed time in white, then "/" and the
        // total in light gray. For example, 65000 and 180000 would read "01:05/03:00" if
        // millisToTime formats milliseconds.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    append(currentTime.value.millisToTime("mm:ss"))
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.light_gray),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    append("/")
                    append(totalDuration.value.millisToTime("mm:ss"))
                }
            },
            modifier = Modifier
                .padding(start = 8.dp, bottom = 8.dp)
                .clip(shape = ShapeDefaults.ExtraSmall)
                .background(color = Color.Black.copy(alpha = .4f))
                .padding(8.dp)
                .align(Alignment.BottomStart)
        )
    }
}

/**
 * Follows baseContext through nested ContextWrapper layers and returns the first ComponentActivity
 * it finds.
 */
internal fun Context.findActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    // This is reached when unwrapping arrives at a context that is not a ContextWrapper, without
    // having found an activity.
    throw IllegalStateException("Picture in picture should be called in the context of an Activity")
}
