/*
 * Shows one tappable interest as a card with its illustration and name, and keeps a local selected
 * flag in step with a set of InterestSetting entries that the caller owns and shares. A tap flips
 * the flag first, then adds a new entry to the set or removes the matching one. Each item sharing
 * the set therefore records its own choice there. On every recomposition the flag picks the card
 * colour and the image filter.
 */
package com.cyvafen.catalog.v2.interests.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.catalog.R
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.model.initialassessment.Interest
import com.cyvafen.utilitiesandroid.SnapshotStateSet
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun InterestItem(
    interest: Interest,
    interestsSelected: SnapshotStateSet<InterestSetting>
) {
    // This starts from interestsSelected whenever the item enters composition, so it is true
    // if the set already holds this interest.
    var isSelected by remember(interest.id) {
        // Matching uses interestId only, and the entry's own isSelected field is not checked, so
        // any stored entry for this interest counts as selected.
        mutableStateOf(interestsSelected.any { it.interestId == interest.id })
    }

    // Unselected items are shown in grayscale
    val colorSelected = ColorMatrix().apply { setToSaturation(1F) }
    // Saturation 1 leaves the image's colours unchanged, and saturation 0 turns every pixel grey.
    val colorUnselected = ColorMatrix().apply { setToSaturation(0F) }

    val saturation = if (!isSelected) ColorFilter.colorMatrix(colorUnselected)
    else ColorFilter.colorMatrix(colorSelected)

    // The card background switches between these two colour resources on the same flag that picks
    // the image filter.
    val color = if (isSelected) colorResource(R.color.newCyvafenBlue)
    else colorResource(R.color.shadowGargoyle)

    Card(
        modifier = Modifier.clickable {
            // The flag flips before the branch, so the branch reads the new value: tapping a
            // selected item makes it false and takes the removal path.
            isSelected = !isSelected

            if (!isSelected) {
                // Only the first entry whose interestId matches is removed.
                interestsSelected.remove(interestsSelected.firstOrNull { it.interestId == interest.id })
            } else
                interestsSelected.add(
                    InterestSetting(
                        interestId = interest.id,
                        isSelected = isSelected
                    )
                )
        },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = color
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The illustration loads asynchronously from illustrationX1 into a fixed 50 dp box,
            // and FillBounds stretches it to fill that square rather than cropping it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(interest.illustrationX1)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = saturation
            )

            // The name fills the width left beside the image and is centred there, drawn in white
            // over either card colour.
            Text(
                text = interest.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
            )
        }
    }
}
