/*
 * Renders one growth record as a white detail card built from a UiState. The card shows a header
 * with the baby's name, the registration date, a row of weight, height and head values, and the
 * notes when there are any. The isMetricSystem flag only picks the unit suffix passed to
 * formatToString; the numbers go through unchanged. The preview shows the card with FakeData.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.presentation.ui.components.TextBlock
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiState
import com.cyvafen.babytracker.presentation.ui.growth.sample.FakeData
import com.cyvafen.babytracker.utils.extension.formatToString
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the card with the FakeData sample state, so the layout can be checked without real
 * records.
 */
@Preview(showBackground = true)
@Composable
private fun GrowthDetailPreview() {
    GrowthDetailDataContent(FakeData.fakeGrowthDetailData)
}


/**
 * Stateless and reads only babyName, detail and isMetricSystem, so the same state always draws the
 * same card.
 */
@Composable
fun GrowthDetailDataContent(uiState: UiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = R.drawable.ic_ruler), contentDescription = "Ruler")
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(
                    id = R.string.baby_name_growth_label,
                    uiState.babyName
                ),
                style = Typography.proximaNovaWithWeight(14, FontWeight.Bold)
                    .copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.charleston_green))
            )
        }

        // When detail is null, the date falls back to an empty string, so the block and its title
        // still appear.
        TextBlock(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.date_register_label),
            text = uiState.detail?.formattedDate ?: ""
        )

        // Each TextBlock below has weight(1f), so the three values split the row width into equal
        // thirds.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag chooses only the suffix: true gives "kg" and false gives "lb". The stored
            // weight is not converted here.
            TextBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                title = stringResource(id = R.string.weight_label),
                text = uiState.detail?.weight.formatToString(
                    if (uiState.isMetricSystem) "kg" else "lb"
                )
            )
            // Height and head share the same unit pair, "cm" for metric and "in" otherwise.
            TextBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                title = stringResource(id = R.string.height_label),
                text = uiState.detail?.height.formatToString(
                    if (uiState.isMetricSystem) "cm" else "in"
                )
            )
            TextBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                title = stringResource(id = R.string.head_label),
                text = uiState.detail?.head.formatToString(
                    if (uiState.isMetricSystem) "cm" else "in"
                )
            )
        }

        // isNullOrBlank is true for a null detail, a null note or a whitespace-only note such as "
        // ". Negating it means the block is shown only for real text.
        if (!uiState.detail?.notes.isNullOrBlank()) {
            // The !! below cannot fail, because the check above already proved that detail and
            // notes are non-null.
            TextBlock(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.notes_label),
                text = uiState.detail?.notes!!
            )
        }
    }
}
