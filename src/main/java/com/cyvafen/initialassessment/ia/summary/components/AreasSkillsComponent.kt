/*
 * Renders the skill summary as a lazily composed white list. Each area id is turned into a
 * CyvafenArea and handed, together with its skill tags, to AreaSkillComponent.
 */
package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.initialassessment.ia.summary.previewData
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.ProgressSummary

/**
 * One AreaSkillComponent per area of the summary, in the order the repository gives them.
 */
@Composable
fun AreasSkillsComponent(
    modifier: Modifier,
    areas: List<Pair<Int, List<ProgressSummary.Area.SkillTag>>>,
) {
    LazyColumn(modifier = modifier.background(Color.White)) {
        // Items are keyed by area id, so each id must appear only once in areas, because
        // LazyColumn throws on duplicate keys. The key also keeps each row's state with its area
        // when the list changes.
        items(areas, key = { it.first }) { (areaId, skills) ->
            AreaSkillComponent(
                modifier = Modifier.fillMaxWidth(),
                area = CyvafenArea.fromId(areaId),
                skills = skills,
            )
        }
    }
}

@Preview
@Composable
private fun AreasSkillsComponentPreview() {
    AreasSkillsComponent(Modifier.fillMaxWidth(), previewData.areas)
}
