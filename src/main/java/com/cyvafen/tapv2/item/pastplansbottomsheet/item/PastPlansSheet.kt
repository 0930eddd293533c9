/*
 * Renders a bottom sheet of past activity plans over a dimmed backdrop: a header strip for paging
 * between date ranges and closing, and a body that shows a scrollable list, a loading placeholder
 * or an empty state. Everything it shows comes from parameters, and every tap is reported only
 * through onUiAction as a UiAction, so the caller owns paging, loading and dismissal. The body
 * branch and the header notice are chosen from the same three inputs (isLoading, isFreemiumUser,
 * items emptiness). DayExpandedCard lays out one day's activities beneath a divider.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakePastPlansStatePreview
import com.cyvafen.model.plan.Activity
import com.cyvafen.model.plan.ActivityPlan
import com.cyvafen.tapv2.item.GenericLoadingCardListWithHeader
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Design-time preview with fake data, showing the previous arrow and hiding the next arrow; the !!
 * throws if the fake state has no pastPlans.
 */
@Preview
@Composable
fun PastPlansSheetPreview() {
    PastPlansSheet(
        dateHeader = "Jul 08 - Jul 14",
        items = fakePastPlansStatePreview.pastPlans!!,
        isLoading = false,
        isNextEnabled = false,
        isPreviousEnabled = true,
        isFreemiumUser = false,
        onUiAction = {}
    )
}

/**
 * Holds no state of its own except the list scroll position; every flag must be recomputed by the
 * caller and passed in again on each change.
 */
@Composable
fun PastPlansSheet(
    dateHeader: String,
    items: List<ActivityPlan>,
    isLoading: Boolean,
    isNextEnabled: Boolean,
    isPreviousEnabled: Boolean,
    isFreemiumUser: Boolean,
    onUiAction: (UiAction) -> Unit,
) {

    // Created outside the branches so the LazyColumn and the fade-overlay derivation read the same
    // scroll position.
    val listState = rememberLazyListState()

    // A full-screen 40% black scrim sits behind the sheet; the card is pinned to the bottom edge
    // with BottomCenter.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Black.copy(
                    alpha = 0.4f
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Height is capped at 700dp, so longer content scrolls inside the LazyColumn. Only the top
        // corners are rounded, because the bottom edge sits flush with the screen.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 700.dp)
                .background(Color.Transparent)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(
                        RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)
                    )
                    .background(colorResource(id = color.burnt_siennea).copy(alpha = 0.1f))
            ) {
                // Freemium users get no date header or arrows at all, so they have no way to page
                // through past plans.
                if (!isFreemiumUser) {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // AnimatedVisibility removes the arrow when disabled. The clickable
                        // repeats the flag check, so a tap during the exit animation sends no
                        // action.
                        AnimatedVisibility(visible = isPreviousEnabled) {
                            Image(
                                painter = painterResource(R.drawable.ic_arrow_previous),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .clickable {
                                        if (isPreviousEnabled) onUiAction(UiAction.OnPreviousPlan)
                                    },
                            )
                        }

                        Text(
                            text = dateHeader,
                            color = colorResource(id = color.tundora),
                            textAlign = TextAlign.Center,
                            style = Typography.proximaNovaWithWeight(
                                18,
                                FontWeight.W700
                            )
                        )

                        AnimatedVisibility(visible = isNextEnabled) {
                            Image(
                                painter = painterResource(R.drawable.ic_arrow_next),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .clickable {
                                        if (isNextEnabled) onUiAction(UiAction.OnNextPlan)
                                    },
                            )
                        }
                    }
                }

                // Shown whenever loading has finished and the list branch below will not run. For
                // example, isLoading=false, isFreemiumUser=false and an empty items list show this
                // notice at the start edge while the date header stays centred.
                if (!isLoading && (isFreemiumUser || items.isEmpty())) {
                    Text(
                        text = stringResource(R.string.dap_past_activities),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp),
                        color = colorResource(id = color.carrotOrange),
                        textAlign = TextAlign.Center,
                        style = Typography.proximaNovaWithWeight(
                            16,
                            FontWeight.W700
                        )
                    )
                }

                // The close button is drawn in every state, including loading and freemium, so the
                // sheet can always be dismissed.
                Image(
                    painter = painterResource(R.drawable.ic_close_without_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 26.dp)
                        .clickable {
                            onUiAction(UiAction.OnClosePastPlans)
                        },
                )
            }

            // Picks the body in a fixed order. The list appears only when loaded, non-empty and
            // not freemium; otherwise loading takes precedence; anything else falls through to
            // NoPastPlan. A freemium user with items and isLoading=false therefore gets
            // NoPastPlan.
            if (!isLoading && items.isNotEmpty() && !isFreemiumUser) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {

                    // Keyed on items.size so the lambda is rebuilt with the current count when the
                    // list length changes. derivedStateOf triggers recomposition only when the
                    // boolean flips, not on every scroll frame.
                    val showFadedOverlay by remember(items.size) {
                        derivedStateOf {
                            val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                            // True when some item is laid out and the last visible one is not the
                            // final index. With 7 items and last visible index 4 the fade shows;
                            // once index 6 is visible it hides. If nothing is laid out yet, the
                            // result is false.
                            lastItem != null && lastItem.index != items.size - 1
                        }
                    }

                    LazyColumn(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(8.dp)
                            .fillMaxWidth(),
                        state = listState
                    ) {
                        // The day label is the 1-based list position, not a value from the plan,
                        // so reordering items changes which plan is called day 1.
                        itemsIndexed(items) { index, item ->
                            PastPlanItem(
                                day = index + 1,
                                completedActivities = stringResource(
                                    R.string.activities_completed,
                                    item.activitiesDone
                                ),
                                activities = item.activities,
                                onUiAction = onUiAction,
                            )
                        }
                    }

                    // Declared after the LazyColumn inside the Box, so it draws on top of the
                    // list's bottom 100dp. The transparent-to-white gradient signals that more
                    // rows lie below.
                    if (showFadedOverlay) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .background(
                                    Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Transparent,
                                            Color.White
                                        )
                                    )
                                )
                                .align(Alignment.BottomCenter)
                        )
                    }

                }
            } else if (isLoading) {
                // Placeholder cards for the loading state; its own header is turned off because
                // the sheet's header strip stays visible above it.
                GenericLoadingCardListWithHeader(
                    10,
                    50,
                    showHeader = false,
                    showHeaderViewAll = false
                )
            } else {
                // Reached when loading is done and the user is freemium or there are no plans; the
                // freemium flag is passed through along with the callback.
                NoPastPlan(isFreemiumUser = isFreemiumUser, onUiAction = onUiAction)
            }
        }
    }
}

/**
 * Stacks a 1dp divider over a padded column of one day's activities, giving every DayActivityItem
 * the same callback.
 */
@Composable
fun DayExpandedCard(
    activities: List<Activity>,
    onUiAction: (UiAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            thickness = 1.dp,
            color = colorResource(id = color.iron)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A plain Column composes every activity at once with no recycling, so very long
            // activity lists are all laid out immediately.
            activities.forEach { activity ->
                DayActivityItem(item = activity, onUiAction = onUiAction)
            }
        }
    }
}

@Preview
@Composable
fun DayExpandedCardPreview() {
    // Uses the first fake plan's activities; first() throws if that list is empty, and the !!
    // below throws if pastPlans is null.
    val activities = fakePastPlansStatePreview.pastPlans?.first()?.activities
    DayExpandedCard(activities = activities!!, onUiAction = {})
}
