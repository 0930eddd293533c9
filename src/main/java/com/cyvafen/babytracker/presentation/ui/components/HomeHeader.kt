/*
 * Draws a screen header with a back button, a title that takes the free width, and an optional
 * share button that opens a dropdown of report periods. A remembered boolean is the only state.
 * The share button sets it after logging an analytics event, and dismissing the menu or choosing
 * an item clears it. Choosing an item passes that period's number of days to onShareReportClick,
 * so the caller decides what sharing does. The singleton object holds two prebuilt icon contents:
 * a tinted back arrow and a 32 dp share icon.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.utils.enums.ReportMenu
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography

object HomeHeaderSingletons {

    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            key = -258375523,
            tracked = false,
            block = @Composable {

                // The auto-mirrored arrow flips in right-to-left layouts. With a null content
                // description, accessibility services treat it as decorative.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colorResource(R.color.newCyvafenBlue),
                )

            },
        ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1193292802,
            tracked = false,
            block = @Composable {

                // Fixed at 32 dp with a shade tint, and decorative because it has no content
                // description.
                Icon(
                    painter = painterResource(R.drawable.ic_round_share),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(R.color.cyvafenMainShade5),
                )

            },
        ) as @Composable () -> Unit
}

/**
 * entryType is only forwarded to the analytics event, and text becomes the title. menuOptions
 * defaults to ReportMenu.reportPeriods, so callers pass it only to show a different set of
 * periods.
 */
@Composable
fun HomeHeader(
    entryType: String,
    modifier: Modifier = Modifier,
    text: String,
    showShareButton: Boolean,
    menuOptions: List<ReportMenu> = ReportMenu.reportPeriods,
    onShareReportClick: (Int) -> Unit,
    onBackPress: () -> Unit,
) {
    // Read from the composition and handed to logBabyTrackerReportEvent, which accepts null and
    // then logs nothing.
    val logger = LocalEventLogger.current
    // remember keeps the open or closed flag across recompositions, but not across configuration
    // changes. Within this file, only the share button sets it to true.
    val showReportMenu = remember { mutableStateOf(false) }
    // Only the bottom corners are rounded, by 4 dp, and the 8 dp shadow lifts the bar above the
    // content beneath it.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 4.dp, bottomStart = 4.dp),
        color = Color.White,
        shadowElevation = 8.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A back tap goes straight to onBackPress, with no logging and no menu handling.
            IconButton(onClick = onBackPress) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_15),
                    tint = colorResource(R.color.tundora),
                    contentDescription = stringResource(R.string.action_up)
                )
            }

            // weight(1f) gives the title all the width left after the fixed-size buttons and the 8
            // dp gaps, which pushes the share area to the end edge.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = Typography.proximaNovaWithWeight(19, FontWeight.W700)
                    .copy(color = colorResource(R.color.tundora)),
            )

            // Wrapping the button and the menu in one Box anchors the dropdown to the share
            // button's position.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // When this is false, nothing in this file sets the flag to true, so the menu
                // cannot be opened.
                if (showShareButton) {
                    // The event is logged before the menu opens, so every tap logs once, even if
                    // the menu is then dismissed without a choice.
                    IconButton(onClick = {
                        logBabyTrackerReportEvent(logger, entryType)
                        showReportMenu.value = true
                    }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_share),
                            contentDescription = stringResource(R.string.share),
                            tint = colorResource(R.color.tundora)
                        )
                    }
                }

                // Always composed; the flag only controls whether it is expanded. A tap outside or
                // a back press triggers onDismissRequest and closes it.
                DropdownMenu(
                    expanded = showReportMenu.value,
                    onDismissRequest = { showReportMenu.value = false },
                    modifier = Modifier.background(Color.White)
                ) {
                    // The items receive the same state object so they can close the menu
                    // themselves.
                    HomeHeaderMenuItems(
                        menuOptions = menuOptions,
                        onShareReportClick = onShareReportClick,
                        showReportMenu = showReportMenu
                    )
                }
            }
        }
    }
}

/**
 * The safe call skips logging when logger is null. Otherwise one event goes to both providers in
 * the set, carrying the entry type as its only parameter.
 */
private fun logBabyTrackerReportEvent(logger: IEventLogger?, entryType: String) {
    logger?.logEvent(
        event = AnalyticEvent.BABY_TRACKER_REPORT,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.ENTRY_TYPE to entryType)
    )
}

/**
 * Preview with the share button shown, a fixed 70 dp height and the default report periods. The
 * callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun HomeHeaderContentPreview() {
    HomeHeader(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(70.dp),
        text = "Title",
        showShareButton = true,
        onShareReportClick = {},
        onBackPress = {},
        entryType = "sleep",
    )
}

/**
 * One item per report period; a tap closes the menu and asks for that period's report by its
 * number of days.
 */
@Composable
private fun HomeHeaderMenuItems(
    menuOptions: List<ReportMenu>,
    onShareReportClick: (Int) -> Unit,
    showReportMenu: MutableState<Boolean>,
) {
    // The menu is closed before the callback runs. An empty list opens a menu with no items.
    menuOptions.forEach { menu ->
        DropdownMenuItem(
            text = { Text(stringResource(menu.periodName)) },
            onClick = {
                showReportMenu.value = false
                onShareReportClick(menu.numberOfDays)
            }
        )
    }
}
