/*
 * Shows the placeholder for a growth tab that has no entries yet: an illustration, then a title
 * and a subtitle chosen by the selected GrowthType. The type is mapped once to a pair of string
 * resource ids, kept with remember, and read when the Column draws its content. The subtitle is
 * formatted with the baby's name. A preview renders the view for all three growth types.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller's modifier styles only the outer Column; the image and both texts use their own fixed
 * modifiers.
 */
@Composable
fun GrowthEmptyState(
    modifier: Modifier = Modifier,
    currentGrowthType: GrowthType,
    babyName: String
) {
    // Resolved again whenever currentGrowthType changes
    val titleRes = remember(currentGrowthType) {
        // This when is used as a value and has no else branch, so it must cover every GrowthType;
        // a new type will not compile until it gets a branch here and in subtitleRes.
        when (currentGrowthType) {
            GrowthType.WEIGHT -> R.string.baby_tracker_tracking_weight
            GrowthType.HEIGHT -> R.string.baby_tracker_tracking_height
            GrowthType.HEAD -> R.string.baby_tracker_tracking_head
        }
    }

    val subtitleRes = remember(currentGrowthType) {
        when (currentGrowthType) {
            GrowthType.WEIGHT -> R.string.baby_tracker_tracking_weight_subtitle
            GrowthType.HEIGHT -> R.string.baby_tracker_tracking_height_subtitle
            GrowthType.HEAD -> R.string.baby_tracker_tracking_head_subtitle
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative.
        // Crop fills the 175×150 dp box and trims the edges if the drawable's aspect ratio
        // differs.
        Image(
            painterResource(R.drawable.growth_empty_state),
            contentDescription = null,
            modifier = Modifier.size(width = 175.dp, height = 150.dp),
            contentScale = ContentScale.Crop
        )

        // This top padding adds to the Column's 16 dp spacing, so the title sits 32 dp below the
        // image.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = 16.dp),
            style = Typography.proximaNovaWithWeight(20, FontWeight.Bold).copy(
                color = colorResource(color.tundora),
                textAlign = TextAlign.Center
            )
        )

        // babyName is passed as the format argument, so each subtitle string is expected to have a
        // placeholder for it.
        Text(
            text = stringResource(subtitleRes, babyName),
            style = Typography.proximaNovaWithWeight(16).copy(
                color = colorResource(color.tundora),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Stacks the weight, height and head variants so all three can be compared in one preview.
 */
@Preview
@Composable
private fun GrowthEmptyStatePreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GrowthEmptyState(
            modifier = Modifier.padding(16.dp),
            currentGrowthType = GrowthType.WEIGHT,
            babyName = "Luna"
        )
        GrowthEmptyState(
            modifier = Modifier.padding(16.dp),
            currentGrowthType = GrowthType.HEIGHT,
            babyName = "Luna"
        )
        GrowthEmptyState(
            modifier = Modifier.padding(16.dp),
            currentGrowthType = GrowthType.HEAD,
            babyName = "Luna"
        )
    }
}
