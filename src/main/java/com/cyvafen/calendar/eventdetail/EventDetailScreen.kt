/*
 * Shows one live event's details in Compose. The entry composable starts the load and turns each
 * one-shot effect from the view model into navigation, a toast, an intent or a local dialog flag.
 * The content composable renders the collected UI state. It picks a shimmer, an error view or the
 * event layout, and derives the event's status from its parsed start and end times and a clock
 * shifted by the state's time offset. User input goes back to the view model as UiAction values
 * through a single callback, and private Context helpers open the join link or a calendar-insert
 * intent.
 */
package com.cyvafen.calendar.eventdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.webkit.URLUtil
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.calendar.eventdetail.components.BottomBar
import com.cyvafen.calendar.eventdetail.components.EventDetailShimmer
import com.cyvafen.calendar.eventdetail.components.ExpertDescriptionBottomSheet
import com.cyvafen.calendar.eventdetail.components.PurchaseBottomBar
import com.cyvafen.calendar.eventdetail.components.RemoveClassDialog
import com.cyvafen.calendar.eventdetail.components.TopBar
import com.cyvafen.calendar.eventdetail.dialogs.PurchaseEventDialog
import com.cyvafen.calendar.eventdetail.state.Effect
import com.cyvafen.calendar.eventdetail.state.liveEventPreviewData
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.calendar.eventdetail.state.UiState
import com.cyvafen.calendar.formatScheduleSafe
import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.model.classrooms.EventStatus
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilitiesandroid.compose.FetchError
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.noClickEffect
import com.cyvafen.utilitiesandroid.extensions.android.app.checkUrlFormat
import com.cyvafen.utilitiesandroid.extensions.android.app.currentRealDateTime
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber
import kotlinx.coroutines.delay

/**
 * Wires the view model to the UI. Detail loading runs once when this composable enters
 * composition, and again after a purchase is processed. Dialog visibility lives here as local
 * flags rather than in UiState.
 */
@Composable
fun EventDetailScreen(
    viewModel: CalendarLiveEventDetailViewModel,
    eventId: String,
    source: Source,
    activity: Activity,
    onBack: () -> Unit,
    onPremiumProcess: (Source) -> Unit,
    onOpenEventDetail: (eventId: String) -> Unit = {},
    onDeepLinkNav: (String) -> Unit
) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // The effect flow is collected into State starting at null, so the effect block below reruns
    // only when the collected value differs from the previous one; null falls into the empty else
    // branch.
    val effect = viewModel.effect.collectAsStateWithLifecycle(initialValue = null).value
    val context = LocalContext.current

    val eventLogger = LocalEventLogger.current

    // These flags are held with remember, not rememberSaveable, so they reset to closed if the
    // activity is recreated.
    var isPurchaseDialogOpen by remember { mutableStateOf(false) }
    var isExpertInfoOpen by remember { mutableStateOf(false) }
    var isRemoveClassDialogOpen by remember { mutableStateOf(false) }
    // Holds the event id from the last OpenRemoveClassDialog effect so the confirm callback can
    // dispatch it after the dialog is shown.
    var removeClassEventId by remember { mutableStateOf<String?>(null) }

    BackHandler(enabled = false) {
        viewModel.dispatchUiEvent(UiAction.OnBackClick)
    }

    LaunchedEffect(Unit) {
        viewModel.loadEventDetail(eventId, source)
    }

    LaunchedEffect(effect) {
        when (val sideEffect = effect) {
            Effect.BuyEvent -> {}
            is Effect.DescriptionNav -> { onDeepLinkNav(sideEffect.url) }
            Effect.GoBack -> {
                onBack()
            }
            is Effect.OpenExpertInfo -> {
                isExpertInfoOpen = true
            }
            is Effect.OpenGoogleCalendar -> {
                context.saveEventInGoogleCalendar(event = sideEffect.event)
            }
            is Effect.OpenRelatedEventGoogleCalendar -> {
                context.saveRelatedEventInGoogleCalendar(event = sideEffect.relatedEvent)
            }
            is Effect.JoinEvent -> {
                // Logs the join before the URL is opened, using the state snapshot from the
                // composition that launched this effect.
                eventLogger.handleEventDetailUrlClick(
                    state = state,
                    source = source
                )
                // joinEvent does nothing when state.event is null.
                context.joinEvent(state.event)
            }
            is Effect.OpenPurchaseDialog -> {
                isPurchaseDialogOpen = true
            }
            is Effect.ActivationFailure -> {
                context.toast(sideEffect.message)
            }
            is Effect.AlreadyOwned -> {
                context.toast(sideEffect.message)
            }
            is Effect.LoadSkuError -> {
                context.toast(sideEffect.message)
                // A SKU load failure closes the purchase dialog, because the purchase flow cannot
                // continue.
                isPurchaseDialogOpen = false
            }
            is Effect.Processed -> {
                context.toast(sideEffect.message)
                isPurchaseDialogOpen = false
                // Reloads the detail after a successful purchase so the locked and purchased
                // flags, and with them the bottom bar, are refreshed.
                viewModel.loadEventDetail(eventId, source)
            }

            is Effect.OpenPP -> {
                onPremiumProcess(sideEffect.source)
            }

            is Effect.OpenRemoveClassDialog -> {
                removeClassEventId = sideEffect.eventId
                isRemoveClassDialogOpen = true
            }

            is Effect.OpenEventRecordingPlayer -> {
                // Reads viewModel.state.value directly, so the event id is the one current when
                // the effect runs, not the one captured at composition.
                viewModel.eventRecordingScreenEvent(viewModel.state.value.eventId)
                val intent = VideoPlayerActivity.newIntent(context, sideEffect.recordingUrl)
                context.startActivity(intent)
            }

            is Effect.OpenEventDetail -> {
                onOpenEventDetail(sideEffect.eventId)
            }

            else -> {}
        }
    }

    // The dialog appears only when the flag is set and liveEventModal is non-null. If the flag
    // turns true before the modal arrives, the dialog shows as soon as the modal is present.
    state.liveEventModal?.let { liveEventModal ->
        if (isPurchaseDialogOpen) {
            PurchaseEventDialog(liveEventModal,
                onPurchaseEvent = { viewModel.dispatchUiEvent(UiAction.OnStartPurchaseFlow(activity)) },
                onDismiss = { isPurchaseDialogOpen = false })
        }
    }

    EventDetailScreenContent(
        state = state,
        source = source,
        onUiAction = { uiAction -> viewModel.dispatchUiEvent(uiAction) }
    )

    if (isRemoveClassDialogOpen) {
        // On confirm, the removal is dispatched only if an event id was stored; the dialog closes
        // either way.
        RemoveClassDialog(
            onDismiss = { isRemoveClassDialogOpen = false },
            onConfirm = {
                removeClassEventId?.let { eventId ->
                    viewModel.dispatchUiEvent(UiAction.OnRemoveEvent(eventId))
                }
                isRemoveClassDialogOpen = false
            }
        )
    }

    if (isExpertInfoOpen) {
        // Missing expert data is passed as empty strings, so the sheet still opens.
        ExpertDescriptionBottomSheet(
            expert = state.event?.experts?.name ?: "",
            description = state.event?.experts?.description ?: ""
        ) {
            isExpertInfoOpen = false
        }
    }

}

/**
 * Stateless body driven entirely by UiState. Loading takes priority over error, and error takes
 * priority over the event layout. Every interaction is forwarded through onUiAction.
 */
@Composable
private fun EventDetailScreenContent(
    state: UiState,
    source: Source,
    onUiAction: (UiAction) -> Unit
) {
    if (state.isLoading) {
        EventDetailShimmer()
    } else if (state.occurredError) {
        FetchError(Modifier
            .fillMaxSize()
            .noClickEffect { }, onRetry = {
            onUiAction.invoke(UiAction.OnRetryClick)
        })
    } else {

        // Parses the ISO start timestamp, including any offset, with Joda's parser and falls back
        // to the current time when it is missing. A malformed string makes parseDateTime throw
        // IllegalArgumentException.
        val startTime by remember {
            derivedStateOf {
                state.event?.startedAt?.let {
                    ISODateTimeFormat
                        .dateTimeParser()
                        .parseDateTime(it)
                } ?: DateTime()
            }
        }

        val endTime by remember {
            derivedStateOf {
                state.event?.finishedAt?.let {
                    ISODateTimeFormat
                        .dateTimeParser()
                        .parseDateTime(it)
                } ?: DateTime()
            }
        }

        // Starts at device time adjusted by state.timeOffset, so status comparisons use the same
        // corrected clock as the ticker below.
        var currentTime by remember {
            mutableStateOf(DateTime().currentRealDateTime(state.timeOffset))
        }

        // Refreshes the current time when the event starts and again just after it ends.
        LaunchedEffect(startTime, endTime, state.timeOffset) {
            // The effect restarts whenever the start, end or offset keys change, so the schedule
            // always follows the current boundaries.
            while (true) {
                val now = DateTime().currentRealDateTime(state.timeOffset)
                currentTime = now
                // Sleeps until the next boundary still ahead. Before the start, it wakes at the
                // start; while the event is live, it wakes 1 ms after the end, because LiveNow
                // includes currentTime equal to endTime. Once both boundaries have passed, the
                // loop exits. Example: a start 10 minutes ahead gives delay(600000).
                val next = listOf(startTime, endTime.plusMillis(1)).firstOrNull { it > now } ?: break
                delay(next.millis - now.millis)
            }
        }

        // Both bounds are inclusive for LiveNow, only a time strictly after the end counts as
        // PastEvent, and anything else, including a time exactly before the start, is FutureEvent.
        val eventStatusState = remember {
            derivedStateOf {
                when {
                    (startTime <= currentTime) && (currentTime <= endTime) -> {
                        EventStatus.LiveNow
                    }

                    currentTime > endTime -> {
                        EventStatus.PastEvent
                    }

                    else -> {
                        EventStatus.FutureEvent
                    }
                }
            }
        }
        // The State object itself, not just its value, is handed to eventDetailItems, so the list
        // can read the status and follow its changes.
        val eventStatus by eventStatusState

        // Recomputed only when either timestamp string changes; a change to state.language alone
        // does not re-format. Missing times are passed as empty strings, and the result is
        // destructured into schedule and date.
        val (schedule, date) = remember(state.event?.startedAt, state.event?.finishedAt) {
            derivedStateOf {
                formatScheduleSafe(
                    state.event?.startedAt ?: "",
                    state.event?.finishedAt ?: "",
                    Locale(state.language)
                )
            }
        }.value

        // A long horizontal swipe navigates back
        Box(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The drag total and the sent flag are reset at each drag start, so every gesture
                // is measured on its own and can trigger back at most once.
                var totalDrag = 0f
                var backSent = false
                detectHorizontalDragGestures(onDragStart = {
                    totalDrag = 0f
                    backSent = false
                }, onHorizontalDrag = { _, dragAmount ->
                    totalDrag += dragAmount
                    if (!backSent && totalDrag < -400) {
                        // Negative amounts mean a leftward drag in pixels. Example: three moves of
                        // -150 reach -450 on the third, which passes -400 and dispatches
                        // OnBackClick once.
                        backSent = true
                        onUiAction.invoke(UiAction.OnBackClick)
                    }
                })
            }) {
            Scaffold(topBar = {
                TopBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp),
                    onUiAction
                )
            }, bottomBar = {
                state.event?.let {
                    // The purchase bar is shown only when locked is exactly true and purchased is
                    // false or null. A null locked value falls through to the regular bar.
                    if (it.locked == true && it.purchased != true) {
                        PurchaseBottomBar(
                            modifier = Modifier.fillMaxWidth(),
                            eventStatus = eventStatus,
                            isSaved = it.faved ?: false,
                            hasPurchaseEvent = it.purchased ?: false,
                            eventId = it.id ?: -1,
                            recordingUrl = it.conferenceRecordingUrl ?: "",
                            source = source,
                            onUiAction = { uiAction -> onUiAction.invoke(uiAction) })
                    } else {
                        BottomBar(
                            modifier = Modifier.fillMaxWidth(),
                            eventStatus = eventStatus,
                            isSaved = it.faved ?: false,
                            eventId = it.id ?: -1,
                            recordingUrl = it.conferenceRecordingUrl ?: "",
                            onUiAction = { uiAction -> onUiAction.invoke(uiAction) }
                        )
                    }
                } ?: run {
                    // Before an event is available, a default bar is shown with no saved flag, id
                    // -1 and no recording URL.
                    BottomBar(
                        modifier = Modifier.fillMaxWidth(),
                        eventStatus = eventStatus,
                        isSaved = false,
                        eventId = -1,
                        recordingUrl = "",
                        onUiAction = { uiAction -> onUiAction.invoke(uiAction) }
                    )
                }

            }, containerColor = Color.White, content = { innerPadding ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(), contentPadding = innerPadding
                ) {
                    eventDetailItems(
                        state,
                        onUiAction,
                        eventStatusState,
                        schedule,
                        date
                    )
                }
            })
        }
    }
}

/**
 * Does nothing when no logger is provided. When the event is missing, the id parameter becomes the
 * string "null", and the date and time are derived from an empty string.
 */
private fun IEventLogger?.handleEventDetailUrlClick(state: UiState, source: Source) {
    this?.logEvent(
        event = AnalyticEvent.OPEN_ZOOM,
        providers = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.CLEVERTAP
        ),
        params = mapOf(
            EventParam.SOURCE to source.value,
            EventParam.EVENT_ID to state.event?.id.toString(),
            EventParam.EVENT_DATE to toDatetimeType(state.event?.startedAt ?: "", DatetimeType.Date),
            EventParam.EVENT_TIME to toDatetimeType(state.event?.startedAt ?: "", DatetimeType.Time),
            EventParam.EVENT_LOCALE to state.language
        )
    )
}

/**
 * Renders the content from static preview data with a no-op action handler.
 */
@Preview(device = "id:pixel_8")
@Composable
private fun EventDetailScreenPreview() {
    EventDetailScreenContent(
        state = liveEventPreviewData,
        source = Source.CALENDAR
    ) { uiAction ->
    }
}

/**
 * Opens the event's link in whatever app handles ACTION_VIEW. A null url becomes the string "null"
 * before formatting. Invalid URLs are only logged, and any exception from starting the activity,
 * such as no matching app, is caught and logged.
 */
private fun Context.joinEvent(liveEvent: EventDetailV5?) {
    liveEvent?.let { event ->
        val urlString = event.url.toString().checkUrlFormat()
        try {
            if (URLUtil.isValidUrl(urlString)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
            } else {
                Timber.tag("joinEventInvalidUrl").i("url:$urlString")
            }
        } catch (ex: Exception) {
            Timber.tag("joinEventException").e("url: $urlString-$ex")
        }
    }
}

/**
 * Builds an insert intent for the calendar provider with the title, description, begin and end
 * times, and the device's time zone. withZone(UTC) leaves the instant unchanged, so the millis
 * values match the parsed timestamps. Joda's DateTime(Object) treats null as the current time.
 */
private fun Context.saveEventInGoogleCalendar(
    event: EventDetailV5
) {
    val intent = Intent(Intent.ACTION_INSERT)
    val begin = DateTime(event.startedAt).withZone(DateTimeZone.UTC)
    val end = DateTime(event.finishedAt).withZone(DateTimeZone.UTC)
    intent.setDataAndType(CalendarContract.Events.CONTENT_URI, "vnd.android.cursor.item/event")
    intent
        .putExtra(CalendarContract.Events.TITLE, event.title)
        .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.millis)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.millis)
        .putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    this.startActivity(intent)
}

/**
 * Same as saveEventInGoogleCalendar, but for a related event, and with no description extra.
 */
private fun Context.saveRelatedEventInGoogleCalendar(
    event: RelatedEvent
) {
    val intent = Intent(Intent.ACTION_INSERT)
    val begin = DateTime(event.startedAt).withZone(DateTimeZone.UTC)
    val end = DateTime(event.finishedAt).withZone(DateTimeZone.UTC)
    intent.setDataAndType(CalendarContract.Events.CONTENT_URI, "vnd.android.cursor.item/event")
    intent
        .putExtra(CalendarContract.Events.TITLE, event.title)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.millis)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.millis)
        .putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    this.startActivity(intent)
}
