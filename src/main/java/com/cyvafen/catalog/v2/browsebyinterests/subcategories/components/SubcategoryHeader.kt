/*
 * Draws the header row of a subcategory: its name, a progress component, an optional new-content
 * badge and an arrow that turns as the section opens, with a divider underneath. The caller owns
 * the expanded state and passes it in as isExpanded, and animateFloatAsState turns each change
 * into a smooth rotation. The caller's modifier goes on the inner Row only, so the divider is not
 * affected by any height or padding passed in. The preview feeds the first preview-data
 * subcategory through the same parameters.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata.subcategoryPreviewData
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The header does no click handling of its own, so the caller has to toggle isExpanded and
 * recompose this header for the arrow to move.
 */
@Composable
fun SubcategoryHeader(
    modifier: Modifier = Modifier,
    name: String,
    classesFinished: Int,
    totalClasses: Int,
    hasNewContent: Boolean,
    isExpanded: Boolean
) {
    // Animates between 0 and 180 degrees whenever isExpanded flips. For example, going from
    // collapsed to expanded sweeps the angle from 0 to 180, which turns the arrow upside down. The
    // label names the animation in tooling.
    val angle by animateFloatAsState(
        targetValue = when {
            isExpanded -> 180f
            else -> 0f
        },
        label = "subcategory expanded angle"
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left over after the arrow's 16dp size
            // and 16dp start padding, which keeps the arrow pinned to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                        .copy(color = colorResource(id = UtilitiesR.color.tundora))
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    SubcategoryProgressComponent(
                        classesFinished = classesFinished,
                        totalClasses = totalClasses
                    )
                    // The badge is added only for new content. Otherwise the row holds just the
                    // progress component.
                    if (hasNewContent) {
                        NewContentComponent()
                    }
                }
            }
            // A null contentDescription marks the arrow as decorative for accessibility services.
            Image(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(16.dp)
                    .rotate(angle),
                painter = painterResource(id = R.drawable.ic_thin_arrow),
                contentDescription = null
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = UtilitiesR.color.iron)
        )
    }
}

@Composable
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
private fun SubcategoryHeaderPreview() {
    // remember keeps the lookup from repeating on each recomposition. Index 0 requires the preview
    // data to hold at least one subcategory.
    val subcategory = remember { subcategoryPreviewData.subcategories[0] }
    // The 60dp height minus 8dp of vertical padding on each side leaves 44dp for the content.
    // isExpanded is false, so the arrow shows at 0 degrees.
    SubcategoryHeader(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        name = subcategory.name,
        classesFinished = subcategory.completedContent,
        totalClasses = subcategory.totalContent,
        hasNewContent = subcategory.new,
        isExpanded = false
    )
}
