/*
 * Shows an inline video: an ExoPlayer drawn through a StyledPlayerView with its own controller
 * turned off, a thumbnail that covers it until the first play, and an overlay of controls that
 * hides itself five seconds after it appears. VideoPlayerComponent holds the playback state
 * (playing, mute, speed, position, duration, overlay visibility) as MutableState objects and
 * passes the same objects to VideoPlayer and VideoPlayerButtons. VideoPlayer applies that state to
 * the player and copies the player's position into currentTime once a second. From that position
 * it drives the skip-intro button and the seek slider, and it reports the end of playback and skip
 * clicks through onUiAction. The player is built when VideoPlayer enters composition and released
 * when it leaves.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.utilitiesandroid.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import timber.log.Timber

@Composable
fun VideoPlayerComponent(
    videoUrl: String,
    videoThumbnail: String,
    actType: String,
    isSkipActive: Boolean,
    skipSecond: Long,
    hasBeenPlayedOnce: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
) {
    // The state lives here so the player and the overlay read and write the same objects;
    // currentTime and totalDuration are player positions in milliseconds.
    val playing = remember { mutableStateOf(false) }
    val muteAudio = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1f) }
    val currentTime = remember { mutableStateOf(0L) }
    val totalDuration = remember { mutableStateOf(0L) }
    val showVideoUi = remember { mutableStateOf(true) }

    // Show UI for 5 seconds
    LaunchedEffect(showVideoUi.value) {
        if (showVideoUi.value) {
            delay(5_000)
            showVideoUi.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 20.dp, max = 235.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // LocalInspectionMode is true in Compose previews, so a grey 250dp box stands in for the
        // video there and no player or image request is created.
        if (!LocalInspectionMode.current) {
            VideoPlayer(
                videoUrl = videoUrl,
                muteAudio = muteAudio,
                playing = playing,
                playVelocity = playVelocity,
                currentTime = currentTime,
                totalDuration = totalDuration,
                isSkipActive = isSkipActive,
                skipSecond = skipSecond,
                showVideoUi = showVideoUi,
                hasBeenPlayedOnce = hasBeenPlayedOnce,
                onUiAction = onUiAction,
            )
            // It is drawn after the player in the same Box, so it sits on top of the video until
            // VideoPlayer sets hasBeenPlayedOnce on the first play; an empty thumbnail URL skips
            // it.
            if (!hasBeenPlayedOnce.value && videoThumbnail.isNotEmpty()) {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(videoThumbnail).crossfade(true).build()
                AsyncImage(
                    model = request,
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .background(Color.LightGray),
            )
        }
        // It is drawn last so the controls sit above both the video and the thumbnail; it is
        // called on the BoxScope receiver of the enclosing Box.
        if (showVideoUi.value) {
            this.VideoPlayerButtons(
                muteAudio = muteAudio,
                playing = playing,
                playVelocity = playVelocity,
                currentTime = currentTime,
                totalDuration = totalDuration,
                actType = actType,
                onUiAction = onUiAction,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VideoPlayer(
    videoUrl: String,
    muteAudio: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    playVelocity: MutableState<Float>,
    currentTime: MutableState<Long>,
    totalDuration: MutableState<Long>,
    isSkipActive: Boolean,
    skipSecond: Long,
    showVideoUi: MutableState<Boolean>,
    hasBeenPlayedOnce: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
) {
    val context = LocalContext.current
    // The DisposableEffect below runs once, so it reads the lifecycle owner through this updated
    // state.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val pipMode = rememberIsInPipMode()
    // The listener is remembered so the instance added in the builder is the same one removed in
    // onDispose.
    val listener = remember {
        object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // player.duration is negative while still unknown, so clamping to 0 keeps the
                // slider range from being inverted.
                totalDuration.value = player.duration.coerceAtLeast(0L)
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    onUiAction(UiAction.OnVideoFinished)
                }
            }
        }
    }
    // Built once per entry into composition, with videoUrl and currentTime read only here; seeking
    // to currentTime resumes from the stored position if the parent's state outlived an earlier
    // player.
    val player = remember {
        ExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setLoadControl(DefaultLoadControl())
            .build().apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                playWhenReady = false
                prepare()
                addListener(listener)
                seekTo(currentTime.value)
            }
    }
    var showSkipButton by remember {
        mutableStateOf(false)
    }
    // True while the position is before the skip point converted to milliseconds, e.g. skipSecond
    // = 30 gives an intro up to 29999 ms.
    val introTime by remember {
        derivedStateOf { currentTime.value < skipSecond.times(1000) }
    }
    // Sampling once a second means currentTime and the skip button can lag the real position by up
    // to a second. The button shows only while playing, inside the intro and with skipping
    // enabled; the loop ends when videoUrl changes or VideoPlayer leaves composition.
    LaunchedEffect(videoUrl) {
        delay(1.seconds)
        while (true) {
            currentTime.value = player.currentPosition
            showSkipButton = playing.value && introTime && isSkipActive
            delay(1.seconds)
        }
    }
    // This runs on every recomposition of VideoPlayer, not inside an effect, so the player follows
    // the playing flag each time this function recomposes; the first play also removes the
    // thumbnail.
    if (playing.value) {
        player.play()
        hasBeenPlayedOnce.value = true
    } else {
        player.pause()
    }
    // This also runs on first entry and sets the same item the builder already set.
    LaunchedEffect(videoUrl) {
        player.setMediaItem(MediaItem.fromUri(videoUrl))
    }
    LaunchedEffect(muteAudio.value) {
        // Volume 0 mutes without pausing, and switching back restores full volume.
        player.volume = if (muteAudio.value) 0f else 1f
    }
    LaunchedEffect(playVelocity.value) {
        player.setPlaybackSpeed(playVelocity.value)
    }
    Box(
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The factory runs once. With the built-in controller off, a tap on the surface only
        // toggles the Compose overlay.
        AndroidView(
            factory = {
                StyledPlayerView(context).apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    setPlayer(player)
                    useController = false
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    showVideoUi.value = !showVideoUi.value
                },
        )
        // Keyed on Unit, so the observer is registered once for this player. On start or resume,
        // play() followed by pause() leaves the player paused while the playing state keeps its
        // value; on destroy the player is stopped.
        DisposableEffect(Unit) {
            val playerLifecycleObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_START -> {
                        Timber.d("resume - start")
                        player.play()
                        player.pause()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        Timber.d("destroy")
                        player.stop()
                    }
                    else -> Unit
                }
            }
            val lifecycle = lifecycleOwner.value.lifecycle
            lifecycle.addObserver(playerLifecycleObserver)
            // The listener is removed before release, so no more callbacks reach onUiAction, and
            // then the lifecycle observer is detached.
            onDispose {
                player.removeListener(listener)
                player.pause()
                player.release()
                lifecycle.removeObserver(playerLifecycleObserver)
            }
        }
        // The slider and its custom thumb share one source, so both see the same press and drag
        // state.
        val source = remember {
            MutableInteractionSource()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Hidden while pipMode is true. A click seeks to skipSecond in milliseconds (30
            // becomes 30000) before reporting the action.
            if (showSkipButton && !pipMode) {
                Button(
                    modifier = Modifier
                        .height(32.dp)
                        .align(Alignment.End)
                        .padding(horizontal = 16.dp),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.black_40),
                    ),
                    contentPadding = PaddingValues(0.dp),
                    onClick = {
                        player.seekTo(skipSecond * 1000)
                        onUiAction(UiAction.OnSkipIntroClick)
                    },
                    content = {
                        Text(
                            text = "Skip intro",
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Visible,
                            fontSize = 10.sp,
                        )
                    },
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Also hidden while pipMode is true.
            if (!pipMode) {
                // The value is the position in milliseconds within 0..totalDuration, so the range
                // is 0f..0f until the duration is known. Each change writes currentTime and seeks
                // at once, without waiting for the next one-second sample; the zero height and
                // zero-size thumb keep it flat along the bottom edge.
                Slider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .padding(horizontal = 0.dp)
                        .background(Color.Transparent),
                    value = currentTime.value.toFloat(),
                    onValueChange = {
                        currentTime.value = it.toLong()
                        player.seekTo(currentTime.value)
                    },
                    valueRange = 0f..totalDuration.value.toFloat(),
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = colorResource(R.color.cerulean),
                    ),
                    interactionSource = source,
                    thumb = {
                        SliderDefaults.Thumb(
                            interactionSource = source,
                            thumbSize = DpSize(0.dp, 0.dp),
                            colors = SliderDefaults.colors(thumbColor = Color.White),
                        )
                    },
                )
            }
        }
    }
}
