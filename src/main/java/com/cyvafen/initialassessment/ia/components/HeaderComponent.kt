/*
 * Renders a header as a top-aligned column that shows the baby's name and, below it, the area
 * progress row, passing the area list, current index and loading flag straight through.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.initialassessment.ia.previewData

/**
 * Preview with loading set to true, so it shows the loading state of the progress row over the
 * shared preview data.
 */
@Preview(showBackground = true)
@Composable
private fun HeaderComponentPreview() {
    HeaderComponent(
        areas = previewData.areas,
        currentAreaIndex = previewData.currentAreaIndex,
        babyName = "Viki",
        loading = true
    )
}


/**
 * The caller's modifier applies only to the outer column, not to either child.
 */
@Composable
fun HeaderComponent(
    modifier: Modifier = Modifier,
    areas: List<AreaSkills>,
    currentAreaIndex: Int,
    babyName: String,
    loading: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BabyNameComponent(babyName)
        // Adds 12dp on each side and 16dp above, which separates the row from the name.
        AreaProgressComponent(
            Modifier
                .align(Alignment.Start)
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp),
            areas,
            currentAreaIndex,
            loading
        )
    }
}
