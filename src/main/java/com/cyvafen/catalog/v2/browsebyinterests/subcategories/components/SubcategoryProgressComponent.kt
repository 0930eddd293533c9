/*
 * Shows how far a user has got through one subcategory. Once the finished count reaches the total,
 * it shows a small check icon beside a completed label. Otherwise it shows one muted text with
 * both counts put into a format string. The public composable keeps no state and reads only its
 * two counts. The preview feeds it the first subcategory of the shared preview state.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata.subcategoryPreviewData
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun SubcategoryProgressComponentPreview() {
	// remember keeps the same sample subcategory across recompositions, and with() lets its
	// completedContent and totalContent be passed straight in.
	with(remember { subcategoryPreviewData.subcategories[0] }) {
		SubcategoryProgressComponent(
			modifier = Modifier.padding(16.dp),
			classesFinished = completedContent,
			totalClasses = totalContent,
		)
	}
}

/**
 * Composable for showing the progress of the subcategory
 *
 * @param modifier the modifier for this container
 * @param classesFinished number of classes finished from a subcategory
 * @param totalClasses total classes from a subcategory
 */
@Composable
fun SubcategoryProgressComponent(
	modifier: Modifier = Modifier,
	classesFinished: Int,
	totalClasses: Int,
) {
	// Using >= rather than == means a count above the total, such as 4 of 3, still shows as
	// completed. A total of 0 with 0 finished also lands here, so an empty subcategory reads as
	// completed. The preview's 1 of 3 takes the else branch.
	if (classesFinished >= totalClasses) {
		Row(
			modifier = modifier,
			horizontalArrangement = Arrangement.spacedBy(4.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The icon only decorates, so contentDescription is null and screen readers rely on
			// the label beside it.
			Image(
				painter = painterResource(id = UtilR.drawable.ic_done_action_on),
				contentDescription = null,
				modifier = Modifier.size(12.dp)
			)
			// Weight W600 and the apple colour set this label apart from the W400 gull_gray
			// in-progress text.
			Text(
				text = stringResource(id = R.string.catalog_module_completed),
				style = Typography.proximaNovaWithWeight(
					size = 12,
					fontWeight = FontWeight.W600,
				).copy(
					color = colorResource(id = UtilR.color.apple),
				)
			)
		}
	} else {
		// With no Row in this branch, the caller's modifier goes on the Text itself. The format
		// string takes finished, then total, as its two arguments, for example 1 and 3.
		Text(
			text = stringResource(R.string.catalog_in_progress, classesFinished, totalClasses),
			modifier = modifier,
			style = Typography.proximaNovaWithWeight(
				size = 12,
				fontWeight = FontWeight.W400,
			).copy(
				color = colorResource(id = UtilR.color.gull_gray),
			)
		)
	}
}
