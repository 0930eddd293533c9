/*
 * Draws a full-width "select foods" row: a label on the left, an arrow icon on the right and a
 * thin divider underneath. Tapping anywhere in the row or on its divider calls the caller's
 * onSelectFoods callback. The composable keeps no state of its own, so the caller decides what a
 * tap opens.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(showBackground = true)
@Composable
fun SelectFoodButtonPreview() {
    // Passes an empty lambda so the preview can render the layout without doing anything on tap.
    SelectFoodButton {
    }
}

@Composable
fun SelectFoodButton(onSelectFoods: () -> Unit) {
    // The padding comes before clickableOnce in the modifier chain, so the 20dp side margins fall
    // outside the tap area. The label, icon and divider all fall inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clickableOnce { onSelectFoods() }
    ) {
        // fillMaxWidth gives SpaceBetween room to push the label to the start and the arrow to the
        // far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.solids_select_foods),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold)
            )
            // The null contentDescription marks the arrow as decorative, so accessibility services
            // read only the label text.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_blue),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = colorResource(id = R.color.newCyvafenBlue)
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(id = R.color.iron)
        )
    }
}
