/*
 * Renders one featured collection as a colored card. Inside the card, a Box layers a stretched
 * background drawable and the collection's remote image in the bottom-end corner, an optional
 * featured badge at the top-end, and a left text column with the title and an optional sponsor
 * row. Box children are drawn in declaration order, so the text column, declared last, paints over
 * both images. FeatureItem supplies the badge, and the preview feeds the first preview collection
 * into a fixed-size card.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

/**
 * Size comes entirely from the caller's modifier, because the inner Box and the column fill the
 * card; the preview bounds it to 250 by 80 dp.
 */
@Composable
fun FeatureCollection(
    modifier: Modifier = Modifier,
    collection: FeaturedCollection,
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = collection.cardColor.parseHexColor()
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the drawable to 100dp wide by full card height without keeping
            // its aspect ratio, anchored in the same corner as the collection image.
            Image(
                painter = painterResource(id = R.drawable.featured_collection_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(100.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillBounds
            )
            // A 60dp square cropped to fill, drawn after the background drawable so it sits on top
            // of it; a null description marks it as decorative.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(collection.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Crop
            )
            // The clip comes before the background, so the badge color is cut to the shape that
            // rounds only the top-end and bottom-start corners; padding after the background keeps
            // color around the text.
            if (collection.isFeatured) {
                FeatureItem(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topEnd = 4.dp,
                                bottomStart = 4.dp
                            )
                        )
                        .background(colorResource(id = R.color.catalog_sponsored_background))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .align(Alignment.TopEnd)

                )
            }
            // The width fraction applies after the start padding: on a 250dp card, 250 minus 8
            // leaves 242, and 0.55 of that is about 133dp, so the text ends near 141dp, left of
            // the 100dp image strip that starts at 150dp.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(0.55f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = collection.title,
                    style = Typography.proximaNovaWithWeight(
                        size = 14,
                        fontWeight = FontWeight.Bold
                    ).copy(color = Color.White)
                )
                // A null, empty or whitespace-only logo hides the whole row, and SpaceAround then
                // centers the lone title vertically.
                if (collection.partnerLogo.isNullOrBlank().not()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.catalog_feature_item_sponsored_by),
                            style = Typography.proximaNovaWithWeight(
                                size = 10,
                                fontWeight = FontWeight.SemiBold
                            ).copy(color = Color.White)
                        )
                        // Fit keeps the logo's aspect ratio inside a 40 by 20 dp box, with 8dp
                        // padding on each side separating it from the label.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(collection.partnerLogo)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(width = 40.dp, height = 20.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}

/**
 * All shape, color, padding and alignment arrive through the modifier; this only sets the label
 * text and its white bold 10sp style.
 */
@Composable
private fun FeatureItem(
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(id = R.string.catalog_feature_item_feature),
        modifier = modifier,
        style = Typography.proximaNovaWithWeight(
            size = 10,
            fontWeight = FontWeight.Bold
        ).copy(color = Color.White)
    )
}

/**
 * Uses the same 250 by 80 dp size as the width example above.
 */
@Preview(showBackground = true)
@Composable
private fun FeatureCollectionPreview() {
    FeatureCollection(
        modifier = Modifier
            .padding(8.dp)
            .width(250.dp)
            .height(80.dp),
        collection = previewData.featuredCollections.first()
    )
}
