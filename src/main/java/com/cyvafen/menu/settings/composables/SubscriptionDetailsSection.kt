/*
 * Builds the subscription details block of a settings screen with Jetpack Compose: a header row, a
 * plan-type row read from UiState, and a tappable upgrade link. SubscriptionDetailsSection stacks
 * the three private composables in a Column. Only the plan row reads state. The click lambda goes
 * straight to the upgrade box without being stored or transformed. A preview function renders the
 * section with default state.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.menu.settings.UiState
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
@Preview(showBackground = true)
fun SubscriptionDetailsSectionPreview() {
    // Uses a default-constructed UiState and an empty click lambda, so the layout can be inspected
    // without real subscription data.
    SubscriptionDetailsSection(UiState()) {}
}

@Composable
fun SubscriptionDetailsSection(
    uiState: UiState,
    onUpgradeClick: () -> Unit
) {
    // The order of the children fixes the on-screen order from top to bottom: header, then plan
    // row, then upgrade link.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderSection()
        PlanType(uiState)
        UpgradeButton(onUpgradeClick)
    }
}

@Composable
private fun HeaderSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Card has no content; its circle shape, white fill and 8dp elevation draw a 30dp
        // shadowed dot as a marker before the title.
        Card(
            shape = CircleShape,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            modifier = Modifier
                .size(30.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
        }
        Text(
            text = stringResource(R.string.subscription_details),
            modifier = Modifier.padding(start = 8.dp),
            style = Typography.proximaNovaBold(16)
        )
    }
}

@Composable
private fun UpgradeButton(onUpgradeClick: () -> Unit) {
    // The 45dp height makes the tap area taller than the text alone, and each accepted click is
    // passed to the caller through clickableOnce.
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce { onUpgradeClick() },
        contentAlignment = Alignment.Center
    ) {
        // The underline and accent colour make this text read as a link rather than a label.
        Text(
            text = stringResource(R.string.upgrade_subscription),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(textDecoration = TextDecoration.Underline)
        )
    }
}

@Composable
private fun PlanType(state: UiState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.my_plan_type),
            style = Typography.proximaNovaSemiBold(16)
        )
        // When accountPlanStatus is null, the value falls back to an empty string, so the label
        // appears with no plan beside it.
        Text(
            text = state.accountPlanStatus?.plan ?: "",
            style = Typography.proximaNovaNormal(16)
        )
    }
}
