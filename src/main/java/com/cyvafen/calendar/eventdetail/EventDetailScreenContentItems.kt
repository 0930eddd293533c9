/*
 * Builds the event detail screen's lazy list as four items in fixed order: header, a 24 dp spacer,
 * body, and a related-events section. eventDetailItems wraps its arguments in
 * EventDetailScreenContentItems and invokes it on the receiving LazyListScope, so every item reads
 * the same UiState, eventStatus holder and preformatted schedule and date strings. Each event
 * field has a fallback, so header and body still render while the event is null.
 */
package com.cyvafen.calendar.eventdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.R
import com.cyvafen.calendar.eventdetail.components.DetailContentBody
import com.cyvafen.calendar.eventdetail.components.DetailContentHeader
import com.cyvafen.calendar.eventdetail.components.RelatedEventsCarousel
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.calendar.eventdetail.state.UiState
import com.cyvafen.model.classrooms.EventStatus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull

import java.util.Locale

/** Lazy column content of the event detail screen. */
private class EventDetailScreenContentItems(
    private val state: UiState,
    private val onUiAction: (UiAction) -> Unit,
    private val eventStatus: State<EventStatus>,
    private val schedule: String,
    private val date: String,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // isLive reads eventStatus.value inside this item, so a status change recomposes the
            // header even when state is unchanged.
            DetailContentHeader(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = state.event?.title.orEmpty(),
                courseTitle = state.event?.course?.courseTitle.orEmpty(),
                isLive = eventStatus.value == EventStatus.LiveNow,
                imageUrl = state.event?.experts?.image.orEmpty(),
                onUiAction = onUiAction,
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(24.dp))
        }
        lazyColumn.item {
            // With no event the body gets an empty description, a " - " age range, locked true and
            // purchased false, so it shows as locked and unpurchased; passcode and coach stay
            // null.
            val descriptionValue = state.event?.description ?: ""
            val passcodeValue = state.event?.passcode
            val expertNameValue = state.event?.experts?.name
            val ageRangeValue = state.event?.ageRange ?: " - "
            val isClfValue = state.event?.locked ?: true
            val isPurchasedValue = state.event?.purchased ?: false
            // A null expert, a null description or one of zero length all give false.
            val hasExpertDescription = (state.event?.experts?.description?.length ?: 0) > 0
            DetailContentBody(
                modifier = Modifier.padding(horizontal = 16.dp),
                description = descriptionValue,
                passcode = passcodeValue,
                schedule = schedule,
                coach = expertNameValue,
                detailedDate = date,
                ageRange = ageRangeValue,
                purchased = isPurchasedValue,
                locked = isClfValue,
                expertHasDescription = hasExpertDescription,
                onUiAction = onUiAction,
            )
        }
        lazyColumn.item {
            val relatedEvents = state.event?.relatedEvents
            // With null or empty related events the item stays in the list but draws nothing, so
            // the divider and carousel appear only together.
            if (!relatedEvents.isNullOrEmpty()) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 24.dp)
                        .padding(horizontal = 16.dp),
                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.iron),
                )
                // An event whose course isNull gets the coach-based title; one with a course gets
                // the course-based title.
                val firstRelatedEventTitle = if (state.event?.course.isNull()) {
                    stringResource(R.string.calendar_upcoming_classes_with_this_coach)
                } else {
                    stringResource(R.string.calendar_classes_in_this_course)
                }
                // The locale comes from state.language rather than the device default.
                RelatedEventsCarousel(
                    modifier = Modifier,
                    relatedEventsTitle = firstRelatedEventTitle,
                    relatedEvents = relatedEvents,
                    locale = Locale(state.language),
                    onUiAction = onUiAction
                )
            }
        }
    }
}

/** Adds the detail's header, body and related events to the lazy column. */
internal fun LazyListScope.eventDetailItems(
    state: UiState,
    onUiAction: (UiAction) -> Unit,
    eventStatus: State<EventStatus>,
    schedule: String,
    date: String,
) = EventDetailScreenContentItems(state, onUiAction, eventStatus, schedule, date).invoke(this)
