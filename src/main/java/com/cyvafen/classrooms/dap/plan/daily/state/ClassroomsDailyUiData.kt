/*
 * Holds one day's classroom plan state for the UI: its activity items, optional materials and
 * optional day label.
 */
package com.cyvafen.classrooms.dap.plan.daily.state

import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer
import com.cyvafen.model.classrooms.response.ClassroomMaterials

data class ClassroomsDailyUiData(
    val dapActivities: List<com.cyvafen.model.tap.ItemType> = listOf(),
    val materials: ClassroomMaterials? = null,
    val day: String? = null
)
