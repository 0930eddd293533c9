/*
 * Shows a white section with a title and an elevated card that lists the selected foods, or
 * nothing when the list is empty. FoodList loops over the list and hands each food to
 * FoodListItem. Each FoodListItem lays out RowFruit (a circular icon and the name) on the left and
 * RowTrashCan (the group name and an optional delete icon) on the right, then a divider. These
 * composables never remove anything themselves: a deletion is only reported upward through the
 * uiAction callback.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyvafen.babytracker.presentation.ui.solids.addEntry.UiAction
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Sample of three entries where only Banana has a group name; every groupColor is blank, so each
 * circle takes the fallback background.
 */
@Preview
@Composable
fun FoodListPreview() {
    FoodList(
        modifier = Modifier,
        canDelete = true,
        list = listOf(
            SelectedFood(1, "", "Banana", "", "Fruits", ""),
            SelectedFood(2, "", "Milk", "", "", ""),
            SelectedFood(3, "", "steak", "", "", ""),
        ),
        { }
    )
}

@Composable
fun FoodList(modifier: Modifier, canDelete: Boolean, list: List<SelectedFood>, uiAction: (UiAction) -> Unit) {
    // An empty list emits nothing, not even the title, so callers may pass any list without
    // checking it first.
    if(list.isEmpty()){
        return
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)){
        Text(stringResource(id = R.string.solids_food_list), modifier = Modifier.padding(horizontal = 20.dp), style = Typography.proximaNovaWithWeight(14, FontWeight.W600))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp,top = 10.dp, end = 20.dp),
            shape = ShapeDefaults.Medium,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 4.dp,
            )
        ) {
            // Rows appear in list order, and every row gets the same canDelete flag and uiAction
            // callback.
            Column {
                list.forEach {
                    FoodListItem(food = it, canDelete = canDelete, uiAction = uiAction)
                }
            }
        }
    }
}

@Composable
fun RowFruit(food: SelectedFood) {
    Row(verticalAlignment = Alignment.CenterVertically){
        // A non-blank groupColor goes through android.graphics.Color.parseColor, which accepts
        // forms like "#FF8800" and throws IllegalArgumentException for strings it cannot parse; a
        // blank value uses the fixed light color instead.
        Box(modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(
                color = if(food.groupColor.isNotBlank()) Color(android.graphics.Color.parseColor(food.groupColor)) else Color(
                    0xFFF5E6FF
                )
            ), contentAlignment = Alignment.Center) {
            // Coil loads the icon from food.icon asynchronously at 20dp inside the 28dp circle,
            // and the food name doubles as the content description.
            AsyncImage(
                model = food.icon,
                contentDescription = food.name,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(text = food.name, modifier = Modifier.padding(start = 10.dp), style = Typography.proximaNovaWithWeight(14, FontWeight.Normal))
    }
}

@Composable
fun FoodListItem(modifier: Modifier = Modifier, food: SelectedFood, canDelete: Boolean, uiAction: (UiAction) -> Unit){
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)){
        Row(modifier = Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            RowFruit(food)
            // The weighted spacer takes all leftover width, which pushes the group name and trash
            // icon to the row's right edge.
            Spacer(Modifier.weight(1f))
            RowTrashCan(canDelete, food, uiAction)

        }
        // A divider is drawn under every item, including the last one in the card.
        HorizontalDivider(modifier = Modifier.padding(top = 10.dp), thickness = 1.dp, color = colorResource(R.color.iron))
    }
}

@Composable
fun RowTrashCan(
    canDelete: Boolean,
    food: SelectedFood,
    uiAction: (UiAction) -> Unit
) {
    // The group name always shows, even when canDelete is false; only the trash icon depends on
    // that flag.
    Row(horizontalArrangement = Arrangement.spacedBy(15.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = food.groupName,
            modifier = Modifier.padding(start = 10.dp), color = colorResource(R.color.gull_gray),
            style = Typography.proximaNovaWithWeight(14, FontWeight.Normal)
        )
        if (canDelete) {
            // With a null contentDescription, accessibility services do not announce the icon.
            Icon(
                painter = painterResource(R.drawable.icon_circle_trash),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clickableOnce { uiAction.invoke(UiAction.OnDeleteFruit(food)) },
                tint = colorResource(R.color.newCyvafenBlue)
            )
        }
    }
}
