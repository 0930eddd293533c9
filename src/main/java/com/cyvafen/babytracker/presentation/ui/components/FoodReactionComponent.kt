/*
 * Shows a labelled single-choice picker for food reactions: a heading, one filter chip per
 * FoodReaction entry in a row, and a divider below. The component holds no state of its own. The
 * caller passes the current reaction in and gets taps through onTypeSelected. A chip therefore
 * shows as selected only after the caller stores the chosen value and recomposes with it.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.utils.enums.FoodReaction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview starts with LOVED selected and has a no-op callback, so tapping a chip changes
 * nothing on screen.
 */
@Composable
@Preview(locale = "en", showBackground = true, device = "id:small_phone")
private fun FoodReactionComponentPreview() {
	FoodReactionComponent(
		onTypeSelected = {
		}, reaction = FoodReaction.LOVED
	)
}

@Composable
fun FoodReactionComponent(
	modifier: Modifier = Modifier,
	reaction: FoodReaction?,
	onTypeSelected: (FoodReaction) -> Unit
) {
	Column(
		modifier = modifier.padding(horizontal = 20.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			text = stringResource(R.string.solids_reaction),
			style = Typography.proximaNovaWithWeight(14, FontWeight.W600,)
		)
		Row(
			modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.spacedBy(16.dp)
		) {
			// Chips follow the declaration order of FoodReaction.entries, so a new enum entry adds
			// a chip without other changes; the row neither scrolls nor wraps.
			FoodReaction.entries.forEach { entry: FoodReaction ->
				val isReactionSelected = reaction?.id == entry.id
				// The label Text sets its own color, so it stays blue when selected and gray
				// otherwise, whatever label colors the chip supplies.
				FilterChip(
					selected = isReactionSelected,
					modifier = Modifier.wrapContentWidth(),
					onClick = {
						onTypeSelected(entry)
					},
					label = {
						Text(
							text = stringResource(entry.reactionValue),
							style = Typography.proximaNovaWithWeight(
								14, FontWeight.W600,
							),
							color = if (isReactionSelected) colorResource(id = R.color.newCyvafenBlue) else colorResource(
								id = R.color.gull_gray
							), maxLines = 1
						)
					},
					colors = FilterChipDefaults.filterChipColors(
						selectedContainerColor = if (isReactionSelected) colorResource(id = R.color.newCyvafenBlue).copy(
							alpha = 0.2f
						) else colorResource(id = R.color.gull_gray),
						selectedLabelColor = Color.White,
						labelColor = colorResource(id = R.color.gull_gray)
					),
					border = BorderStroke(
						1.dp,
						if (isReactionSelected) colorResource(id = R.color.newCyvafenBlue)
						else colorResource(
							id = R.color.iron
						)
					)
				)
			}
		}
		HorizontalDivider(
			thickness = 1.dp, color = colorResource(
				id = R.color.iron
			)
		)
	}
}
