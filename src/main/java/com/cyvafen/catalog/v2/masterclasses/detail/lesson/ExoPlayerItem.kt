/*
 * These composables play a lesson video with ExoPlayer and draw Compose controls over it.
 * ExoPlayerItem creates the playing, subtitle, mute and speed states and hands the same
 * MutableState objects to both VideoPlayer and PlayerButtons. A tap in the button row changes a
 * state, and VideoPlayer's effects and recomposition apply that change to the player. VideoPlayer
 * keeps one remembered player and copies its position into the caller-owned currentTime every
 * second, which drives the skip button and progress slider. It also ties the player to the host
 * lifecycle.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.cyvafen.catalog.R
import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.Video
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

/**
 * Renders the player surface, a skip button and a seek slider. Playback is controlled entirely
 * through the passed states rather than ExoPlayer's own controller. The slider's upper bound comes
 * from sliderMaxValue, which nothing in this function writes; it is only handed to
 * ExoPlayerItemListener along with currentTime, lastStoredPosition and onPlayNextVideo.
 */
@Composable
fun VideoPlayer(
    video: Video,
    subtitleUrl: String?,
    subtitles: MutableState<Boolean>,
    muteAudio: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    playVelocity: MutableState<Float>,
    currentTime: MutableState<Long>,
    onPlayNextVideo: () -> Unit
) {

    val showSkipButton = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val currentLifecycleOwner = LocalLifecycleOwner.current
    val lifecycleOwner by rememberUpdatedState(currentLifecycleOwner)
    val skipButtonTextString = stringResource(id = R.string.catalog_skip_intro)
    val skipText = stringResource(id = R.string.catalog_next_video)
    // The label switches at the same 8000 ms boundary as introTime. For example, 5000 gives the
    // skip-intro text and 9000 gives the next-video text. Because it is a derived state, only
    // currentTime changes recompute it.
    val skipButtonText by remember { derivedStateOf { if (currentTime.value < 8000) skipButtonTextString else skipText } }
    val interactionSource = remember { MutableInteractionSource() }
    val sliderMaxValue = remember { mutableStateOf(0L) }
    // Updated on every polling tick to the same value as currentTime and shared with the listener.
    val lastStoredPosition = remember { mutableStateOf(0L) }
    // The skip button is offered during the first 8 s (intro) and the last 10 s (outro)
    val introTime by remember { derivedStateOf { currentTime.value < 8000 } }
    // Remembered so the exact instance added to the player below is the one later passed to
    // ExoPlayerItemDispose.
    val listener = remember {
        ExoPlayerItemListener(
            currentTime,
            onPlayNextVideo,
            lastStoredPosition,
            sliderMaxValue
        )
    }
    // Built once per entry into composition, with no key, so a new video argument reuses this
    // player. It starts on largeResolutionUrl, paused and prepared, then seeks to currentTime so
    // it resumes from the position the caller kept. The effects keyed on smallResolutionUrl and
    // subtitles then set their own media item on first composition.
    val player = remember {
        SimpleExoPlayer
            .Builder(context, DefaultRenderersFactory(context))
            .setLoadControl(DefaultLoadControl())
            .build().apply {
                setMediaItem(MediaItem.fromUri(video.largeResolutionUrl))
                playWhenReady = false
                prepare()
                addListener(listener)
                seekTo(currentTime.value)
            }
    }
    // True when under 10 s remain: with a duration of 120000 and a position of 111000, the
    // difference is 9000, which is below 10000. player.duration is not snapshot state, so this
    // value is only re-evaluated when currentTime changes.
    val outroTime by remember { derivedStateOf { (player.duration - currentTime.value) < 10000 } }

    // Polling loop, restarted whenever the video argument changes and cancelled when the
    // composable leaves. After an initial one-second wait, each tick publishes the position and
    // shows the skip button only while playing and inside the intro or outro window.
    LaunchedEffect(video) {
        delay(1.seconds)
        while (true) {
            currentTime.value = player.currentPosition
            lastStoredPosition.value = player.currentPosition
            showSkipButton.value = playing.value && (introTime || outroTime)
            delay(1.seconds)
        }
    }


    // Runs in the composition body on every recomposition that reads playing. Any writer of
    // playing, such as a tap on the video, the play button, fullscreen or lifecycle pause,
    // therefore starts or stops the player.
    if (playing.value) {
        player.play()
    } else {
        player.pause()
    }

    // Keyed on the low-resolution URL. When subtitles are on and a URL exists, it attaches a
    // SubRip track flagged as the default selection; otherwise it sets a plain item. Unlike the
    // subtitle toggle, it does not seek afterwards.
    LaunchedEffect(video.smallResolutionUrl) {
        if (subtitles.value && !subtitleUrl.isNullOrEmpty()) {
            val subtitle = MediaItem.Subtitle(Uri.parse(subtitleUrl), MimeTypes.APPLICATION_SUBRIP, null, C.SELECTION_FLAG_DEFAULT)

            val media = MediaItem.Builder()
                .setUri(video.smallResolutionUrl)
                .setSubtitles(listOf(subtitle))
                .build()
            player.setMediaItem(media)
        } else {
            player.setMediaItem(MediaItem.fromUri(video.smallResolutionUrl))
        }

    }

    // Re-runs whenever CC is toggled, rebuilding the item with or without the subtitle track.
    // setMediaItem resets the playback position, so the seek afterwards returns to currentTime.
    LaunchedEffect(subtitles.value) {
        if (subtitles.value && !subtitleUrl.isNullOrEmpty()) {
            val subtitle =
                MediaItem.Subtitle(Uri.parse(subtitleUrl), MimeTypes.APPLICATION_SUBRIP, null, C.SELECTION_FLAG_DEFAULT)
            val media =
                MediaItem.Builder().setUri(video.smallResolutionUrl).setSubtitles(listOf(subtitle)).build()
            player.setMediaItem(media)
        } else {
            player.setMediaItem(MediaItem.fromUri(video.smallResolutionUrl))
        }
        player.seekTo(currentTime.value)
    }

    // Mute is applied as volume 0 or full volume 1; no intermediate levels are used.
    LaunchedEffect(muteAudio.value) {
        player.volume = if (muteAudio.value) (0f) else (1f)
    }

    // Receives the 1.0–2.0 speeds cycled by the speed button in PlayerButtons.
    LaunchedEffect(playVelocity.value) {
        player.setPlaybackSpeed(playVelocity.value)
    }

    Box {
        // The factory runs once and binds the remembered player. Its built-in controller is off
        // because the Compose overlay supplies all controls. The fixed-width mode sizes height
        // from the video's aspect ratio, and keepScreenOn prevents the display from sleeping while
        // this view is shown.
        AndroidView(factory = {
            StyledPlayerView(context).apply {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                this.player = player
                useController = false
                keepScreenOn = true
            }
        },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { playing.value = !playing.value })
        // Keyed on Unit, so the observer is registered once with the lifecycle owner current at
        // that time. ON_PAUSE clears playing, so after returning, playing is false. The play/pause
        // pair on start or resume then leaves the player paused, matching that state.
        DisposableEffect(key1 = Unit) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        Timber.d("resume - start")
                        player.play()
                        player.pause()
                    }
                    Lifecycle.Event.ON_START -> {
                        Timber.d("resume - start")
                        player.play()
                        player.pause()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        playing.value = false
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        Timber.d("destroy")
                        player.stop()
                    }
                    else -> Unit
                }
            }

            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(observer)
            // The effect body must end with a DisposableEffectResult, so ExoPlayerItemDispose
            // supplies it and receives everything registered here.
            ExoPlayerItemDispose(player, listener, lifecycle, observer)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // Set only by the polling loop, so it can take up to a second to appear or disappear
            // after the position crosses 8 s or the last 10 s.
            if (showSkipButton.value) {
                Button(
                    modifier = Modifier
                        .align(Alignment.End)
                        .height(32.dp)
                        .padding(vertical = 0.dp, horizontal = 16.dp),
                    contentPadding = PaddingValues(0.dp),
                    shape = ShapeDefaults.ExtraSmall,
                    onClick = {
                        if (introTime) {
                            // Jumps to exactly the end of the 8000 ms intro window; outside the
                            // intro the button advances to the next video instead. introTime is
                            // read at click time, not when the button was drawn.
                            player.seekTo(8000)
                        } else {
                            onPlayNextVideo()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = UtilitiesR.color.black_40))
                ) {
                    Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                        Text(skipButtonText)
                        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                        Icon(
                            painterResource(id = com.google.android.exoplayer2.R.drawable.exo_controls_next),
                            "",
                            modifier = Modifier.size(ButtonDefaults.IconSize)
                        )
                    }
                }
            }
            // Every drag step writes currentTime and seeks immediately, so the polling loop and
            // the slider write the same state. While sliderMaxValue is 0 the range is 0f..0f. The
            // zero-size thumb leaves only the track visible as a progress bar.
            Slider(
                value = currentTime.value.toFloat(),
                onValueChange = {
                    currentTime.value = it.toLong()
                    player.seekTo(currentTime.value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .padding(vertical = 0.dp, horizontal = 8.dp)
                    .background(Color.Transparent),
                valueRange = 0f..(sliderMaxValue.value).toFloat(),
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = colorResource(id = UtilitiesR.color.cerulean)
                ),
                track = { sliderPositions ->
                    SliderDefaults.Track(
                        sliderPositions,
                        modifier = Modifier.scale(scaleY = 1f, scaleX = 1f),
                        enabled = false,
                        thumbTrackGapSize = 0.dp,
                    )
                },
                interactionSource = interactionSource,
                thumb = {
                    SliderDefaults.Thumb(
                        interactionSource,
                        colors = SliderDefaults.colors(Color.White),
                        thumbSize = DpSize(0.dp, 0.dp)
                    )
                }
            )
        }
    }
}

/**
 * Owns the per-screen player state, starting paused with subtitles on, sound on and speed 1.0. The
 * next-video callback is wrapped so onVideoEnded(lesson) always runs before onPlayNextVideo.
 * Fullscreen receives the current position in milliseconds.
 */
@Composable
fun ExoPlayerItem(
    videoURL: Video,
    subtitleUrl: String?,
    currentTime: MutableState<Long>,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onPlayNextVideo: () -> Unit,
    onBackClickListener: () -> Unit,
    onFullscreenClick: (Long) -> Unit,
    lesson: Lesson,
    onVideoEnded: (Lesson) -> Unit
) {
    val playing = remember { mutableStateOf(false) }
    val subtitles = remember { mutableStateOf(true) }
    val mute = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1f) }

    // Fires on every change of playing, including first composition, where playing is false, so
    // onPause is called once at start.
    LaunchedEffect(playing.value) {
        if (playing.value) onPlay() else onPause()
    }
    // VideoPlayer and PlayerButtons are stacked in one box clamped between 20 and 235 dp high.
    Box(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 20.dp, max = 235.dp)) {
        VideoPlayer(
            video = videoURL,
            subtitleUrl = subtitleUrl,
            subtitles = subtitles,
            muteAudio = mute,
            playing = playing,
            playVelocity = playVelocity,
            currentTime = currentTime,
            onPlayNextVideo = {
                onVideoEnded(lesson)
                onPlayNextVideo()
            }
        )
        // The Box scope is passed so PlayerButtons can centre its play button inside this box. The
        // CC button is offered only when subtitleUrl is non-empty.
        PlayerButtons(
            this@Box,
            mute,
            !subtitleUrl.isNullOrEmpty(),
            subtitles,
            playing,
            playVelocity,
            onBackClickListener
        ) { onFullscreenClick(currentTime.value) }
    }
}

/**
 * Shows only the button overlay with a subtitle button and no player, on a fixed 256 dp box.
 */
@Preview(backgroundColor = 0x989A82, showBackground = true)
@Composable
fun ExoPlayerItemPreview() {
    val mute = remember { mutableStateOf(false) }
    val subtitles = remember { mutableStateOf(true) }
    val playing = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1f) }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(256.dp)) {
        PlayerButtons(
            this@Box,
            mute = mute,
            true,
            subtitles,
            playing,
            playVelocity,
            onBackClickListener = {}
        ) {}
    }
}

/**
 * Draws a top row of back, mute, CC, speed and fullscreen controls, plus a centred play button
 * while playback is stopped. Each control only flips or steps its shared state; the player itself
 * is changed by VideoPlayer.
 */
@Composable
fun PlayerButtons(
    boxScope: BoxScope,
    mute: MutableState<Boolean>,
    hasSubtitle: Boolean,
    subtitles: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    playVelocity: MutableState<Float>,
    onBackClickListener: () -> Unit,
    onFullscreenClick: () -> Unit
) {
    // Starts true so the first play button shows "start lesson" text. The first tap clears it, and
    // later pauses show only a larger 32 dp play icon.
    val showTextButton = remember { mutableStateOf(true) }
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            modifier = Modifier.size(40.dp),
            contentPadding = PaddingValues(0.dp),
            shape = ShapeDefaults.ExtraSmall,
            onClick = { onBackClickListener() },
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = UtilitiesR.color.black_40))
        ) {
            Icon(Icons.AutoMirrored.Default.ArrowBack, "")
        }
        Spacer(modifier = Modifier.weight(1f))
        // Styling is inverted by state: unmuted is a white fill with a border, and muted is
        // transparent with no border.
        Button(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(30.dp),
            contentPadding = PaddingValues(0.dp),
            shape = ShapeDefaults.ExtraSmall,
            border = BorderStroke(if (mute.value) 0.dp else 2.dp, Color.White),
            onClick = {
                mute.value = !mute.value
            },
            colors = ButtonDefaults.buttonColors(containerColor = if (mute.value) Color.Transparent else Color.White)
        ) {
            if (mute.value) {
                Icon(
                    painterResource(id = UtilitiesR.drawable.ic_volume_off),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    Color.White
                )
            } else {
                Icon(
                    painterResource(id = UtilitiesR.drawable.ic_volume_up),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(id = UtilitiesR.color.tundora)
                )
            }
        }
        // Filled white when subtitles are on and outlined when off; toggling it reloads the media
        // item in VideoPlayer.
        if (hasSubtitle) {
            Button(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(30.dp),
                contentPadding = PaddingValues(0.dp),
                shape = ShapeDefaults.ExtraSmall,
                border = BorderStroke(if (subtitles.value) 0.dp else 2.dp, Color.White),
                onClick = { subtitles.value = !subtitles.value },
                colors = ButtonDefaults.buttonColors(containerColor = if (subtitles.value) Color.White else Color.Transparent)
            ) {
                Text(
                    modifier = Modifier.padding(0.dp),
                    text = "CC",
                    style = Typography.proximaNovaBold(12),
                    color = if (subtitles.value) colorResource(id = UtilitiesR.color.tundora) else Color.White
                )
            }
        }
        // Cycles 1.0 → 1.25 → 1.5 → 1.75 → 2.0 → 1.0. These quarter steps are exact in Float, so
        // the < 2f check resets precisely at 2.0. The label uses Float text, giving "x1.0" at
        // normal speed.
        Button(
            modifier = Modifier
                .height(30.dp)
                .width(40.dp),
            contentPadding = PaddingValues(0.dp),
            shape = ShapeDefaults.ExtraSmall,
            onClick = {
                if (playVelocity.value < 2f) {
                    playVelocity.value = playVelocity.value + 0.25f
                } else {
                    playVelocity.value = 1f
                }
            },
            colors = ButtonDefaults.buttonColors(containerColor = Color.White)
        ) {
            Text(
                modifier = Modifier.padding(0.dp),
                text = "x${playVelocity.value}",
                style = Typography.proximaNovaBold(12),
                color = colorResource(id = UtilitiesR.color.tundora)
            )
        }
        // Pauses before handing over, so the inline player stops and ExoPlayerItem passes the
        // current position to the fullscreen callback.
        IconButton(
            onClick = {
                playing.value = false
                onFullscreenClick()
            }
        ) {
            Icon(Icons.Filled.Fullscreen, "", Modifier.size(40.dp))
        }
    }
    // Shown whenever playing is false, including after the lifecycle or fullscreen button pauses
    // playback.
    if (!playing.value) {
        Button(
            modifier = with(boxScope) {
                // align is a BoxScope extension, and this function is not called inside a Box
                // lambda, so the passed scope is needed to centre the button.
                Modifier.height(40.dp).align(Alignment.Center)
            },
            shape = ShapeDefaults.ExtraSmall,
            contentPadding = if (showTextButton.value) PaddingValues(horizontal = 16.dp) else PaddingValues(
                0.dp
            ),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(2.dp, if (showTextButton.value) Color.White else Color.Transparent),
            onClick = {
                playing.value = true
                showTextButton.value = false
            },
        ) {
            Icon(
                painterResource(id = com.google.android.exoplayer2.R.drawable.exo_icon_play),
                "",
                modifier = Modifier.size(if (showTextButton.value) ButtonDefaults.IconSize else 32.dp)
            )
            if (showTextButton.value) {
                Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                Text(stringResource(id = R.string.catalog_start_lesson))
            }
        }
    }
}
