/*
 * Shows a titled header and a white card holding a horizontal row of health check categories taken
 * from the state's health check data. Tapping a category sends two actions through the callback:
 * first one that shows the add entry bottom sheet, then one that selects the tapped category. The
 * preview builds sample data to render this section.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.healtCheck.HealthCheckCategory
import com.cyvafen.model.healtCheck.HealthChecksResponse
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.tapv2.state.UiAction

/**
 * Each preview category has an empty image and a distinct id.
 */
@Preview(showBackground = true)
@Composable
private fun BabyTrackerShortcutsPreview() {
	// The ids are distinct so the row keys stay unique.
	val healthChecksData = HealthChecksResponse(
		title = "Title",
		subtitle = "Subtitle",
		healthCheckCategories = listOf(
			HealthCheckCategory(id = 0, title = "Category 1", image = "", breastfeed = true),
			HealthCheckCategory(id = 1, title = "Category 2", image = "", breastfeed = true),
			HealthCheckCategory(id = 2, title = "Category 3", image = "", breastfeed = true),
			HealthCheckCategory(id = 3, title = "Category 4", image = "", breastfeed = true),
		)
	)
	BabyTrackerShortcuts(
		modifier = Modifier
			.padding(16.dp)
			.fillMaxWidth()
			.height(80.dp),
		tapState = TapState(healthChecksData = healthChecksData),
		onUiAction = {}
	)
}

/**
 * The caller's modifier goes to the card, not the outer column, so the sizing and padding passed
 * in apply only to the row's container.
 */
@Composable
fun BabyTrackerShortcuts(
	modifier: Modifier = Modifier,
	tapState: TapState,
	onUiAction: (UiAction) -> Unit
) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		Spacer(modifier = Modifier.height(20.dp))

		// A missing title or subtitle is shown as an empty string.
		SectionHeaderDivider(modifier = Modifier.fillMaxWidth(), tapState.healthChecksData.title ?: "", tapState.healthChecksData.subtitle ?: "")
		Card(
			modifier = modifier,
			shape = ShapeDefaults.ExtraSmall,
			colors = CardDefaults.cardColors(containerColor = Color.White),
			elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
		) {

			LazyRow(
				modifier = Modifier.fillMaxSize(),
				horizontalArrangement = Arrangement.SpaceEvenly,
				verticalAlignment = Alignment.CenterVertically
			) {
				// When the category list is null, no items are added and the card is drawn empty.
				tapState.healthChecksData.healthCheckCategories?.let { categories ->
					items(
						count = categories.size,
						key = { categories[it].id ?: "index_$it" },
						contentType = { null }
					) {
						val item = categories[it]
						// The click arguments are ignored, and the show-sheet action is always
						// sent before the selection action.
						BabyTrackerItem(
							item = item,
							onClick = { _, _ ->
								onUiAction(
									UiAction.OnShowAddBabyEntryBottomSheet(true)
								)
								onUiAction(
									UiAction.OnEntrySelected(item)
								)
							}
						)
					}
				}
			}
		}
	}

}
