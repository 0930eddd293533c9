/*
 * Draws a text label followed by mood icons, either as a tappable picker or as a single read-only
 * icon. In edit mode every option is shown. An option whose id equals selectedMood uses its active
 * drawable, and a tap sends that option's id to onMoodSelected. In view-only mode selectedMood is
 * used as a 1-based position in moodOptions, not compared with ids. The previews render both
 * modes.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.component

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun MoodSelector(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    textStyle: TextStyle,
    isViewOnly: Boolean = false,
    moodOptions: List<MoodOption> = MoodOption.moodOptions(),
    selectedMood: Int? = null,
    viewOnlyModifier: Modifier = Modifier,
    onMoodSelected: (Int) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label has weight 1, so it takes the leftover width. In view-only mode the icon also
        // has weight 1, so the two share that space.
        Text(
            text = stringResource(textRes),
            style = textStyle,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // When selectedMood is null, edit mode shows every icon inactive and view-only mode shows
        // only the label.
        if (!isViewOnly) {
            // Reversing puts the last option leftmost. Each icon, including the last, is followed
            // by a 16dp spacer, which leaves a gap at the row's end.
            moodOptions.reversed().forEach { mood ->
                Image(
                    painter = painterResource(
                        if (selectedMood != null && selectedMood == mood.id) mood.activeDrawable else mood.inactiveDrawable
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickableOnce { onMoodSelected(mood.id) }
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        } else {
            selectedMood?.let { mood ->
                // Selected mood values are 1-based positions in the options list
                val moodIndex = mood - 1
                // For example, selectedMood 1 shows moodOptions[0]. A value of 0 or greater than
                // moodOptions.size draws no icon instead of throwing.
                if (moodIndex in 0..<moodOptions.size) {
                    Image(
                        painter = painterResource(moodOptions[moodIndex].activeDrawable),
                        contentDescription = "Mood $mood",
                        modifier = viewOnlyModifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * View-only preview with a 48dp icon for the first option.
 */
@Preview(showBackground = true)
@Composable
private fun MoodSelectorDetailPreview() {
    MoodSelector(
        textRes = R.string.mood_before_sleep_label,
        textStyle = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.Normal),
        onMoodSelected = {},
        selectedMood = 1,
        isViewOnly = true,
        viewOnlyModifier = Modifier.size(48.dp)
    )
}

/**
 * Same view-only case at 24dp.
 */
@Preview(showBackground = true)
@Composable
private fun MoodSelectorTimeLinePreview() {
    MoodSelector(
        textRes = R.string.mood_before_sleep_label,
        textStyle = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.Normal),
        onMoodSelected = {},
        selectedMood = 1,
        isViewOnly = true,
        viewOnlyModifier = Modifier.size(24.dp)
    )
}

/**
 * Edit-mode preview with the default options and nothing selected.
 */
@Preview(showBackground = true)
@Composable
private fun MoodSelectorPreview() {
    MoodSelector(
        textRes = R.string.mood_before_sleep_label,
        textStyle = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.Normal),
        onMoodSelected = {},
    )
}
