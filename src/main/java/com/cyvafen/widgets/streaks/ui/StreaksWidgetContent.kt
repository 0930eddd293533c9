/*
 * Renders a home-screen widget that shows a streak count, choosing a small or a medium layout from
 * the widget's current size. StreaksWidgetContent looks up the visuals for the state's kind
 * (background, title string, illustrations) and passes the state to SmallStreaksContent or
 * MediumStreaksContent. Each layout places an illustration in a full-size Box under a Column of
 * text, and both use StreakCountRow for the fire icon and number. The medium layout takes every
 * dimension from a MediumSizes preset chosen by height, and it also shows a WeekProgressBar.
 */
package com.cyvafen.widgets.streaks.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.cyvafen.widgets.R
import com.cyvafen.widgets.streaks.StreaksGlanceAppWidget
import com.cyvafen.widgets.streaks.state.StreaksWidgetUiState

@Composable
fun StreaksWidgetContent(uiState: StreaksWidgetUiState) {
    val visuals = StreakKindVisuals.forKind(uiState.kind)
    val title = LocalContext.current.getString(visuals.title)
    val size = LocalSize.current
    // Width and height are checked separately. A widget at least as wide as MEDIUM_COMPACT_SIZE
    // gets the medium layout. Within that layout, a height below MEDIUM_SIZE's height selects the
    // compact preset rather than the spacious one. The height check has no effect on the small
    // layout.
    val isMedium = size.width >= StreaksGlanceAppWidget.MEDIUM_COMPACT_SIZE.width
    val isCompactHeight = size.height < StreaksGlanceAppWidget.MEDIUM_SIZE.height

    // The background drawable fills the whole widget. Each layout adds two siblings to this Box,
    // so the illustration is drawn under the text column that follows it.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(ImageProvider(visuals.backgroundDrawable)),
    ) {
        if (isMedium) {
            MediumStreaksContent(
                uiState = uiState,
                title = title,
                illustrationResId = visuals.illustrationMedium,
                sizes = if (isCompactHeight) MediumSizes.compact else MediumSizes.spacious,
            )
        } else {
            SmallStreaksContent(uiState = uiState, title = title, illustrationResId = visuals.illustrationSmall)
        }
    }
}

/**
 * getQuantityString receives currentStreak twice: first to pick the plural form, then as the
 * format argument. So a streak of 1 and a streak of 5 can use different wording. The label is
 * built even when showDaysLabel is false and only the bare number is shown.
 */
@Composable
private fun StreakCountRow(
    currentStreak: Int,
    showDaysLabel: Boolean,
    iconSize: Dp,
    countFontSize: TextUnit = 32.sp,
    iconToTextSpacing: Dp = 20.dp,
) {
    val context = LocalContext.current
    val daysLabel = context.resources.getQuantityString(
        R.plurals.widget_streak_days,
        currentStreak,
        currentStreak,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes the icon decorative, so accessibility services skip it.
        Image(
            provider = ImageProvider(R.drawable.widget_fire),
            contentDescription = null,
            modifier = GlanceModifier.size(iconSize),
        )
        Spacer(modifier = GlanceModifier.width(iconToTextSpacing))
        Text(
            text = if (showDaysLabel) daysLabel else currentStreak.toString(),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = countFontSize,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
private fun SmallStreaksContent(
    uiState: StreaksWidgetUiState,
    title: String,
    illustrationResId: Int,
) {
    // The small illustration is pinned to the bottom centre in a fixed 180×120dp box, and
    // ContentScale.Fit keeps its aspect ratio inside that box.
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Image(
            provider = ImageProvider(illustrationResId),
            contentDescription = title,
            modifier = GlanceModifier
                .width(180.dp)
                .height(120.dp),
            contentScale = ContentScale.Fit,
        )
    }
    // The column has no height modifier, so it sits at the top of the outer Box and can overlap
    // the illustration if the widget is short.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The small layout hides the days label and keeps the default 32sp count font and 20dp
        // icon spacing.
        StreakCountRow(uiState.currentStreak, showDaysLabel = false, iconSize = 40.dp)
        Spacer(modifier = GlanceModifier.height(10.dp))
        Text(
            text = title,
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
            maxLines = 2,
        )
        // This trailing spacer adds 10dp below the title on top of the 8dp padding.
        Spacer(modifier = GlanceModifier.height(10.dp))
    }
}

@Composable
private fun MediumStreaksContent(
    uiState: StreaksWidgetUiState,
    title: String,
    illustrationResId: Int,
    sizes: MediumSizes,
) {
    // The medium illustration is anchored to the bottom-end corner in a square whose side comes
    // from the preset.
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Image(
            provider = ImageProvider(illustrationResId),
            contentDescription = title,
            modifier = GlanceModifier.size(sizes.illustrationSize),
            contentScale = ContentScale.Fit,
        )
    }
    // The bottom padding is zero while the top padding comes from the preset. The column's height
    // is the top padding plus the count row, both spacers, the title and the week bar.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(
                start = sizes.horizontalPadding,
                end = sizes.horizontalPadding,
                top = sizes.topPadding,
                bottom = 0.dp,
            ),
    ) {
        StreakCountRow(
            currentStreak = uiState.currentStreak,
            showDaysLabel = true,
            iconSize = sizes.iconSize,
            countFontSize = sizes.countFontSize,
            iconToTextSpacing = sizes.iconToTextSpacing,
        )
        Spacer(modifier = GlanceModifier.height(sizes.spacerCountToTitle))
        Text(
            text = title,
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = sizes.titleFontSize,
                fontWeight = FontWeight.Medium,
            ),
            maxLines = sizes.titleMaxLines,
        )
        Spacer(modifier = GlanceModifier.height(sizes.spacerTitleToWeek))
        // These arguments are passed by position, so their order must match the order of
        // WeekProgressBar's parameters.
        WeekProgressBar(
            uiState.weekProgress,
            sizes.weekItemSize,
            sizes.weekRowSpacer,
            sizes.weekItemFontSize,
        )
    }
}
