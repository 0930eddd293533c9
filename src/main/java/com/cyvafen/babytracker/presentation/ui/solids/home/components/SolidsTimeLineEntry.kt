/*
 * Renders one solids feeding entry as a timeline row: a node with a circle and connecting line,
 * the time the food was eaten, the food summary, an optional allergy tag and a reaction label. The
 * time is worked out once per eatenAt value by parsing a UTC string and formatting it as hours and
 * minutes in the caller's language. A tap on the padded outer column calls onEntryClick through
 * clickableOnce. A private preview renders the composable with fixed sample data.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.components.Tag
import com.cyvafen.babytracker.presentation.ui.components.TimelineEntryComponent
import com.cyvafen.babytracker.presentation.ui.components.TimelineNode
import com.cyvafen.babytracker.utils.TimelineDefaults
import com.cyvafen.babytracker.utils.enums.ReactionType
import com.cyvafen.model.track.v2.SolidEntriesResponse
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilities.formatLocalDateTimeToPattern
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.time.LocalDateTime
import java.util.Locale

/**
 * Design-time preview only; it passes an English language code and a click handler that does
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SolidsTimeLineEntryPreview() {
    SolidsTimeLineEntry(
        modifier = Modifier,
        entry = SolidEntriesResponse.Entry(
            1,
            "",
            "Sushi, Salad, Fruit.",
            SolidEntriesResponse.Entry.Reaction(1, ""),
            true,
            "null",
            "",
            "",
            ""
        ),
        language = "en",
        onEntryClick = {}
    )
}

@Composable
fun SolidsTimeLineEntry(
    modifier: Modifier,
    entry: SolidEntriesResponse.Entry,
    language: String,
    onEntryClick: () -> Unit,
) {
    // Keyed on eatenAt alone, so the time is reparsed only when the timestamp changes; a change of
    // language by itself reuses the cached string.
    val formattedDate = remember(entry.eatenAt) {
        // A missing eatenAt is passed on as an empty string, and whenever the conversion yields
        // null the current local time is used, so the time label is never blank.
        val localDate =
            ((entry.eatenAt ?: "").convertUtcStringToLocalDateTime() ?: LocalDateTime.now())
        // The "HH:mm" pattern gives a 24-hour clock, so a meal at 2:05 pm shows as 14:05.
        formatLocalDateTimeToPattern("HH:mm", localDate, Locale(language))
    }
    // Padding comes before clickableOnce, so the 20dp side margins are outside the tappable area.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .clickableOnce { onEntryClick() }
    ) {
        // The caller's modifier is reused here and in every nested layout below, so whatever it
        // carries is applied at each level again.
        TimelineNode(
            modifier = modifier,
            timelineParams = TimelineDefaults.timelineParams(
                circleColor = colorResource(id = R.color.solids),
                lineColor = colorResource(id = R.color.iron)
            )
        ) {
            // The first and last arguments are empty lambdas; only the middle slot supplies the
            // visible content.
            TimelineEntryComponent(
                modifier = modifier,
                {},
                @Composable {
                    Column(
                        modifier = modifier
                            .padding(start = 15.dp, top = 15.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        Row(
                            modifier = modifier.padding(horizontal = 20.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Time and dash are drawn in black, the summary beside it in tundora,
                            // both at size 15.
                            Text(
                                text = "$formattedDate  -  ",
                                style = Typography.proximaNovaWithWeight(
                                    size = 15,
                                    fontWeight = FontWeight.Normal
                                ).copy(
                                    color = colorResource(id = R.color.cyvafenBlack)
                                )
                            )
                            // A null food summary leaves this text empty, but the time and dash
                            // still show.
                            Text(
                                text = entry.foodSummary ?: "",
                                style = Typography.proximaNovaWithWeight(
                                    size = 15,
                                    fontWeight = FontWeight.Normal
                                ).copy(
                                    color = colorResource(id = R.color.tundora)
                                )
                            )
                        }
                        // The 76dp start inset places the tag and reaction further in than the
                        // time row, which is inset by 20dp.
                        Row(
                            modifier.padding(start = 76.dp, bottom = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only an explicit true shows the tag; false and null both hide it.
                            if (entry.isAllergic == true)
                                Tag(
                                    text = R.string.solids_allergic,
                                    backgroundColor = R.color.solids
                                )
                            // A missing reaction passes a null id to fromId, and a null result
                            // shows the unknown text. Because this when is used as a value, it
                            // must cover every ReactionType, so a new enum value needs its own
                            // branch here.
                            val reaction = ReactionType.fromId(entry.reaction?.id)
                            Text(
                                text = when (reaction) {
                                    null -> stringResource(id = R.string.unknown_empty)
                                    ReactionType.LOVED_IT -> stringResource(R.string.solids_reaction_loved_it)
                                    ReactionType.MEH -> stringResource(R.string.solids_reaction_meh)
                                    ReactionType.DISLIKED -> stringResource(R.string.solids_reaction_disliked)
                                },
                                style = Typography.proximaNovaWithWeight(
                                    size = 14,
                                    fontWeight = FontWeight.Normal
                                ).copy(
                                    color = colorResource(id = R.color.tundora)
                                )
                            )
                        }
                    }
                },
                {}
            )
        }
    }
}
