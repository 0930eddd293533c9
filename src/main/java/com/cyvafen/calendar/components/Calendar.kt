/*
 * Draws a month calendar with a header of back and forward arrows and a localized month-and-year
 * title, a row of weekday labels, and a seven-column grid of days that slides sideways when the
 * month changes. The caller owns currentMonth. Arrow taps and horizontal drags past 100 pixels
 * write a new month into it and then report that month's UTC range through onMonthChanged. Event
 * start instants become device-local dates, and each such date gets a dot. Tapping a day calls
 * onDateSelected and then onDayClicked with that day's UTC bounds, and the selection only shows
 * once the caller passes it back as selectedDate.
 */
package com.cyvafen.calendar.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.model.calendar.EventData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Preview with no events, no selection and the current month, and with callbacks that do nothing.
 */
@Preview(showSystemUi = true)
@Composable
fun CalendarPreview() {
    Calendar(
        events = emptyList(),
        onDateSelected = { },
        selectedDate = null,
        currentMonth = mutableStateOf(YearMonth.now()),
        onDayClicked = { },
        onMonthChanged = { }
    )
}

/**
 * currentMonth is both read and written here. The caller has to keep the same state object across
 * recompositions, for example with remember, or month navigation would be lost.
 */
@Composable
fun Calendar(
    events: List<EventData>,
    onDateSelected: (LocalDate) -> Unit,
    selectedDate: LocalDate?,
    currentMonth: MutableState<YearMonth>,
    onDayClicked: (Pair<String, String>) -> Unit,
    onMonthChanged: (Pair<String, String>) -> Unit
) {

    val context = LocalContext.current
    // Loaded once for the life of this composable. The grid puts Sunday in column 0, so the
    // array's entries appear over the columns in that order, and indices 0 and 6 are greyed like
    // weekend days.
    val weekDays = remember {
        context.resources.getStringArray(R.array.calendar_week_days).toList()
    }

    // Rebuilt only when the events list changes. Any startedAt that Instant.parse rejects is
    // dropped rather than failing the whole list. For example, an event at 02:00Z on the first of
    // a month lands on the last day of the previous month on a device at UTC-5.
    val eventDates = remember(key1 = events) {
        val systemZone = ZoneId.systemDefault() // Obtener el timezone del dispositivo

        events.mapNotNull { event ->
            try {
                // 1. Parsear la cadena string (Instant) y definir que es UTC (ZoneOffset.UTC)
                val instant: Instant = Instant.parse(event.startedAt)
                // Placing the instant in UTC before withZoneSameInstant gives the same local date
                // as putting it straight into systemZone, because only the instant matters.
                val zonedDateTimeInUTC: ZonedDateTime = instant.atZone(ZoneOffset.UTC)

                // 2. Convertir el tiempo a la zona de tiempo del dispositivo y obtener la fecha
                zonedDateTimeInUTC
                    .withZoneSameInstant(systemZone)
                    .toLocalDate()

            } catch (e: Exception) {
                // Manejo de error en caso de fallo en el parseo
                null
            }
        }.toSet()
    }


    // Read on every recomposition and compared with each cell's date to pick the today colour.
    val today = LocalDate.now()
    val numberOfDays = currentMonth.value.lengthOfMonth()
    val firstDayOfMonth = currentMonth.value.atDay(1)
    val firstDayOfWeek = firstDayOfMonth.dayOfWeek.value % 7

    // Running sum of horizontal drag in pixels for the current gesture. It is reset to zero after
    // every drag ends.
    var dragGesture by remember { mutableStateOf(0f) }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .pointerInput(Unit) {
                // A rightward drag (positive sum) past 100 goes back one month, and a leftward
                // drag past -100 goes forward. Anything smaller does nothing, so a drag of 60 then
                // 50 pixels (sum 110) moves back, while 60 then -20 (sum 40) does not.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        when {
                            dragGesture > 100 -> {
                                currentMonth.value = currentMonth.value.minusMonths(1)
                                // The new month is stored before its range is computed, so the
                                // callback gets the range of the month now shown.
                                onMonthChanged(getMonthDateRange(currentMonth.value))
                            }

                            dragGesture < -100 -> {
                                currentMonth.value = currentMonth.value.plusMonths(1)
                                onMonthChanged(getMonthDateRange(currentMonth.value))
                            }
                        }
                        dragGesture = 0f
                    },
                    onHorizontalDrag = { _, dragAmount ->
                        dragGesture += dragAmount
                    }
                )
            },
        verticalArrangement = Arrangement.Top
    ) {

        //Header de calendario
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            //Boton para retroceder
            IconButton(onClick = {
                currentMonth.value = currentMonth.value.minusMonths(1)
                onMonthChanged(getMonthDateRange(currentMonth.value))
            }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Flecha hacia atras"
                )
            }

            //Nombre de mes y boton para saltar
            val locale = context.resources.configuration.locales[0]
            val formatter = DateTimeFormatter.ofPattern("MMMM yyyy", locale)
            // Some locales give month names in lower case, so only the first character is
            // upper-cased, with the same locale. A Spanish "marzo" becomes "Marzo".
            val monthYearText = currentMonth.value.atDay(1).format(formatter).replaceFirstChar {
                it.uppercase(locale)
            }

            // Material3 Text lets an explicit fontSize win over the style's size, so the title
            // renders at 18sp.
            Text(
                text = monthYearText,
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                color = colorResource(R.color.newCyvafenBlue),
                fontSize = 18.sp,
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.W600
                )
            )

            //Boton para avanzar
            IconButton(onClick = {
                currentMonth.value = currentMonth.value.plusMonths(1)
                onMonthChanged(getMonthDateRange(currentMonth.value))
            }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "Flecha hacia adelante"
                )
            }
        }

        //Espacio entre el indicador de meses y dias
        Spacer(modifier = Modifier.height(16.dp))

        //Header con los dias
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives each label an equal seventh of the row, which lines the labels up
            // with the grid's seven fixed columns.
            weekDays.forEachIndexed { index, day ->
                Text(
                    text = day,
                    modifier = Modifier.weight(1f),
                    color = if (index == 0 || index == 6) colorResource(R.color.gull_gray) else Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W600
                    )
                )
            }
        }

        // YearMonth values are compared to choose the direction. Moving to a later month slides
        // the new grid in from the right and the old one out to the left, and moving earlier does
        // the reverse. The content uses its own month argument, so the outgoing grid keeps drawing
        // its old month during the 300 ms slide.
        AnimatedContent(
            targetState = currentMonth.value,
            transitionSpec = {
                val forward = targetState > initialState
                slideInHorizontally(animationSpec = tween(300)) { width ->
                    if (forward) width else -width
                } togetherWith slideOutHorizontally(animationSpec = tween(300)) { width ->
                    if (forward) -width else width
                }
            },
            label = "MonthSlideAnimation"
        ) { month ->

            val numberOfDays = month.lengthOfMonth()
            val firstDayOfMonth = month.atDay(1)
            // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), and modulo 7 maps Sunday to 0
            // and Saturday to 6. A month that starts on a Wednesday (3) gets three blank cells, so
            // day 1 falls in column 3.
            val firstDayOfWeek = firstDayOfMonth.dayOfWeek.value % 7

            // Grid de días
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 250.dp, max = 300.dp)
                    .padding(top = 8.dp)
            ) {

                // Blank cells use the same aspect ratio and padding as day cells so the rows stay
                // aligned.
                items(firstDayOfWeek) {
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .padding(4.dp)
                    )
                }

                // dayIndex is zero-based, so a 30-day month yields days 1 through 30.
                items(numberOfDays) { dayIndex ->
                    val day = dayIndex + 1
                    val date = month.atDay(day)

                    val isToday = date == today
                    val isSelected = selectedDate == date
                    // Uses the same Sunday-0 mapping as the blanks: 0 is Sunday and 6 is Saturday.
                    val isWeekend = date.dayOfWeek.value % 7 == 0 || date.dayOfWeek.value % 7 == 6
                    val isEvent = eventDates.contains(date)

                    // The first matching case wins, so a selected day shows white text on its blue
                    // fill even when it is today or a weekend.
                    val dayNumberColor = when {
                        isSelected -> Color.White
                        isToday -> colorResource(R.color.newCyvafenBlue)
                        isWeekend -> colorResource(R.color.gull_gray)
                        else -> Color.Black
                    }

                    // Fades the circle between blue and transparent when the selection moves onto
                    // or off this cell.
                    val backgroundColor by animateColorAsState(
                        if (isSelected) {
                            colorResource(R.color.newCyvafenBlue)
                        } else {
                            Color.Transparent
                        }
                    )

                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .padding(4.dp)
                            .background(
                                color = backgroundColor,
                                shape = CircleShape
                            )
                            .clickable {
                                // Selection is reported first. The highlight appears only after
                                // the caller recomposes with this date as selectedDate.
                                onDateSelected(date)
                                getTodayDateRange(date, onDayClicked)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = day.toString(),
                                modifier = Modifier,
                                color = dayNumberColor,
                                fontSize = 12.sp,
                                style = Typography.proximaNovaWithWeight(
                                    size = 16,
                                    fontWeight = FontWeight.W600
                                )
                            )

                            // One dot however many events fall on the day, because eventDates is a
                            // set of dates.
                            if (isEvent) {
                                Box(
                                    modifier = Modifier
                                        .padding(top = 4.dp)
                                        .size(8.dp)
                                        .background(
                                            color = colorResource(R.color.iron),
                                            shape = CircleShape
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Despite the "today" in its name, this works for any date passed in. It builds that calendar
 * day's bounds in UTC, not in the device zone, so the local date's digits become the UTC day. The
 * result reaches the caller only through onDayClicked.
 */
fun getTodayDateRange(
    date: LocalDate,
    onDayClicked: (Pair<String, String>) -> Unit
) {
    // With a UTC offset this formatter prints "Z". It omits a zero fraction, so the start ends in
    // "T00:00:00Z" and the end in "T23:59:59.999Z".
    val dateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    // Ajustar el inicio y fin del día en UTC
    val zoneOffSet = ZoneOffset.UTC

    val startOfDay = date.atStartOfDay(zoneOffSet) // Inicio del día con zona horaria
    // 999_000_000 nanoseconds is 0.999 seconds, the last millisecond of the day.
    val endOfDay = date.atTime(23, 59, 59, 999_000_000) // Milisegundos con dos ceros más (999000000)
        .atZone(zoneOffSet) // Asignar zona horaria al LocalDateTime

    // Formatear las fechas ajustadas a UTC
    val fromDate = startOfDay.format(dateTimeFormatter) // Se convierte al formato necesario
    val toDate = endOfDay.format(dateTimeFormatter)     // Se convierte al formato necesario

    // Llamar a la función de rango de fechas
    onDayClicked(fromDate to toDate)
}

/**
 * Takes the month's bounds in the device zone and expresses them as UTC instants. On a UTC-5
 * device the range runs from 05:00Z on the 1st to 04:59:59.999Z on the first of the next month.
 */
private fun getMonthDateRange(month: YearMonth): Pair<String, String> {
    // Obtiene la zona horaria local
    val zoneId = ZoneId.systemDefault()

    // Primer día del mes
    val startOfMonth = month.atDay(1).atStartOfDay(zoneId)

    // Convertir la fecha de inicio de mes a UTC
    val startOfMonthUtc = startOfMonth.withZoneSameInstant(ZoneOffset.UTC)

    // Último día del mes con hora máxima (23:59:59.999)
    val endOfMonth = month.atEndOfMonth()
        .atTime(23, 59, 59, 999_000_000) // Configura la hora al final del día
        .atZone(zoneId)

    // Convertir la fecha de fin de mes a UTC
    val endOfMonthUtc = endOfMonth.withZoneSameInstant(ZoneOffset.UTC)

    // Formatear las fechas con toString, en UTC
    val fromDate = startOfMonthUtc.toString() // El formato ISO con la zona horaria UTC
    // ZonedDateTime.toString drops seconds when they are zero, so the start prints as "T05:00Z"
    // while the end keeps "T04:59:59.999Z". This is unlike the always-present seconds in
    // getTodayDateRange.
    val toDate = endOfMonthUtc.toString()     // El formato ISO con la zona horaria UTC

    // The first element is the range start and the second is the inclusive end. onMonthChanged
    // receives them in that order.
    return Pair(fromDate, toDate)
}
