/*
 * Draws one day's materials as a white, full-width column with a bold uppercase day heading
 * followed by one bulleted row per material name. The heading text comes from a string resource
 * formatted with the day number. The preview passes day 1 and the names from the first entry of
 * the shared fake sheet state.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeMaterialStatePreview
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
fun MaterialItemPreview() {
    // The composable takes only a day and plain strings, so the preview unwraps the first
    // Material's name list itself.
    MaterialItem(1, fakeMaterialStatePreview.planMaterials.first().materials)
}

@Composable
fun MaterialItem(day: Int, item: List<String>) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The 20dp top padding sits inside the column's own 8dp padding. The day is formatted into
        // the resource first and then uppercased as a whole.
        Text(modifier = Modifier.padding(top = 20.dp),
            text = stringResource(R.string.dap_day, day).uppercase(),
            color = colorResource(color.lochmara), style = Typography.proximaNovaWithWeight(fontWeight = FontWeight.W700, size = 14))
        // Rows follow list order, and duplicate names each get their own row. An empty list leaves
        // only the heading.
        item.forEach { material ->
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // The ExtraLarge corner radius is far larger than this 3dp box, so the clipped box
                // draws as a small round dot.
                Box(
                    Modifier
                        .clip(shape = ShapeDefaults.ExtraLarge)
                        .size(3.dp)
                        .background(colorResource(color.tundora)))
                // The name shares the dot's tundora color, and its 8dp padding spaces it from the
                // dot.
                Text(modifier = Modifier.padding(8.dp), text = material, color = colorResource(color.tundora), style = Typography.proximaNovaWithWeight(fontWeight = FontWeight.W400, size = 14))
            }
        }
    }
}
