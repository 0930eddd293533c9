/*
 * Builds the caregiver subscription-details section from a UiState: a header with a circular
 * avatar and a title, then label/value rows for plan type, recurrence and expiry or renewal date.
 * Every value row reads from state.accountPlanStatus and shows an empty string when that status or
 * the field is null. Dates are formatted with the locale built from state.language.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyvafen.menu.R
import com.cyvafen.menu.settings.UiState
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import java.util.Locale

/**
 * Renders the section with a UiState built from its default arguments, so the rows show whatever
 * those defaults give.
 */
@Preview(showBackground = true)
@Composable
fun SubscriptionDetailSectionCareGiversPreview() {
    SubscriptionDetailSectionCareGivers(
        uiState = UiState( ),
    )
}


@Composable
fun SubscriptionDetailSectionCareGivers(
    uiState: UiState,
) {

    // The children appear top to bottom in call order, with a 20dp gap between each pair.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        HeaderSection()
        PlanTypeComp(uiState)
        RecurrenceComp(uiState)
        ExpiresComp(uiState)
    }

}

@Composable
private fun HeaderSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // A 30dp white circular card raised by 8dp frames the avatar; the card's shape also clips
        // the image to a circle.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            shape = CircleShape,
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            ),
            modifier = Modifier.size(30.dp)
        ) {
            // Coil accepts the drawable resource id as its model, and Crop fills the card without
            // letterboxing.
            AsyncImage(
                model = R.drawable.avatar,
                modifier = Modifier.fillMaxWidth(),
                contentDescription = "avatar",
                contentScale = ContentScale.Crop

            )

        }

        // The 8dp start padding keeps the title clear of the avatar card, since the row itself
        // uses Arrangement.Start with no spacing.
        Text(
            text = stringResource(id = R.string.subscription_details),
            style = Typography.proximaNovaBold(16),
            color = colorResource(id = color.tundora),
            modifier = Modifier.padding(start = 8.dp)
        )

    }
}

@Composable
private fun UpgradeButton(onUpgradeClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce(
                onClick = { onUpgradeClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.upgrade_subscription),
            style = Typography.proximaNovaSemiBold(16).copy(
                textDecoration = TextDecoration.Underline
            ),
            color = colorResource(id = color.cyvafenMainShade5),
            modifier = Modifier
                .fillMaxWidth(1f),
        )
    }
}

@Composable
private fun ExpiresComp(state: UiState) {

    val expiresOnDate = com.cyvafen.utilitiesandroid.DateUtils.formatToReadableDateYearWithSuffix(
        state.accountPlanStatus?.expirationDate ?: "",
        Locale(state.language)
    )

    val renewOn = com.cyvafen.utilitiesandroid.DateUtils.formatToReadableDateYearWithSuffix(
        state.accountPlanStatus?.renewalDate ?: "",
        Locale(state.language)
    )

    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,

        ) {
        Text(
            text = if (state.accountPlanStatus?.expirationDate?.isNotEmpty() == true)
                stringResource(id = R.string.expires_on)
            else
                stringResource(id = R.string.renews_on),
            style = Typography.proximaNovaSemiBold(16)
        )

        // The formatted expiration wins whenever it is non-empty; only an empty result shows the
        // renewal date instead.
        Text(
            text = expiresOnDate.ifEmpty { renewOn },
            style = Typography.proximaNovaNormal(16)
        )

    }
}

/**
 * Same label/value pair as PlanTypeComp, but with 8dp vertical padding and the default text colour
 * instead of tundora.
 */
@Composable
private fun PlanType(state: UiState) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,

        ) {
        Text(
            text = stringResource(id = R.string.my_plan_type),
            style = Typography.proximaNovaSemiBold(16)
        )

        Text(
            text = state.accountPlanStatus?.plan ?: "",
            style = Typography.proximaNovaNormal(16)
        )

    }
}


@Composable
private fun PlanTypeComp(state: UiState) {
    // Label in semi-bold and value in normal weight share one row with an 8dp gap, top-aligned so
    // a wrapped value does not shift the label.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,

        ) {
        Text(
            text = stringResource(id = R.string.my_plan_type),
            style = Typography.proximaNovaSemiBold(16),
            color = colorResource(id = color.tundora),
        )

        Text(
            text = state.accountPlanStatus?.plan ?: "",
            style = Typography.proximaNovaNormal(16),
            color = colorResource(id = color.tundora),
        )

    }
}


/**
 * Follows the same row layout as PlanTypeComp, pairing the recurrence label with the plan status
 * field.
 */
@Composable
private fun RecurrenceComp(state: UiState) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,

        ) {
        Text(
            text = stringResource(id = R.string.recurrence),
            style = Typography.proximaNovaSemiBold(16),
            color = colorResource(id = color.tundora),
        )

        // skuType is shown exactly as stored, with no mapping to a localized string.
        Text(
            text = state.accountPlanStatus?.skuType ?: "",
            style = Typography.proximaNovaNormal(16),
            color = colorResource(id = color.tundora),
        )

    }
}
