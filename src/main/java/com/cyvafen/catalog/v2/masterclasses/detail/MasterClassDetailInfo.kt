/*
 * Renders the title block of a master class detail: a brand row with logo, thin divider and label,
 * then the class name and a line naming the expert. Both texts come from state.masterClassDetail,
 * which must be non-null whenever this item composes, or the !! calls throw. Light brand text sits
 * on the upper part of a gradient that runs from transparent to white, while the dark name and
 * expert text sit lower down.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun LazyItemScope.MasterClassDetailInfo(
    state: DetailState
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Background is applied before padding, so the gradient also covers the 8dp padding around
        // the content.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent, Color.White
                        )
                    )
                )
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                .align(Alignment.BottomCenter)
        ) {
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, which
            // gives the Divider's fillMaxHeight a bounded size equal to the logo or label.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 8.dp
                    )
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.component_cyvafen),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                )
                // A 1dp white vertical line separating the logo from the label, stretched to the
                // row height set above.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.White
                )
                Text(
                    text = stringResource(id = R.string.catalog_cyvafen_masterclass),
                    modifier = Modifier
                        .padding(start = 8.dp),
                    color = Color.White,
                    style = Typography.proximaNovaNormal(
                        14
                    )
                )
            }
            // Class name, centered in large bold type across the full width.
            Text(
                text = state.masterClassDetail!!.name,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaBold(32)
            )
            // The expert name is passed as a format argument and inserted into the catalog_led_by
            // string resource. Its color comes from the utilities module, which is imported as
            // UtilitiesR because this module has its own R.
            Text(
                text = stringResource(
                    id = R.string.catalog_led_by,
                    state.masterClassDetail!!.expertName
                ),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                color = colorResource(id = UtilitiesR.color.tan_hide),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaBold(
                    18
                )
            )
        }
    }
}
