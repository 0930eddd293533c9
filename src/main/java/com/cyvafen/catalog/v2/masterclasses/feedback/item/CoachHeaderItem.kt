/*
 * Renders a header row for a master class, with a white back arrow, a round photo loaded
 * asynchronously from the class image link, and the expert name stacked above the class name. All
 * shown data is read from the passed MasterClass, and the composable keeps no state of its own, so
 * what a back tap does depends on the onBackClick callback. A preview renders it with the first
 * sample class and a no-op callback.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.catalog.v2.masterclasses.detail.fakeMasterClass
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun CoachHeaderItemPreview() {
    // The trailing empty lambda is the onBackClick argument, so tapping back in the preview does
    // nothing.
    CoachHeaderItem(fakeMasterClass.first()) {}
}

@Composable
fun CoachHeaderItem(masterClassDetail: MasterClass, onBackClick: () -> Unit) {
    // The background is applied before the padding, so the dark colour also fills the 8dp padded
    // margin around the children.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.title_color))
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before clickable, so only the icon itself reacts to taps and the 20dp ring
        // around it does not.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .padding(20.dp)
                .clickable(onClick = onBackClick),
            tint = Color.White
        )
        // The replace call swaps every occurrence of the text, so a link ending in "?dl=0" ends in
        // "?dl=1", while a link without it is loaded unchanged.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                // Switch the shared image link to its direct-download form
                .data(masterClassDetail.image.replace("dl=0","dl=1"))
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .width(60.dp)
                .clip(CircleShape)
                .aspectRatio(1.0f),
            contentScale = ContentScale.Crop
        )
        // The column takes the remaining row width, and each text line carries its own 8dp start
        // padding to keep a gap from the photo.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = masterClassDetail.expertName,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.cyvafenWhite),
                style = Typography.proximaNovaBold(19)
            )
            Text(
                text = masterClassDetail.name,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.cyvafenWhite),
                style = Typography.proximaNovaNormal(12)
            )
        }
    }
}
