/*
 * Draws the plan materials sheet from the list and loading flag it is given, and reports only the
 * close click through onUiAction. A white card is anchored to the bottom of a full-screen dim box.
 * It holds a tinted header and then one body: a loading placeholder, a note when no day has
 * materials, or a list of the days that have materials, each drawn by MaterialItem.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.tapv2.item.GenericLoadingCardListWithHeader
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The materials of the current plan as a bottom sheet over a dim scrim: a header with its title
 * and close icon, then the materials of each day of the plan, or a placeholder while they load and
 * a note when the plan needs none.
 */
@Composable
fun PlanMaterialsSheet(
    materials: List<Material>,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // The translucent black fills the whole screen behind the card. The dim area has no click
    // handler, so only the close icon sends the close action.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.TopStart
    ) {
        // heightIn caps the card at 700dp, and shorter content leaves it shorter. Only the top
        // corners are rounded because the card sits on the bottom edge.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 700.dp)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The header is clipped to the card's top corners, so its tinted background follows
            // the rounding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp))
                    .background(colorResource(id = color.burnt_siennea).copy(alpha = 0.1f))
            ) {
                Text(
                    text = stringResource(R.string.this_week_materials),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 8.dp),
                    color = colorResource(id = color.carrotOrange),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                )
                // Only the icon is clickable. It sends OnClosePlanMaterials and leaves the closing
                // to whoever handles that action.
                Image(
                    painter = painterResource(R.drawable.ic_close_without_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 26.dp)
                        .clickable { onUiAction(UiAction.OnClosePlanMaterials) },
                )
            }
            when {
                // Loading takes precedence: ten placeholder rows of height 50, with no header, are
                // shown even when materials from an earlier load exist.
                isLoading -> GenericLoadingCardListWithHeader(
                    itemCount = 10,
                    height = 50,
                    showHeader = false
                )

                // The note also covers an empty list, because none is true for zero days. For
                // example, days A with two materials and B with none skip this branch and list
                // only A.
                materials.none { it.materials.isNotEmpty() } -> Text(
                    text = stringResource(R.string.dap_no_materials),
                    modifier = Modifier.padding(16.dp),
                    color = colorResource(id = color.tundora),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W500)
                )

                else -> LazyColumn(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(8.dp)
                        .fillMaxWidth()
                ) {
                    // Days without materials are left out
                    items(materials.filter { it.materials.isNotEmpty() }) { material ->
                        MaterialItem(material.day, material.materials)
                    }
                }
            }
        }
    }
}
