/*
 * Draws one food entry for a food picker: a circular icon above the food's name, where the icon's
 * look shows whether the entry is selected, and an edit badge appears only for custom foods when
 * the caller supplies an edit handler. Selection state and click handling are owned by the caller;
 * this composable only reflects isSelected and forwards taps. Three previews render the
 * unselected, selected and custom-with-edit states.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun FoodItemCell(
    foodGroupColor: Color,
    foodItem: FoodResponse.FoodItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    onEditClick: (() -> Unit)? = null
) {
    // Exact, case-sensitive string match on the type; any other value, including a differently
    // cased one, hides the edit badge.
    val isCustom = foodItem.type == "custom"
    // Selected cells take the food group's color, and unselected cells share one fixed color, so
    // group identity shows only on selection.
    val backgroundColor = if (isSelected) foodGroupColor else Color(0xFFE8E8E8)
    // Grayscale filter applied to the icon while the item is not selected
    val colorMatrix = ColorMatrix().apply { setToSaturation(0f) }

    // The whole column is the tap target, so tapping either the icon or the name calls onClick.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Stacks the edit badge over the icon circle's top-left corner instead of placing it
        // beside the circle.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order matters: the border is drawn at the 46dp outer edge before padding,
            // and clip and background apply inside the padding. Selected: 46 − 2×4 = 38dp fill,
            // leaving a 3dp gap inside the 1dp ring. Unselected: 46 − 2×3 = 40dp fill with no
            // ring.
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .then(
                        if (isSelected) Modifier.border(
                            width = 1.dp,
                            color = Color(0xFF286209),
                            shape = CircleShape
                        ) else Modifier
                    )
                    .padding(if (isSelected) 4.dp else 3.dp)
                    .clip(CircleShape)
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // Coil loads the icon from the item's icon value, and the name doubles as its
                // accessibility label. The grayscale matrix applies only while unselected, so
                // selecting restores full color.
                AsyncImage(
                    model = foodItem.icon,
                    contentDescription = foodItem.name,
                    modifier = Modifier
                        .size(25.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    colorFilter = if (isSelected) null else ColorFilter.colorMatrix(colorMatrix)
                )
            }

            // Both conditions are required, so a custom item still shows no badge when no edit
            // handler is passed.
            if (isCustom && onEditClick != null) {
                IconButton(
                    onClick = onEditClick,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.TopStart)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_solids_edit_foods),
                        contentDescription = "Edit food",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // Long names wrap to at most two lines, and anything beyond that is cut off.
        Text(
            text = foodItem.name,
            color = colorResource(id = R.color.tundora),
            style = Typography.proximaNovaNormal(10),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FoodItemCellPreview() {
    FoodItemCell(
        foodGroupColor = Color(0xFFE9B6DA),
        foodItem = FoodResponse.FoodItem(
            46,
            "Apple",
            "Manzana",
            "default",
            "",
            emptyList()
        ),
        isSelected = false,
        onClick = {}
    )
}

/**
 * Same item as the previous preview but selected, to show the ring, group color and full-color
 * icon.
 */
@Preview(showBackground = true)
@Composable
private fun FoodItemCellSelectedPreview() {
    FoodItemCell(
        foodGroupColor = Color(0xFFE9B6DA),
        foodItem = FoodResponse.FoodItem(
            46,
            "Apple",
            "Manzana",
            "default",
            "",
            emptyList()
        ),
        isSelected = true,
        onClick = {}
    )
}

/**
 * Passes both the custom type and an edit handler, the only combination that shows the edit badge.
 */
@Preview(showBackground = true)
@Composable
private fun FoodItemCellCustomPreview() {
    FoodItemCell(
        foodGroupColor = Color(0xFFE9B6DA),
        foodItem = FoodResponse.FoodItem(
            101,
            null,
            "Custom Food",
            "custom",
            "",
            emptyList()
        ),
        isSelected = false,
        onClick = {},
        onEditClick = {}
    )
}
