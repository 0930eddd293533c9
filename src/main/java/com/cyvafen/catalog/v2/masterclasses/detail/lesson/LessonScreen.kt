/*
 * Renders a master class lesson: a video player, the current module and lesson titles, a share
 * button, and a list of the lessons still to come. LessonScreen collects the view model's
 * DetailState and passes it to LessonContent. Each lesson switch is then persisted through
 * saveLesson. LessonContent derives the modules, the current lesson and its module, the next
 * lesson, and the remaining lessons per module, all remembered against the master class detail. It
 * writes each lesson change back into the caller-owned selectedLessonId, and locked lessons open
 * the premium purchase flow instead of playing.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.masterclasses.detail.DetailState
import com.cyvafen.catalog.v2.masterclasses.detail.MasterClassDetailViewModel
import com.cyvafen.catalog.v2.masterclasses.detail.ShareButton
import com.cyvafen.catalog.v2.masterclasses.detail.fakeMasterClass
import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.PurchaseBanner
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

import timber.log.Timber

@Composable
fun LessonScreen(
    viewModel: MasterClassDetailViewModel,
    selectedLessonId: MutableState<Int>,
    currentTime: MutableState<Long>,
    onBackClickListener: () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onFullscreenClick: (MasterClass, Int, Long) -> Unit,
    onShareClick: (Int) -> Unit,
    onOpenPremiumProcess: () -> Unit,
    onVideoEnded: (Lesson) -> Unit
) {
    // collectAsState re-reads the state on each emission, so LessonContent recomposes with every
    // new DetailState.
    val state = viewModel.state.collectAsState().value
    // Every lesson switch inside LessonContent, automatic or from the list, comes back here and is
    // saved through saveLesson with the new lesson's id.
    LessonContent(
        state = state,
        selectedLessonId = selectedLessonId,
        currentTime = currentTime,
        onBackClickListener = onBackClickListener,
        onPlay = onPlay,
        onPause = onPause,
        onFullscreenClick = onFullscreenClick,
        onShareClick = onShareClick,
        onPlayNextVideo = {
            viewModel.saveLesson(it.id)
        },
        onOpenPremiumProcess = onOpenPremiumProcess,
        onVideoEnded = onVideoEnded
    )
}

@Composable
fun LessonContent(
    state: DetailState,
    selectedLessonId: MutableState<Int>,
    currentTime: MutableState<Long>,
    onBackClickListener: () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onFullscreenClick: (MasterClass, Int, Long) -> Unit,
    onShareClick: (Int) -> Unit,
    onPlayNextVideo: (Lesson) -> Unit,
    onOpenPremiumProcess: () -> Unit,
    onVideoEnded: (Lesson) -> Unit
) {
    // This may be null, in which case logBannerMasterClassEvent logs nothing.
    val logger = LocalEventLogger.current
    val detail = state.masterClassDetail
    // Without a detail nothing is drawn at all; the state is logged for diagnosis and the
    // composable returns early.
    if (detail == null) {
        Timber.e("Possible wrong deeplink. Detail null.State: $state")
        return
    }

    // Every derived value below is keyed on detail, so a new detail object rebuilds them all and
    // rereads selectedLessonId, while within one detail they survive recomposition. This one holds
    // the copy() result of each module, and nextModules later reassigns lessons on these same
    // objects.
    val modules = remember(detail) {
        derivedStateOf {
            detail.modules.map {
                it.copy()
            }
        }
    }

    // lessons and allLessons both flatten the modules in module order; lessons is read only for
    // the initial currentLesson.
    val lessons = remember(detail) {
        derivedStateOf {
            modules.value.flatMap { it.lessons }
        }
    }

    // Starts at the lesson whose id equals selectedLessonId, or else the first lesson; first()
    // throws if no module has any lesson. After that it changes only through the two click paths
    // below, never by reading selectedLessonId again.
    val currentLesson = remember(detail) {
        mutableStateOf(
            lessons.value.firstOrNull { it.id == selectedLessonId.value } ?: lessons.value.first()
        )
    }

    // Picks the module whose lessons contain currentLesson by equality, falling back to the first
    // module, so a module name is available whenever modules is non-empty.
    val currentModule = remember(detail) {
        derivedStateOf {
            modules.value.firstOrNull {
                it.lessons.contains(currentLesson.value)
            } ?: modules.value.first()
        }
    }

    val allLessons = remember(detail) {
        derivedStateOf {
            modules.value.flatMap { it.lessons }
        }
    }

    // Gives the lesson after the current one in the flattened order. With three lessons and the
    // current at index 2, nextIndex is 3, which is not below size 3, so the result is null. If the
    // current lesson is missing, indexOf returns -1 and the first lesson is returned.
    val nextLesson = remember(detail) {
        derivedStateOf {
            val currentIndex = allLessons.value.indexOf(currentLesson.value)
            val nextIndex = currentIndex + 1
            if (nextIndex < allLessons.value.size) {
                allLessons.value[nextIndex]
            } else null
        }
    }
    // Each module keeps only the lessons that come after the current one
    val nextModules = remember(detail) {
        // Filters by id rather than list position: with current id 5 and lessons 3, 5, 7, a module
        // keeps only 7. The filtered list is assigned back into each module object of
        // modules.value, and those same objects are returned.
        derivedStateOf {
            modules.value.map { module ->
                module.lessons =
                    module.lessons.filter { lesson -> lesson.id > currentLesson.value.id }
                module
            }
        }
    }

    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Skipped in previews, where LocalInspectionMode is true, so no player is created there.
        // Fullscreen passes the detail, the current lesson id and the Long value supplied by the
        // player.
        if (!LocalInspectionMode.current) {
            ExoPlayerItem(
                videoURL = currentLesson.value.video,
                currentTime = currentTime,
                subtitleUrl = currentLesson.value.subtitle,
                onPlay = onPlay,
                onPause = onPause,
                onPlayNextVideo = {
                    if (nextLesson.value != null) {
                        // Advances only when the class is not locked and the next lesson's locked
                        // flag is false; otherwise the premium flow opens. At the last lesson
                        // nextLesson is null and nothing happens.
                        if (!state.lockLessons && nextLesson.value?.locked == false) {
                            currentLesson.value = nextLesson.value!!
                            // selectedLessonId is updated as well, so the caller sees the new
                            // lesson id.
                            selectedLessonId.value = nextLesson.value!!.id
                            onPlayNextVideo(currentLesson.value)
                        } else {
                            onOpenPremiumProcess()
                        }
                    }
                },
                onBackClickListener = onBackClickListener,
                onFullscreenClick = {
                    onFullscreenClick(
                        detail,
                        currentLesson.value.id,
                        it
                    )
                },
                lesson = currentLesson.value,
                onVideoEnded = onVideoEnded
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .background(Color.White.copy(alpha = 1f))
                    .padding(16.dp)
                    .weight(1f),
                text = currentModule.value.name,
                color = colorResource(id = UtilitiesR.color.outer_space),
                style = Typography.proximaNovaBold(14)
            )
            // remember is keyed only on onShareClick, but the lambda reads currentLesson.value at
            // click time, so it shares whichever lesson is shown at that moment.
            ShareButton(
                onClick = remember(onShareClick) {
                    { onShareClick(currentLesson.value.id) }
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(48.dp)
            )
        }
        Text(
            modifier = Modifier
                .background(Color.White.copy(alpha = 1f))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            text = currentLesson.value.name,
            color = Color.Black,
            style = Typography.proximaNovaBold(20)
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = Color.Black
        )

        // The coming-up section, including the banner, appears only while a next lesson exists.
        if (nextLesson.value.isNotNull()) {
            Text(
                modifier = Modifier
                    .background(Color.White.copy(alpha = 1f))
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.catalog_coming_up_next),
                color = colorResource(UtilitiesR.color.tan_hide),
                style = Typography.proximaNovaBold(16),
            )
            // The banner is drawn only when livesBanner is non-null and showBanner is true; its
            // colours arrive as hex strings and are parsed here.
            state.livesBanner?.let { banner ->
                if (banner.showBanner)
                    // A purchase click logs the banner event before opening the premium flow.
                    PurchaseBanner(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth()
                            .height(50.dp),
                        text = banner.title,
                        containerColor = banner.backgroundColor.parseHexColor(),
                        copyColor = banner.textColor.parseHexColor(),
                        onPurchaseClick = {
                            logBannerMasterClassEvent(logger)
                            onOpenPremiumProcess()
                        }
                    )
            }
            // Uses the same lock rule as automatic advance: a list click switches lessons only
            // when both the class and the clicked lesson are unlocked.
            ComingUpClassItem(
                modules = nextModules.value,
                currentLesson = currentLesson.value,
                lockLessons = state.lockLessons,
                onItemClick = {
                    if (!state.lockLessons && !it.locked) {
                        currentLesson.value = it
                        selectedLessonId.value = it.id
                        onPlayNextVideo(currentLesson.value)
                    } else {
                        onOpenPremiumProcess()
                    }
                },
            )
        }

    }
}

@Preview
@Composable
fun LessonContentPreview() {
    val state = DetailState(
        lockLessons = false,
        masterClassDetail = fakeMasterClass.first()
    )
    val currentTime = remember { mutableStateOf(0L) }
    // Seeds selectedLessonId with the third module's id; if no lesson has that id, currentLesson
    // falls back to the first lesson. modules[2] requires at least three modules in the fake data.
    val selectedLessonId = remember {
        mutableStateOf(
            fakeMasterClass.first().modules[2].id
        )
    }

    LessonContent(
        state = state,
        selectedLessonId = selectedLessonId,
        currentTime = currentTime,
        onBackClickListener = {},
        onPlay = {},
        onPause = {},
        onFullscreenClick = { _, _, _ -> },
        onShareClick = {},
        onPlayNextVideo = {},
        onOpenPremiumProcess = {},
        onVideoEnded = {}
    )
}

private fun logBannerMasterClassEvent(logger: IEventLogger?) {
    // Does nothing when no logger is provided; otherwise it sends BANNER_MASTER_CLASS to both the
    // Mixpanel and Firebase providers.
    logger?.logEvent(
        AnalyticEvent.BANNER_MASTER_CLASS,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}
