/*
 * Renders a milestone's acquisition age as a small line of text that can be tapped when both week
 * and month ages are present. The age picks a weeks, week, month or months string resource, and
 * the milestone range is the fallback. That same known-or-unknown flag drives the colour, the
 * underline, whether clicks are enabled and the value passed to the callback.
 */
package com.cyvafen.progress.milestones.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.progress.R
import com.cyvafen.progress.milestones.state.previewData
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Design-time preview that uses the first milestone from the shared preview data and ignores
 * clicks.
 */
@Preview
@Composable
private fun ArchivedTextButtonPreview() {
    ArchivedTextButton(
      modifier = Modifier.fillMaxWidth(),
      milestone = previewData.milestones.first(),
      onTextClick = {},
    )
  }

@Composable
fun ArchivedTextButton(
    modifier: Modifier,
    milestone: Milestone,
    onTextClick: (Boolean) -> Unit
) {
    // The text is only highlighted and clickable when the acquisition age is known
    val (text, isEnable) = if (
        milestone.acquisitionAgeWeeks != null && milestone.acquisitionAgeMonths != null
    ) {
        // The null check just above guarantees both values here.
        val weeks = milestone.acquisitionAgeWeeks!!
        val months = milestone.acquisitionAgeMonths!!

        // Branches are tried in order, so weeks decides first: 0 or 2 to 12 gives the weeks
        // string, and 1 gives the singular week string. From 13 weeks on, months takes over, so
        // weeks = 20 with months = 4 gives the months string. Negative weeks, or 13 or more weeks
        // with months of 0 or less, fall through to the range text, yet the text stays enabled.
        when {
            weeks == 0 -> stringResource(R.string.milestone_achieved_at_weeks, weeks) to true
            weeks == 1 -> stringResource(R.string.milestone_achieved_at_week, weeks) to true
            weeks in 2..12 -> stringResource(R.string.milestone_achieved_at_weeks, weeks) to true
            weeks >= 13 && months == 1 -> stringResource(R.string.milestone_achieved_at_month, months) to true
            weeks >= 13 && months > 1 -> stringResource(R.string.milestone_achieved_at_months, months) to true
            else -> stringResource(R.string.milestone_achieved_at, milestone.range) to true
        }
    } else {
        // A missing age shows the range text, greyed and not clickable.
        stringResource(R.string.milestone_achieved_at, milestone.range) to false
    }

    val textColor = if (isEnable) colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue)
    else colorResource(id = com.cyvafen.utilitiesandroid.R.color.silver_foil)

    val decoration = if (isEnable) TextDecoration.Underline else TextDecoration.None

    // The callback receives the enabled flag computed above.
    Text(
        text = text,
        modifier = modifier.clickableOnce(enabled = isEnable) { onTextClick(isEnable) },
        color = textColor,
        textDecoration = decoration,
        textAlign = TextAlign.Start,
        style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W600)
    )
}
