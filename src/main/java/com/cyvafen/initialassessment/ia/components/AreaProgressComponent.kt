/*
 * Draws the area header for the assessment from the AreaSkills list: a weighted column per area,
 * with the selected area's icon enlarged.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources

/**
 * One segment per area, in the order given: the area icon (larger for the current area) over a
 * bar of the skills viewed so far (progressSkills of totalSkills). While the areas load a single
 * indeterminate bar is shown.
 */
@Composable
fun AreaProgressComponent(
    modifier: Modifier = Modifier,
    areas: List<AreaSkills>,
    currentAreaIndex: Int,
    loading: Boolean,
) {
    if (loading) {
        LinearProgressIndicator(modifier = modifier.fillMaxWidth().padding(bottom = 16.dp))
        return
    }
    Row(
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        areas.forEachIndexed { index, area ->
            val resources = CyvafenArea.fromId(area.id).resources()
            val color = colorResource(resources.color)
            // Example: progressSkills 3 of totalSkills 4 gives 0.75. A total of 0 gives 0 rather
            // than NaN from 0f/0, and coerceIn caps a count above the total at 1.
            val progress = if (area.totalSkills == 0) 0f
            else (area.progressSkills.toFloat() / area.totalSkills).coerceIn(0f, 1f)
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(resources.icon),
                    contentDescription = resources.name,
                    modifier = Modifier.size(if (index == currentAreaIndex) 24.dp else 16.dp),
                    tint = color,
                )
                // The lambda is read when the bar is drawn, so a new progress value repaints it
                // without rebuilding the column.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp).height(4.dp),
                    color = color,
                    trackColor = color.copy(alpha = 0.2f),
                )
            }
        }
    }
}
