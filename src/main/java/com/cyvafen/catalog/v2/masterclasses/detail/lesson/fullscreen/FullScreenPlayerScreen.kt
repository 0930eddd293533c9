package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import android.net.Uri
import android.util.Log
import androidx.annotation.Dimension
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.cyvafen.catalog.R
import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.Module
import com.cyvafen.model.catalog.v2.Video
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * The Method Used For Show Player Of Real Master Class Lesson
 * @param video
 * @param subtitleUrl
 * @param playTrailer
 * @param onPlayNextVideo
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoPlayer(
    video: Video,
    subtitleUrl: String?,
    subtitles: MutableState<Boolean>,
    muteAudio: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    playVelocity: MutableState<Float>,
    visibleControls: MutableState<Boolean>,
    playTrailer: Boolean,
    progress: MutableState<Long>,
    onPlayNextVideo: () -> Unit
) {
    val context = LocalContext.current
    // Wrapped with rememberUpdatedState so the lifecycle effect below reads the owner of the
    // latest composition rather than a stale capture.
    val currentLifecycleOwner by rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    // Both positions are saveable, so they survive configuration changes; currentTime is the
    // position the player seeks back to when it is rebuilt.
    var totalDuration by rememberSaveable { mutableStateOf(0L) }
    var currentTime by rememberSaveable { mutableStateOf(0L) }

    // Remembered so that the same instance is added to the player and later removed in onDispose.
    // It keeps the onPlayNextVideo from the first composition.
    val listener = remember {
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Fires on every playback state change, whether buffering, ready or ended. Only
                // the ended state zeroes both counters and asks the parent to advance.
                if (playbackState == Player.STATE_ENDED) {
                    totalDuration = 0L
                    currentTime = 0L
                    onPlayNextVideo.invoke()
                }
            }
        }
    }
    // Created once for this composable's lifetime and never rebuilt when video changes. The
    // video-keyed effect below swaps the media item on this same instance.
    val exoPlayer = remember {
        val renderersFactory = DefaultRenderersFactory(context)
        val loadControl = DefaultLoadControl()
        SimpleExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl)
            .build().apply {
                // Starts without subtitles; the effects below replace this item with a subtitled
                // one when subtitles are enabled.
                setMediaItem(MediaItem.fromUri(video.largeResolutionUrl))
                playWhenReady = true
                prepare()
                addListener(listener)
                // Resumes from the saved position after recreation, or from 0 on first entry.
                seekTo(currentTime)
            }
    }
    var showSkipButton by remember { mutableStateOf(false) }

    val skippedIntroString = stringResource(id = R.string.catalog_skip_intro)
    val nextVideoString = stringResource(id = R.string.catalog_next_video)
    // The first 8000 ms count as the intro. The label switches from skip-intro to next-video once
    // the position passes it.
    val skipButtonText by remember {
        derivedStateOf { if (currentTime < 8000) skippedIntroString else nextVideoString }
    }
    val introTime by remember {
        derivedStateOf { currentTime < 8000 }
    }
    // Outro is the last 10000 ms. For example, with a duration of 120000 and a position of 112000,
    // the gap is 8000, so this is true. exoPlayer.duration is not state, so this only re-evaluates
    // when currentTime changes.
    val outroTime by remember {
        derivedStateOf { exoPlayer.duration - currentTime < 10000 }
    }
    // Polls the playback position every second and updates the skip button visibility
    LaunchedEffect(key1 = video) {

        // The first sample waits one second. The loop runs until the video changes or the player
        // leaves composition, both of which cancel it.
        delay(1.seconds)
        while (true) {
            currentTime = exoPlayer.currentPosition
            totalDuration = exoPlayer.duration.coerceAtLeast(0L)
            // The skip button appears only while playing and inside the intro or outro window.
            showSkipButton = playing.value && (introTime || outroTime)
            delay(1.seconds)
        }
    }

    // Runs on first composition and whenever the lesson's video changes. The SubRip track is
    // attached only when subtitles are on and a non-empty URL exists.
    LaunchedEffect(key1 = video) {
        if (subtitles.value && subtitleUrl.isNullOrEmpty().not()) {
            val subtitleLocal = MediaItem.Subtitle(Uri.parse(subtitleUrl), MimeTypes.APPLICATION_SUBRIP, null, C.SELECTION_FLAG_DEFAULT)

            val media = MediaItem.Builder()
                .setUri(video.largeResolutionUrl)
                .setSubtitles(listOf(subtitleLocal))
                .build()
            exoPlayer.setMediaItem(media)
        } else {
            exoPlayer.setMediaItem(MediaItem.fromUri(video.largeResolutionUrl))
        }
    }

    // Rebuilds the media item when subtitles are toggled. setMediaItem resets the playback
    // position, so the seek below restores where the user was.
    LaunchedEffect(key1 = subtitles.value) {
        if (subtitles.value && subtitleUrl.isNullOrEmpty().not()) {
            val subtitleLocal = MediaItem.Subtitle(Uri.parse(subtitleUrl), MimeTypes.APPLICATION_SUBRIP, null, C.SELECTION_FLAG_DEFAULT)

            val media = MediaItem.Builder()
                .setUri(video.largeResolutionUrl)
                .setSubtitles(listOf(subtitleLocal))
                .build()
            exoPlayer.setMediaItem(media)
        } else {
            exoPlayer.setMediaItem(MediaItem.fromUri(video.largeResolutionUrl))
        }
        exoPlayer.seekTo(currentTime)
    }

    // Runs on every recomposition, so the player always follows the playing flag.
    if (playing.value) {
        exoPlayer.play()
    } else {
        exoPlayer.pause()
    }

    // Mutes by setting the volume to 0 and restores it to full volume (1f), leaving playback
    // untouched.
    LaunchedEffect(key1 = muteAudio.value) {
        exoPlayer.volume = if (muteAudio.value) 0f else 1f
    }
    LaunchedEffect(key1 = playVelocity.value) {
        exoPlayer.setPlaybackSpeed(playVelocity.value)
    }
    // Also runs on first composition, so playback can start from the progress handed in by the
    // caller.
    LaunchedEffect(progress.value) {
        exoPlayer.seekTo(progress.value)
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = {
                StyledPlayerView(context)
                    .apply {
                        // Fills the width; the height follows the video's aspect ratio.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                        // Attach the player to the view.
                        this.player = exoPlayer
                        // The built-in controller is off; the slider here and PlayerButtons
                        // provide the controls instead.
                        useController = false
                        // Raises captions 15% of the view height from the bottom and fixes them at
                        // 24sp.
                        subtitleView?.setBottomPaddingFraction(0.15f)
                        subtitleView?.setFixedTextSize(Dimension.SP, 24F)
                    }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { visibleControls.value = !visibleControls.value }
        )

        // Keyed on Unit, so it registers once against the owner present at first composition.
        DisposableEffect(key1 = Unit) {
            val eventObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    // Start and resume call play() only when the playing flag is set.
                    Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                        Timber.d("resume - start")
                        if (playing.value) exoPlayer.play()
                    }
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        exoPlayer.pause()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        Timber.d("destroy")
                        exoPlayer.stop()
                    }
                    else -> {}
                }
            }

            val lifecycle = currentLifecycleOwner.lifecycle
            lifecycle.addObserver(eventObserver)

            // Unhooks the lifecycle observer and the player listener that were added above.
            onDispose {
                lifecycle.removeObserver(eventObserver)
                exoPlayer.removeListener(listener)
                exoPlayer.release()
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
            // Trailers never show the skip button.
            if (!playTrailer) {
                if (showSkipButton) {
                    Button(
                        onClick = {
                            if (introTime) {
                                // Jumps to the end of the 8000 ms intro window; outside the intro
                                // the button advances to the next video instead.
                                exoPlayer.seekTo(8000)
                            } else onPlayNextVideo.invoke()
                        },
                        modifier = Modifier
                            .height(32.dp)
                            .align(Alignment.End)
                            .padding(horizontal = 16.dp),
                        shape = ShapeDefaults.ExtraSmall,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = UtilR.color.black_40)
                        ),
                        contentPadding = PaddingValues(all = 0.dp)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = skipButtonText)
                            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
                            Icon(
                                painter = painterResource(id = com.google.android.exoplayer2.R.drawable.exo_controls_next),
                                contentDescription = "",
                                modifier = Modifier.size(ButtonDefaults.IconSize)
                            )
                        }
                    }
                }
            }
            if (visibleControls.value) {
                // The thumb has zero size, so only the track is visible. Dragging writes
                // currentTime and seeks immediately, without waiting for the one-second poll.
                Slider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .padding(horizontal = 8.dp, vertical = 16.dp)
                        .background(Color.Transparent),
                    value = currentTime.toFloat(),
                    onValueChange = {
                        currentTime = it.toLong()
                        exoPlayer.seekTo(currentTime)
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = colorResource(id = UtilR.color.cerulean)
                    ),
                    interactionSource = interactionSource,
                    valueRange = 0f..totalDuration.toFloat(),
                    thumb = {
                        SliderDefaults.Thumb(
                            interactionSource = interactionSource,
                            colors = SliderDefaults.colors(thumbColor = Color.White),
                            thumbSize = DpSize(width = 0.dp, height = 0.dp)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Preview Of PlayerButtons
 */
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0x989A82,
)
/**
 * Renders only the overlay controls, with no player, to preview their layout.
 */
private fun ExoPlayerItemPreview() {
    val playing = remember { mutableStateOf(false) }
    val subtitles = remember { mutableStateOf(true) }
    val mute = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1.0f) }
    val visibleControls = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier.fillMaxWidth().height(256.dp),
        contentAlignment = Alignment.TopStart

    ) {
        PlayerButtons(
            boxScope = this@Box,
            mute = mute,
            subtitles = subtitles,
            playing = playing,
            playVelocity = playVelocity,
            visibleControls = visibleControls,
            onBackClickListener = {},
            onFullscreenClick = {},
            showSubtitleButton = false
        )
    }
}

/**
 * The Main Content Of FullScreenPlayerScreen
 * @param masterClass
 * @param currentPlayingLessonId
 * @param playTrailer
 * @param onBackClickListener
 */
@Composable
private fun FullScreenPlayerContent(
    masterClass: MasterClass,
    currentPlayingLessonId: Int,
    playTrailer: Boolean,
    progress: Long,
    onBackClickListener: () -> Unit,
    onPlayNextVideo: (lessonId: Int) -> Unit
) {
    // remember has no keys, so the modules and the flattened lesson list are computed once. A new
    // masterClass passed later is not picked up.
    val modules = remember { derivedStateOf { masterClass.modules } }
    val allLessons = remember {
        derivedStateOf {
            // Lessons are concatenated in module order; this ordering decides what "next" means.
            arrayListOf<Lesson>().apply {
                modules.value.forEach {
                    val temp: Module = it
                    addAll(temp.lessons)
                }
            }
        }
    }
    // Falls back to the first lesson when the id is not found. For trailers the video played is
    // the class trailer, not one of the lessons.
    val currentLesson = remember {
        mutableStateOf(
            allLessons.value.find { it.id == currentPlayingLessonId }
                ?: allLessons.value.firstOrNull()
        )
    }

    val nextLesson = remember {
        derivedStateOf {
            // indexOf returns -1 when the current item is not in the list, making the index 0.
            // Example: with 3 lessons and the current one at index 2, the index is 3, which is not
            // below the size, so the result is null.
            val index = allLessons.value.indexOf(currentLesson.value) + 1
            if (index < allLessons.value.size) {
                allLessons.value[allLessons.value.indexOf(currentLesson.value) + 1]
            } else {
                null
            }
        }
    }

    // Seeded once from the progress parameter; a later change to that parameter does not reach the
    // player.
    val progressState = remember { mutableStateOf(progress) }
    val playing = remember { mutableStateOf(false) }
    val subtitles = remember { mutableStateOf(true) }
    val muteAudio = remember { mutableStateOf(false) }
    val playVelocity = remember { mutableStateOf(1.0f) }
    val visibleControls = remember { mutableStateOf(true) }
    // Lessons always get the subtitle button. Trailers get it only when the class has a subtitle.
    val showSubtitleButton = !playTrailer || masterClass.subtitle != null

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Changing currentLesson changes video, which restarts the polling and media effects while
        // reusing the same ExoPlayer.
        VideoPlayer(
            video = if (playTrailer) masterClass.trailerVideo else currentLesson.value!!.video,
            subtitleUrl = if (playTrailer) masterClass.subtitle else currentLesson.value!!.subtitle,
            subtitles = subtitles,
            muteAudio = muteAudio,
            playing = playing,
            playVelocity = playVelocity,
            visibleControls = visibleControls,
            playTrailer = playTrailer,
            progress = progressState,
            onPlayNextVideo = {
                if (!playTrailer) {
                    // On the last lesson nothing changes and the caller is not notified. For
                    // trailers the callback never advances.
                    if (nextLesson.value != null) {
                        currentLesson.value = nextLesson.value!!
                        onPlayNextVideo(currentLesson.value!!.id)
                    }
                }
            }
        )
        // The fullscreen button is wired to the same action as back.
        PlayerButtons(
            boxScope = this@Box,
            mute = muteAudio,
            subtitles = subtitles,
            playing = playing,
            playVelocity = playVelocity,
            visibleControls = visibleControls,
            onBackClickListener = onBackClickListener,
            onFullscreenClick = onBackClickListener,
            showSubtitleButton = showSubtitleButton
        )
    }
}

/**
 * The Control Buttons Shown Over The Player
 * @param boxScope
 * @param mute
 * @param subtitles
 * @param playing
 * @param playVelocity
 * @param visibleControls
 * @param showSubtitleButton
 */
@Composable
fun PlayerButtons(
    boxScope: BoxScope,
    mute: MutableState<Boolean>,
    subtitles: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    playVelocity: MutableState<Float>,
    visibleControls: MutableState<Boolean>,
    onBackClickListener: () -> Unit,
    onFullscreenClick: () -> Unit,
    showSubtitleButton: Boolean
) {
    // Every overlay control, including the centre play button, hides and shows together.
    if (visibleControls.value) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Button(
                onClick = onBackClickListener,
                modifier = Modifier.size(40.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.black_40)
                ),
                contentPadding = PaddingValues(all = 0.dp)
            ) {
                Icon(
                    painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_back),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
            // Takes the remaining width so that back stays at the start and the other buttons sit
            // at the end.
            Spacer(modifier = Modifier.weight(1f))
            // Mute Button
            Button(
                onClick = { mute.value = !mute.value },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(30.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (mute.value) {
                        // Muted is shown as a hollow button and unmuted as a filled white one.
                        Color.Transparent
                    } else {
                        Color.White
                    }
                ),
                border = BorderStroke(
                    width = if (mute.value) {
                        0.dp
                    } else {
                        2.dp
                    },
                    color = Color.White
                ),
                contentPadding = PaddingValues(all = 0.dp)
            ) {
                if (mute.value) {
                    Icon(
                        painter = painterResource(id = UtilR.drawable.ic_volume_off),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                } else {
                    Icon(
                        painter = painterResource(id = UtilR.drawable.ic_volume_up),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = UtilR.color.tundora)
                    )
                }
            }

            if (showSubtitleButton) {
                // Subtitle Button
                Button(
                    onClick = { subtitles.value = !subtitles.value },
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(30.dp),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (subtitles.value) {
                            Color.White
                        } else {
                            Color.Transparent
                        }
                    ),
                    border = BorderStroke(
                        width = if (subtitles.value) {
                            0.dp
                        } else {
                            2.dp
                        },
                        color = Color.White
                    ),
                    contentPadding = PaddingValues(all = 0.dp)
                ) {
                    Text(
                        text = "CC",
                        modifier = Modifier.padding(0.dp),
                        color = if (subtitles.value) colorResource(id = UtilR.color.tundora) else Color.White,
                        style = Typography.proximaNovaBold(12)
                    )
                }
            }
            // Play Velocity Button
            Button(
                onClick = {
                    if (playVelocity.value < 2.0f) {
                        playVelocity.value = playVelocity.value.plus(0.25f)
                    } else {
                        playVelocity.value = 1.0f
                    }
                },
                modifier = Modifier
                    .height(30.dp)
                    .width(40.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                ),
                contentPadding = PaddingValues(all = 0.dp)
            ) {
                // The label reads, for example, "x1.25".
                Text(
                    text = "x".plus(playVelocity.value.toString()),
                    modifier = Modifier.padding(0.dp),
                    color = colorResource(id = UtilR.color.tundora),
                    style = Typography.proximaNovaBold(12)
                )
            }
            // Full Screen Button
            IconButton(onClick = { onFullscreenClick() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_fullscreen),
                    contentDescription = ""
                )
            }
        }
        // Play Button
        boxScope.apply {
            // Applied through boxScope so that align(Center) centres the play button in the
            // caller's Box.
            IconButton(
                onClick = {
                    playing.value = !playing.value
                    Log.e(
                        "click",
                        "click"
                    )
                },
                modifier = Modifier
                    .padding(32.dp)
                    .height(40.dp)
                    .align(Alignment.Center)
            ) {
                Icon(
                    painter = painterResource(
                        id = if (playing.value) {
                            com.google.android.exoplayer2.R.drawable.exo_icon_pause
                        } else {
                            com.google.android.exoplayer2.R.drawable.exo_icon_play
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(56.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * The Method Used For Show FullScreenPlayer Of Real Master Class Lesson At Full Screen
 * @param masterClass
 * @param currentPlayingLessonId
 * @param playTrailer
 * @param onBackClickListener
 */
@Composable
fun FullScreenPlayerScreen(
    masterClass: MasterClass,
    currentPlayingLessonId: Int,
    playTrailer: Boolean,
    progress: Long,
    onBackClickListener: () -> Unit,
    onPlayNextVideo: (lessonId: Int) -> Unit
) {
    // Thin public entry point; all state lives in FullScreenPlayerContent.
    FullScreenPlayerContent(
        masterClass = masterClass,
        currentPlayingLessonId = currentPlayingLessonId,
        playTrailer = playTrailer,
        progress = progress,
        onBackClickListener = onBackClickListener,
        onPlayNextVideo = onPlayNextVideo
    )
}
