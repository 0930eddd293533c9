/*
 * Renders the detail body of an on-demand activity from a UiState. From top to bottom it shows the
 * class actions, the title, a divider, a row with the category and age range, the purpose and,
 * when present, the suggested content. User actions from the action row and the suggested content
 * reach the caller through the same onUiAction callback. The function reads from state and keeps
 * no state of its own.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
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
import com.cyvafen.activitydetail.previewState
import com.cyvafen.activitydetail.activitydetailplayer.UiState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * state.activityDetail must be non-null when this runs, because the !! below throws otherwise. The
 * reads of activityDetail after that call rely on this same check.
 */
@Composable
fun OnDemandActivityComponent(
    modifier: Modifier,
    state: UiState,
    onUiAction: (UiAction) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // After the named modifier, the arguments are passed by position, so their order must
        // match the order of ClassActionsComponent's parameters.
        ClassActionsComponent(
            modifier = Modifier
                .padding(
                    horizontal = if (state.isPrenatal) {
                        24.dp
                    } else {
                        0.dp
                    }
                )
                .fillMaxWidth()
                .padding(16.dp),
            state.isDone,
            state.isFavorite,
            state.activityDetail!!,
            state.isPrenatal,
            onUiAction
        )

        Text(
            text = state.activityDetail.name,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(id = UtilitiesR.color.tundora),
            style = Typography.proximaNovaWithWeight(22, FontWeight.W700)
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            thickness = 1.dp,
            color = colorResource(id = UtilitiesR.color.tundora)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The category chip appears only when the text is non-empty. The 16dp padding before
            // background sits outside the tinted shape. The 24/8dp padding after background sits
            // inside it, so the 20% alpha fill frames the text.
            if (state.activityDetail.category.isNotEmpty()) {
                Text(
                    text = state.activityDetail.category,
                    modifier = Modifier
                        .padding(16.dp)
                        .background(
                            colorResource(
                                id = UtilitiesR.color.air_force_blue,
                            ).copy(alpha = 0.2f),
                            shape = ShapeDefaults.Small
                        )
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    color = colorResource(id = UtilitiesR.color.air_force_blue),
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                )
            }
            // Both bounds must be zero or more, so a negative value on either side hides the
            // label. For example, minAge 3 and age 5 pass the text "3-5" into the age_range
            // string. fillMaxWidth together with TextAlign.Right pushes the label to the end of
            // the row.
            if (state.activityDetail.minAge >= 0 && state.activityDetail.age >= 0) {
                Text(
                    text = stringResource(
                        R.string.age_range,
                        "${state.activityDetail.minAge}-${state.activityDetail.age}"
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 16.dp),
                    color = colorResource(id = UtilitiesR.color.pale_sky),
                    textAlign = TextAlign.Right,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                )
            }
        }
        // The purpose is always shown, even when its text is empty.
        Text(
            text = state.activityDetail.purpose,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorResource(id = UtilitiesR.color.tundora),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
        )

        // The suggested content is composed only when it is non-empty. Taps inside it go through
        // the same onUiAction handler as the action row.
        if (state.activityDetail.suggestedContent.isNotEmpty()) {
            SuggestedContentComponent(
                showNextTitle = state.showNextTitle,
                suggestedContent = state.activityDetail.suggestedContent,
                onUiAction = onUiAction,
            )
        }
    }
}

/**
 * The preview renders with previewState on a white background. It uses a handler that ignores
 * every action.
 */
@Preview(showBackground = true)
@Composable
private fun OnDemandActivityComponentPreview() {
    OnDemandActivityComponent(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        state = previewState,
        onUiAction = {},
    )
}
