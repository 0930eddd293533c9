package com.cyvafen.utilitiesandroid.compose.videoplayer

import android.os.Build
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
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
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
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.cyvafen.utilitiesandroid.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import timber.log.Timber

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
    onSkipIntroClick: () -> Unit,
    onVideoFinished: () -> Unit
) {

    val context = LocalContext.current
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val isInPipMode = rememberIsInPipMode()

    // Remembered so the same instance added to the player is the one removed in onDispose.
    val listener = remember {
        object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // ExoPlayer reports an unset (negative) duration until the media is known, so
                // clamping to 0 keeps the slider range from becoming inverted; it stays 0f..0f
                // until then.
                totalDuration.value = player.duration.coerceAtLeast(0L)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    onVideoFinished()
                }
            }
        }
    }

    // Built once per entry into composition; a new videoUrl does not rebuild it and is handled by
    // the effect below.
    val player = remember {
        SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setLoadControl(DefaultLoadControl())
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                // Playback starts only when playing becomes true.
                playWhenReady = false
                prepare()
                addListener(listener)
                // The position lives in the caller's state, so a player rebuilt after VideoPlayer
                // re-enters composition resumes where the last one stopped.
                seekTo(currentTime.value)
            }
    }

    var showSkipButton by remember { mutableStateOf(false) }
    // skipSecond is in seconds and positions are in milliseconds; with skipSecond = 15 the intro
    // lasts while the position is below 15000. This remember has no key, so it keeps the
    // skipSecond from the first composition.
    val introTime by remember { derivedStateOf { currentTime.value < skipSecond * 1000 } }

    // Polls the position once a second to drive the slider and skip button; the loop ends only
    // when this effect is cancelled, on leaving composition or on a new videoUrl.
    LaunchedEffect(videoUrl) {
        delay(1.seconds)

        while (true) {
            currentTime.value = player.currentPosition
            showSkipButton = playing.value && introTime && isSkipActive
            delay(1.seconds)
        }
    }

    // This runs on every recomposition, so the player always follows playing.value; marking
    // hasBeenPlayedOnce makes the caller drop the thumbnail overlay.
    if (playing.value) {
        player.play()
        hasBeenPlayedOnce.value = true

    } else {
        player.pause()
    }

    // This also runs on the first composition, setting the same URI the builder already set.
    LaunchedEffect(videoUrl) {
        player.setMediaItem(MediaItem.fromUri(videoUrl))
    }

    LaunchedEffect(muteAudio.value) {
        player.volume = if (muteAudio.value) 0f else 1f
    }

    LaunchedEffect(playVelocity.value) {
        player.setPlaybackSpeed(playVelocity.value)
    }

    Box(contentAlignment = Alignment.BottomCenter) {

        // The built-in controller is off because VideoPlayerButtons supplies the controls;
        // keepScreenOn holds the display on while the view is attached.
        AndroidView(
            factory = {
                val view = StyledPlayerView(context)
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                view.player = player
                view.useController = false
                view.keepScreenOn = true
                view
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showVideoUi.value = !showVideoUi.value },
        )

        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_START -> {
                        Timber.d("resume - start")
                        // The net result is a paused player. playing.value is not changed here, so
                        // the next recomposition starts playback again if it is still true.
                        player.play()
                        player.pause()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // In picture-in-picture the activity is paused but still visible, so
                        // playback is left running; otherwise clearing playing pauses the player
                        // on the next recomposition.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            context.findActivity().isInPictureInPictureMode
                        ) {
                            // keep playing while in picture-in-picture
                        } else {
                            playing.value = false
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        Timber.d("destroy")
                        player.stop()
                    }

                    else -> {}
                }
            }
            val lifecycle = lifecycleOwner.value.lifecycle
            lifecycle.addObserver(observer)
            // The listener is removed before release so no callback reaches state after the player
            // is gone. A released player cannot be reused, so this composable must not outlive its
            // DisposableEffect.
            onDispose {
                player.removeListener(listener)
                player.pause()
                player.release()
                lifecycle.removeObserver(observer)
            }
        }

        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Overlays are hidden in picture-in-picture, where the window is too small for them.
            if (showSkipButton && !isInPipMode) {
                Button(
                    onClick = {
                        player.seekTo(skipSecond * 1000)
                        onSkipIntroClick()
                    },
                    modifier = Modifier
                        .height(32.dp)
                        .align(Alignment.End)
                        .padding(horizontal = 16.dp),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.black_40)
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Text(
                            stringResource(R.string.video_return_skip_intro),
                            style = MaterialTheme.typography.labelSmall,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                )
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
            }

            if (!isInPipMode) {
                // Zero height, a zero-size thumb and an empty track keep this slider from being
                // seen; values are positions in milliseconds and every change seeks the player.
                Slider(
                    value = currentTime.value.toFloat(),
                    onValueChange = {
                        currentTime.value = it.toLong()
                        player.seekTo(currentTime.value)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .padding(horizontal = 0.dp)
                        .background(Color.Transparent),
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = colorResource(R.color.cerulean)
                    ),
                    interactionSource = interactionSource,
                    thumb = {
                        SliderDefaults.Thumb(
                            interactionSource = interactionSource,
                            colors = SliderDefaults.colors(
                                thumbColor = Color.White
                            ),
                            thumbSize = DpSize(0.dp, 0.dp)
                        )
                    },
                    track = { },
                    valueRange = 0f..totalDuration.value.toFloat()
                )
            }
        }
    }
}

@Composable
fun VideoPlayerComponent(
    videoUrl: String,
    videoThumbnail: String,
    actType: String,
    isSkipActive: Boolean,
    skipSecond: Long,
    hasBeenPlayedOnce: MutableState<Boolean>,
    onMuteClick: (Boolean) -> Unit,
    onSkipIntroClick: () -> Unit,
    onPauseClick: () -> Unit,
    onPlayVideoClick: (String) -> Unit,
    onVideoFinished: () -> Unit,
    onFullScreenClick: (Long) -> Unit,
) {

    // State is held here so VideoPlayer and VideoPlayerButtons read and write the same values.
    val playing = remember { mutableStateOf(false) }
    val muteAudio = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1f) }
    val currentTime = remember { mutableStateOf(0L) }
    val totalDuration = remember { mutableStateOf(0L) }
    val showVideoUi = remember { mutableStateOf(true) }

    // Controls hide 5 s after being shown; keying on the flag restarts the timer each time they
    // reappear, and nothing happens while hidden.
    LaunchedEffect(showVideoUi.value) {
        if (showVideoUi.value) {
            delay(5.seconds.inWholeMilliseconds)
            showVideoUi.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 20.dp, max = 235.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Previews cannot create an ExoPlayer, so a grey box stands in.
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
                onSkipIntroClick = onSkipIntroClick,
                onVideoFinished = onVideoFinished
            )

            // Drawn after the player so the thumbnail covers it until the first play; an empty URL
            // shows the player directly.
            if (!hasBeenPlayedOnce.value && videoThumbnail.isNotEmpty()) {
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(videoThumbnail)
                    .crossfade(true)
                    .build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 250.dp)
                    .background(Color.LightGray)
            )
        }

        // Declared last so the controls sit above both the video and the thumbnail.
        if (showVideoUi.value) {
            VideoPlayerButtons(
                mute = muteAudio,
                playing = playing,
                playVelocity = playVelocity,
                currentTime = currentTime,
                totalDuration = totalDuration,
                actType = actType,
                onMuteClick = onMuteClick,
                onPauseClick = onPauseClick,
                onPlayVideoClick = onPlayVideoClick,
                onFullScreenClick = onFullScreenClick
            )
        }
    }
}

@Preview
@Composable
private fun VideoPlayerComponentPreview() {
    val playing = remember { mutableStateOf(false) }
    val muteAudio = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1f) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(256.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val currentTime = remember { mutableStateOf(0L) }
        val totalDuration = remember { mutableStateOf(0L) }

        VideoPlayerButtons(
            mute = muteAudio,
            playing = playing,
            playVelocity = playVelocity,
            currentTime = currentTime,
            totalDuration = totalDuration,
            actType = "",
            onMuteClick = {},
            onPauseClick = {},
            onPlayVideoClick = {},
            onFullScreenClick = {},
        )
    }
}
