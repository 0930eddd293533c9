/*
 * Renders the upper part of an activity's detail screen from a UiState. It stacks an actions row,
 * then a row holding an optional subcategory tag and an age range, then a divider, then the
 * activity's purpose text. User actions raised inside ClassActionsComponent go straight to
 * onUiAction, and the component keeps no state of its own. It expects state.activityDetail to be
 * loaded.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.UiState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.common.TagComposable
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
private fun ParentingActivityComponentPreview() {
    // The preview passes an empty action handler, so taps inside the preview do nothing.
    ParentingActivityComponent(Modifier.fillMaxWidth().background(Color.White), previewState) {}
}

@Composable
fun ParentingActivityComponent(modifier: Modifier, state: UiState, onUiAction: (UiAction) -> Unit) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The !! throws if activityDetail is null, so this component must only be shown once the
        // detail has loaded. The lines below read state.activityDetail directly and rely on that
        // same non-null value.
        val activityDetail = state.activityDetail!!

        // Prenatal activities get 24dp of extra side padding on top of the 20dp all round, so
        // their actions are inset 44dp on each side instead of 20dp.
        ClassActionsComponent(
            modifier = Modifier
                .padding(horizontal = if (state.isPrenatal) 24.dp else 0.dp)
                .fillMaxWidth()
                .padding(20.dp),
            isDone = state.isDone,
            isFavorite = state.isFavorite,
            activityDetail = activityDetail,
            isPrenatal = state.isPrenatal,
            onUiAction = onUiAction
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tag appears only when subcategoryName is neither null nor empty, so the fallback
            // to an empty string is never displayed.
            if (state.activityDetail.subcategoryName.isNullOrEmpty().not()) {
                TagComposable(
                    state.activityDetail.subcategoryName ?: "",
                    colorResource(UtilitiesR.color.air_force_blue),
                    Colors.blueTag,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }

            // Both ages must be zero or more, so a negative value hides the range. For example,
            // minAge 2 and age 5 become "2-5" inside the age_range string. The weight lets the
            // text take the row's remaining width and sit on the right, whether or not the tag is
            // shown.
            if (state.activityDetail.minAge >= 0 && state.activityDetail.age >= 0) {
                Text(
                    text = stringResource(
                        R.string.age_range,
                        "${state.activityDetail.minAge}-${state.activityDetail.age}"
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp),
                    color = colorResource(UtilitiesR.color.pale_sky),
                    textAlign = TextAlign.Right,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 20.dp, horizontal = 20.dp),
            thickness = 1.dp,
            color = Color.LightGray.copy(alpha = 0.5f)
        )

        // The purpose text spans the full width, with the same 20dp side inset as the rows above.
        Text(
            text = state.activityDetail.purpose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = colorResource(UtilitiesR.color.tundora),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
        )
    }
}
