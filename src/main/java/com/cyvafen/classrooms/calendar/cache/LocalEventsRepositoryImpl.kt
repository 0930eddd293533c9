/*
 * Caches calendar events in a local database through EventsDAO, turning incoming Event objects
 * into LocalEvent with EventTransformer before storing them. A single event gets an id built from
 * its own id and its start date in the default time zone, and its dates move from UTC to local
 * time. A recurring event becomes one stored row per occurrence of its RRULE. Reads either filter
 * events to past or upcoming and group them by start day, or map them back to Event; the other
 * methods pass straight to the DAO.
 */
package com.cyvafen.classrooms.calendar.cache

import com.google.ical.compat.jodatime.DateTimeIteratorFactory
import com.cyvafen.classrooms.calendar.cache.database.EventsDAO
import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.classrooms.Participants
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilities.formatTo
import com.cyvafen.utilities.fromUtcToLocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

class LocalEventsRepositoryImpl(
    private val eventsDao: EventsDAO,
    private val eventTransformer: EventTransformer
): LocalEventsRepository {

    override suspend fun saveEvent(event: Event, showNotification: Boolean) {
        parseAndInsertEvent(eventTransformer.mapEventToLocalEvent(event), showNotification)
    }

    override suspend fun saveMultipleEvents(event: Event, showNotification: Boolean) {
        parseAndInsertMultipleEvents(eventTransformer.mapEventToLocalEvent(event), showNotification)
    }

    private suspend fun parseAndInsertEvent(event: LocalEvent, showNotification: Boolean) {
        // The start date keeps the same pattern but has the default time zone applied, and the
        // result becomes the second half of the stored id.
        val originalDate = convertDateStringFormat(
            event.startDate,
            inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
            outputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
            applyTimeZone = true,
            timeZone = TimeZone.getDefault()
        )
        val localEvenId = getLocalEventId(event.id, originalDate)
        // With notifications off, the flag is marked as already shown so the stored event raises
        // none; otherwise it keeps whatever the transformer set.
        if (!showNotification) {
            event.notificationHasBeenShown = true
        }
        event.apply {
            id = localEvenId
            // Start and end are converted from UTC to the device's default time zone in the same
            // pattern as the id.
            startDate = event.startDate.fromUtcToLocalDate(timeZone = TimeZone.getDefault()).formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS")
            endDate = event.endDate.fromUtcToLocalDate(timeZone = TimeZone.getDefault()).formatTo("yyyy-MM-dd'T'HH:mm:ss.SSS")
        }
        eventsDao.addEvent(event)
    }

    // Stores one event per occurrence of the recurrence rule, keeping the original time of day
    private suspend fun parseAndInsertMultipleEvents(event: LocalEvent, showNotification: Boolean) {
        val timeZone = DateTimeZone.UTC
        val rRule = getEventRRule(event)
        // Without an RRULE the event is stored once, with its id and dates as mapped and not
        // localized as in saveEvent.
        if (rRule == null) {
            eventsDao.addEvent(event)
            return
        }
        // The rule is anchored at the event's start in UTC, so occurrences
        // are counted from the start.
        val dates = DateTimeIteratorFactory.createDateTimeIterable(rRule, DateTime(event.startDate, timeZone), timeZone, true)

        val startDateObj = DateTime(event.startDate)
        val endDateObj = DateTime(event.endDate)

        // Only the times of day are kept from the original dates; each occurrence supplies the day
        // part.
        val startTime = startDateObj.toString("HH:mm:ss.SSS")
        val endTime = endDateObj.toString("HH:mm:ss.SSS")
        val originalId = event.id
        // A rule with neither UNTIL nor COUNT repeats forever: its occurrences are stored up to a
        // year from now.
        val until = if (rRule.contains("UNTIL") || rRule.contains("COUNT")) null else DateTime.now().plusYears(1)
        // Rules with UNTIL or COUNT end by themselves; otherwise iteration stops at the first
        // occurrence not before one year from now.
        for (date in dates.asSequence().takeWhile { until == null || it.isBefore(until) }) {
            val year = date.get(DateTimeFieldType.year())
            val month = date.get(DateTimeFieldType.monthOfYear())
            val day = date.get(DateTimeFieldType.dayOfMonth())
            // Zero-padding keeps ids and dates in fixed-width form, so month 3 becomes "03".
            val dayStr = if (day < 10) "0$day" else "$day"
            val monthStr = if (month < 10) "0$month" else "$month"
            // The same LocalEvent instance is reused and passed to addEvent on each pass. With
            // original id "42", day 5 of month 3 and start time 09:30:00.000, the id becomes
            // "42_<year>-03-05T09:30:00.000".
            event.id = "%s_%s-%s-%sT%s".format(originalId, year, monthStr, dayStr, startTime)
            event.startDate = "%s-%s-%sT%s".format(year, monthStr, dayStr, startTime)
            event.endDate = "%s-%s-%sT%s".format(year, monthStr, dayStr, endTime)
            if (!showNotification) {
                event.notificationHasBeenShown = true
            }
            eventsDao.addEvent(event)
        }
    }

    override suspend fun updateEvent(event: LocalEvent) {
        eventsDao.updateEvent(event)
    }

    override suspend fun removeEvent(id: String) {
        eventsDao.deleteSingleEvent(id)
    }

    override suspend fun removeAllEvents(key: String) {
        eventsDao.deleteAllEvents(key)
    }

    override suspend fun isMultipleDaysEvent(id: String): Int {
        return eventsDao.isMultipleDaysEvent(id)
    }

    override suspend fun getAllEvents(pastEvents: Boolean): Flow<Map<Date, List<LocalEvent>>> {
        // The flow is cold: the DAO query runs each time it is collected, emitting one value.
        return flow {
            emit(sortEvents(eventsDao.getEvents(), pastEvents))
        }
    }

    override suspend fun getAllLocalEventsAndConvert(): Flow<List<Event>> {
        return flow {
            emit(transformLocalEventsToEvent(eventsDao.getEvents()))
        }
    }

    /**
     * With pastEvents true, only events whose start and end both lie before now remain. Otherwise
     * an event is dropped only if it started before now and ended at or before now, so ongoing and
     * future events remain.
     */
    private fun sortEvents(localEvents: List<LocalEvent>, pastEvents: Boolean): Map<Date, List<LocalEvent>> {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()
        val currentDate: Date = calendar.time
        val filtered = arrayListOf<LocalEvent>()
        localEvents.forEach {
            val start = DateTime(it.startDate).toDate()
            val end = DateTime(it.endDate).toDate()
            if (pastEvents) {
                if (start.time >=currentDate.time || end.time >= currentDate.time)
                    return@forEach
            } else {
                if (start.time < currentDate.time) {
                    if (end.time <= currentDate.time) {
                        return@forEach
                    }
                }
            }
            filtered.add(it)
        }
        // SimpleDateFormat.parse reads only the leading "yyyy-MM-dd" part and ignores the rest, so
        // events on one day share a key at that day's midnight; the sorted map orders days
        // ascending.
        val items = filtered.groupBy { simpleDateFormat.parse(it.startDate) }
        return items.toSortedMap(naturalOrder())
    }

    override suspend fun getEventById(id: String): LocalEvent {
        return eventsDao.getEventById(id)
    }

    override suspend fun isEventSaved(id: String): Flow<Boolean> {
        return eventsDao.isEventSaved(id)
    }
    override suspend fun getEventsFromDate(date: String): Flow<List<LocalEvent>> {
        return eventsDao.getEventsFromDate(date)
    }

    override suspend fun dropEvents() {
        eventsDao.dropEvents()
    }

    private fun getEventRRule(event: LocalEvent): String? {
        // Keeps the text from the first "RRULE" to the end, dropping anything before it, and
        // returns null when the rule is null or has no "RRULE".
        return event.rRule?.let { rule -> rule.indexOf("RRULE").takeIf { it >= 0 }?.let { rule.substring(it) } }
    }

    private fun getLocalEventId(id: String, startDate: String): String {
        return "%s_%s".format(id, startDate)
    }

    private fun transformLocalEventsToEvent(localEvents: List<LocalEvent>): List<Event> {
        return localEvents.map {
            // Tags are always empty here, and a null conferenceUrl becomes an empty string.
            Event(
                id = it.id,
                title = it.title,
                allDay = it.allDay,
                multipleDays = it.multipleDays,
                description = it.description,
                startDate = it.startDate,
                endDate = it.endDate,
                location = it.location,
                conferenceUrl = it.conferenceUrl.orEmpty(),
                createdBy = it.createdBy,
                updatedBy = it.updatedBy,
                participants = it.participants.map { p -> Participants(id = p.id, uid = p.uid, name = p.name, parentId = p.parentId) },
                tags = arrayListOf(),
                updatedAt = it.updatedAt,
                rRule = it.rRule,
                type = it.type,
            )
        }
    }

    companion object

}
