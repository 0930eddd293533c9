/*
 * Stores calendar events in the local database through EventsDAO. saveEvent maps a domain Event to
 * a LocalEvent, then rewrites its id and dates before insertion. The other operations pass
 * straight through to the DAO.
 */
package com.cyvafen.calendar.cache

import com.cyvafen.calendar.cache.database.EventsDAO
import com.cyvafen.calendar.cache.database.LocalEvent
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.convertDateStringFormat
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

internal class LocalEventsRepositoryImpl(
        private val eventsDao: EventsDAO,
        private val eventTransformer: EventTransformer) : LocalEventsRepository {

    companion object {
        private const val EVENT_ID_FORMAT = "%s_%s"
        private const val INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    }

    override suspend fun saveEvent(event: Event, shouldNotify: Boolean) {
        val localEvent = eventTransformer.mapEventToLocalEvent(event)

            parseAndInsertEvent(localEvent, shouldNotify)
    }

    /**
     * The mutations below change the LocalEvent passed in before it is handed to the DAO.
     */
    private suspend fun parseAndInsertEvent(event: LocalEvent, shouldNotify: Boolean) {
            // The id is built before startDate is rewritten, so it uses the incoming start string.
            // For example, id "42" becomes "42_<start>", which gives each start time its own row
            // id.
            val eventId = getLocalEventId(
                event.id,
                event.startDate.convertDateStringFormat(INPUT_DATE_FORMAT, INPUT_DATE_FORMAT, false, TimeZone.getDefault())
            )

        // Without notification the event is stored as already shown.
        if (!shouldNotify) {
            event.notificationHasBeenShown = true
        }
        event.id = eventId
        event.startDate = parseUtcAndFormatAsLocal(event.startDate)
        event.endDate = parseUtcAndFormatAsLocal(event.endDate)
        eventsDao.addEvent(event)
    }

    /**
     * Reads an ISO string as UTC and prints it in the device zone without an offset. For example,
     * 12:00:00.000Z becomes 09:00:00.000 at UTC-3. A malformed string throws to the caller.
     */
    private fun parseUtcAndFormatAsLocal(dateString: String): String {

        val dateTimeUTC = ISODateTimeFormat.dateTime().withZoneUTC().parseDateTime(dateString)
        val dateTimeLocal = dateTimeUTC.withZone(DateTimeZone.getDefault())
        return DateTimeFormat
            .forPattern(INPUT_DATE_FORMAT)
            .print(dateTimeLocal)
    }

    override suspend fun updateEvent(event: LocalEvent) {
        eventsDao.updateEvent(event)
    }

    override suspend fun removeEvent(id: String) {
        eventsDao.deleteSingleEvent(id)
    }

    override suspend fun getEventById(id: String): LocalEvent? {
        return eventsDao.getEventById(id)
    }

    /**
     * Returns the DAO's Flow directly, so observers see later changes from the DAO.
     */
    override suspend fun getEventsFromDate(date: String): Flow<List<LocalEvent>> {
        return eventsDao.getEventsFromDate(date)
    }

    private fun getLocalEventId(id: String, date: String): String {
        return String.format(EVENT_ID_FORMAT, id, date)
    }

}
