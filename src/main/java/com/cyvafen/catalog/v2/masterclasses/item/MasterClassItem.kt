/*
 * Renders one master class as a clickable card 120dp tall. A square image is drawn on the left,
 * and a full-size column is layered over it. That column carries a gradient from transparent to
 * the title colour and two lines of white text shifted to the right of the image. The item holds
 * no state; it only reads the given model and hands the click callback to the card.
 */
package com.cyvafen.catalog.v2.masterclasses.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.catalog.R
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

@Composable
fun MasterClassItem(masterClass: MasterClass, onMasterClassClick: () -> Unit) {
    // Needed here because the gradient bounds must be turned from dp into pixels, and that
    // conversion uses this context.
    val context = LocalContext.current
    // The clickable modifier sits on the card itself, so a tap anywhere on the card, including the
    // image, calls onMasterClassClick.
    Card(
        modifier = Modifier
            .padding(0.dp, 8.dp)
            .fillMaxWidth()
            .height(120.dp)
            .clickable(onClick = onMasterClassClick),
        shape = ShapeDefaults.ExtraSmall,
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
    ) {
        // Children of this Box overlap from the top-start corner: the image is drawn first and the
        // column is drawn over it.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Each "dl=0" in the image URL is replaced with "dl=1" before loading; other URLs are
            // passed on unchanged.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(masterClass.image.replace("dl=0", "dl=1"))
                    .crossfade(true)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(120.dp)
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop
            )

            // The gradient is fully transparent up to 70dp and reaches the solid title colour at
            // 115dp, staying solid beyond that. This leaves most of the 120dp image visible and
            // blends its right edge into the text background.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            startX = UnitUtils.convertDiptoPix(context, 70).toFloat(),
                            endX = UnitUtils.convertDiptoPix(context, 115).toFloat(),
                            colors = listOf(
                                Color.Transparent,
                                colorResource(id = UtilitiesR.color.title_color)
                            )
                        ),
                    )
                    .padding(8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // The 120dp start padding equals the image width, so the text begins just right of
                // the image instead of over it.
                Text(
                    text = masterClass.name,
                    modifier = Modifier
                        .padding(120.dp, 0.dp, 0.dp, 0.dp)
                        .fillMaxWidth(),
                    color = Color.White,
                    style = Typography.proximaNovaBold(17)
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The expert name is inserted as the format argument of the catalog_led_by string
                // resource.
                Text(
                    text = LocalContext.current
                        .getString(R.string.catalog_led_by, masterClass.expertName),
                    modifier = Modifier
                        .padding(120.dp, 0.dp, 0.dp, 0.dp)
                        .fillMaxWidth(),
                    color = Color.White,
                    style = Typography.proximaNovaNormal(13)
                )
            }
        }
    }
}
