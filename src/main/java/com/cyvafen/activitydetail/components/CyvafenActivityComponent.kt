/*
 * Builds the body of an activity detail view as one vertical column: the action row, a title with
 * age range and purpose, an optional prenatal tag, an optional skill tag, and then tabs for
 * description, materials, worksheets, resources and toys. All content comes from one UiState, and
 * its activityDetail must be non-null. User interactions reach the caller through onUiAction,
 * which is passed down to the child components. Derived values are held in remember blocks keyed
 * on activityDetail or its area id, so they are recomputed only when those keys change.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.activitydetailplayer.UiState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor
import com.cyvafen.utilitiesandroid.resources

/**
 * Shows the component with previewState, milestones enabled and a no-op action handler.
 */
@Composable
@Preview(showBackground = true)
private fun CyvafenActivityPreview() {
    CyvafenActivityComponent(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        state = previewState,
        showMilestones = true,
        onUiAction = {}
    )
}

@Composable
fun CyvafenActivityComponent(
    modifier: Modifier = Modifier,
    state: UiState,
    showMilestones: Boolean,
    onUiAction: (UiAction) -> Unit = {}
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val isPrenatal = state.isPrenatal

        // The padding stacks. A prenatal activity gets 24dp, then 16dp, for a 40dp horizontal
        // inset, while other activities get 16dp on every side. The non-null assertion on
        // activityDetail throws if the state has no detail.
        ActivityActionsComponent(
            modifier = Modifier
                .padding(horizontal = if (isPrenatal) 24.dp else 0.dp, vertical = 0.dp)
                .fillMaxWidth()
                .padding(16.dp),
            isPrenatal = isPrenatal,
            isDone = state.isDone,
            isFavorite = state.isFavorite,
            openFromPlan = state.openFromPlan,
            activityDetail = state.activityDetail!!,
            onUiAction = onUiAction
        )

        // Prenatal activities show no age range
        val ageGroupText by remember(state.activityDetail) {
            derivedStateOf {
                // For example, minAge 3 and age 6 produce "3-6". For a prenatal activity
                // TitleComponent receives null instead.
                if (state.activityDetail.areaId == CyvafenArea.PRENATAL.id) {
                    null
                } else {
                    "${state.activityDetail.minAge}-${state.activityDetail.age}"
                }
            }
        }
        TitleComponent(
            title = "",
            ageRange = ageGroupText,
            subtitle = state.activityDetail.purpose
        )
        // Only the first prenatal tag is shown. It appears only when its cover, name and color are
        // all non-empty, so the later non-null assertions hold. The background is the tag's own
        // color at 10% alpha.
        state.activityDetail.prenatalTags?.let {
            if (it.isNotEmpty()) {
                val prenatalTag = it.first()
                if (!prenatalTag.cover.isNullOrEmpty() && !prenatalTag.name.isNullOrEmpty() && prenatalTag.color.isNotEmpty()) {
                    PrenatalTag(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(prenatalTag.color.parseHexColor().copy(alpha = 0.1f)),
                        image = prenatalTag.cover!!,
                        title = prenatalTag.name!!,
                        titleColor = prenatalTag.color
                    )
                }
            }
        }
        if (showMilestones) {
            // The skill tag appears only when milestones are requested and skillTitle is non-null.
            // A missing icon falls back to an empty string.
            state.activityDetail.skillMilestones?.skillTitle?.let {
                // Color resource id of the activity's area
                val color by remember(state.activityDetail.areaId) {
                    derivedStateOf {
                        // This value is a color resource id taken from the activity's area. It is
                        // used both for the 10% alpha background and as the tag's color.
                        CyvafenArea.fromId(state.activityDetail.areaId).resources().color
                    }
                }
                SkillTag(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = color).copy(alpha = 0.1f))
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    image = state.activityDetail.skillMilestones?.skillIcons?.regular?.size2 ?: "",
                    title = state.activityDetail.skillMilestones?.skillTitle ?: "",
                    color = color,
                    activity = state.activityDetail,
                    onUiAction = onUiAction
                )
            }
        }

        // The materials are split into two disjoint lists by whether worksheet is null or empty,
        // so each material lands in exactly one tab. For example, a material whose worksheet is ""
        // goes here, not into the worksheets list.
        val materials by remember(state.activityDetail) {
            derivedStateOf {
                state.activityDetail.materials.filter { it.worksheet.isNullOrEmpty() }
            }
        }
        val materialsWorksheets by remember(state.activityDetail) {
            derivedStateOf {
                state.activityDetail.materials.filter { !it.worksheet.isNullOrEmpty() }
            }
        }

        // A null resources list is replaced with an empty list before it is passed to the tabs.
        TabsComponent(
            modifier = Modifier.fillMaxWidth(),
            description = state.activityDetail.description,
            materials = materials,
            materialsWorksheets = materialsWorksheets,
            resources = state.activityDetail.resources ?: arrayListOf(),
            toys = state.activityDetail.toys,
            onUiAction = onUiAction
        )
    }
}
