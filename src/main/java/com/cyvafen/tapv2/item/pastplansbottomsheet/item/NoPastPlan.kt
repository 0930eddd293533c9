/*
 * Renders the empty state shown when there are no past plans: an image, a title, a description and
 * one button, stacked and centered horizontally. The isFreemiumUser flag picks both the set of
 * texts and image and which UiAction the button sends through onUiAction. No state is kept here,
 * so the caller decides what each action does.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shows the non-freemium variant with a no-op handler, so the preview displays the regular texts
 * and image.
 */
@Preview(showBackground = true)
@Composable
private fun NoPastPlanPreview() {
    NoPastPlan(isFreemiumUser = false) {}
}

@Composable
fun NoPastPlan(
    isFreemiumUser: Boolean,
    onUiAction: (action: UiAction) -> Unit
) {
    // Both branches read string resources during composition, so a change of flag recomposes with
    // the matching set. The arguments are positional, so their order must match the constructor of
    // EmptyPastPlan.
    val emptyPastPlan = if (isFreemiumUser) EmptyPastPlan(
        stringResource(id = R.string.no_past_plan_title_freemium),
        stringResource(id = R.string.no_plast_plan_description_freemium),
        stringResource(id = R.string.no_past_plan_explore_freemium),
        R.drawable.empty_past_plan_fr
    ) else EmptyPastPlan(
        stringResource(id = R.string.no_past_plan_title),
        stringResource(id = R.string.no_plast_plan_description),
        stringResource(id = R.string.no_past_plan_explore),
        R.drawable.empty_past_plan
    )

    // The 42.dp vertical padding applies above the image and below the button, and children are
    // centered only on the horizontal axis.
    Column(
        modifier = Modifier.padding(vertical = 42.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so contentDescription is null and screen readers skip it.
        Image(
            painter = painterResource(id = emptyPastPlan.image),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = emptyPastPlan.title,
            modifier = Modifier
                .padding(horizontal = 48.dp),
            style = Typography.proximaNovaWithWeight(size = 20, fontWeight = FontWeight.W700)
                .copy(color = colorResource(id = color.outer_space))
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Only this text sets centered alignment, which matters for descriptions that wrap over
        // several lines.
        Text(
            text = emptyPastPlan.description,
            modifier = Modifier
                .padding(horizontal = 48.dp),
            style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W400)
                .copy(color = colorResource(id = color.outer_space), textAlign = TextAlign.Center)
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The button is always enabled and never loading, so every tap calls onUiAction again.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(50.dp),
            label = emptyPastPlan.label,
            isLoading = false,
            enabled = true,
            onClickListener = {
                // Freemium users are sent to the premium flow, others to the catalog
                if (isFreemiumUser) {
                    // Sends Source.PAST_ACTIVITIES with the action as the origin of the premium
                    // request.
                    onUiAction(UiAction.OnOpenPremiumProcess(source = Source.PAST_ACTIVITIES))
                } else {
                    // This action carries no payload.
                    onUiAction(UiAction.OnOpenCatalog)
                }
            }
        )
    }
}
