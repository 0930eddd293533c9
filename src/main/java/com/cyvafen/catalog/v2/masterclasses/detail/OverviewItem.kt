/*
 * Renders the overview section of a masterclass detail screen: a justified description, then, only
 * when an ebook is given, a guidebook heading and a fixed-size thumbnail card. OverviewItem reads
 * the Android context once and hands it, with the lock flag and click callback, to WorkbookItem,
 * which builds the Coil image request. The lock flag only changes the overlay, a crown when locked
 * or a small action button when unlocked, while both the card and that button report the ebook's
 * PDF URL through the same callback.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography
import timber.log.Timber

/**
 * Previews the unlocked state, where the thumbnail gets the top-end action button instead of the
 * crown.
 */
@Preview(
    name = "Unlock",
    showBackground = true
)
@Composable
fun OverviewItemPreviewUnlock() {
    OverviewItem(
        contentIsLock = false,
        description = "Jerky ground round bresaola porchetta filet mignon, flank venison",
        ebook = Ebook(1,
            pdfUrl = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed.pdf",
            thumbnail = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed_1_page_0001.jpg"
        ),
        onEbookClick = { }
    )
}

/**
 * Previews the locked state, where a centered crown is drawn over the thumbnail.
 */
@Preview(
    name = "Lock",
    showBackground = true
)
@Composable
fun OverviewItemPreviewLock() {
    OverviewItem(
        contentIsLock = true,
        description = "Jerky ground round bresaola porchetta filet mignon, flank venison",
        ebook = Ebook(1,
            pdfUrl = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed.pdf",
            thumbnail = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed_1_page_0001.jpg"
        ),
        onEbookClick = { }
    )
}

@Composable
fun OverviewItem(
    contentIsLock: Boolean,
    description: String,
    ebook: Ebook?,
    onEbookClick: (ebookURL: String) -> Unit
) {
    // The context is read here at composition time and passed down because WorkbookItem needs it
    // for ImageRequest.Builder.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = description,
            modifier = Modifier.padding(16.dp),
            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.outer_space),
            textAlign = TextAlign.Justify,
            style = Typography.proximaNovaNormal(16)
        )
        // With a null ebook both the guidebook heading and the card are skipped, leaving only the
        // description.
        ebook?.let {
            Text(
                stringResource(id = R.string.catalog_guidebook),
                modifier = Modifier.padding(16.dp),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.outer_space),
                lineHeight = 30.sp,
                style = Typography.proximaNovaBold(18)
            )
            WorkbookItem(context, contentIsLock, it, onEbookClick)
        }

    }
}


@Composable
fun WorkbookItem(context: Context, contentLock: Boolean, ebook: Ebook, onEbookClick: (ebookURL: String) -> Unit) {
    // Padding comes before the size modifiers, so the card content is 152 by 192 dp while the
    // whole item takes 168 by 208 dp with the 16 dp start and bottom insets.
    val modifier = Modifier
        .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
        .height(192.dp)
        .width(152.dp)
        .background(Color.White)
    // Clickable is chained after the padding, so only the card area reacts to taps. The card
    // passes the PDF URL whether or not contentLock is set, so any gating of locked content rests
    // with the caller's callback.
    Card(
        modifier = modifier.clickable { onEbookClick(ebook.pdfUrl) },
        shape = ShapeDefaults.ExtraSmall,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // Center alignment places the thumbnail and the crown in the middle, while the unlocked
        // button overrides this with its own TopEnd alignment.
        Box (modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Crossfade fades the thumbnail in once it loads, and a new request object is built on
            // every recomposition.
            val request = ImageRequest.Builder(context).data(ebook.thumbnail).crossfade(true).build()
            // Load failures are only logged through Timber, leaving the white background visible.
            // FillHeight scales the image to the 192 dp height and keeps its aspect ratio, so a
            // wider page is cropped at the sides.
            AsyncImage(
                onError = { Timber.e(it.result.throwable) },
                model = request,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight
            )

            if (contentLock) {
                // A 90 dp corner radius exceeds half of the 48 dp size, so the clip makes the
                // white backing a full circle.
                Image(painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_premium_crown),
                    contentDescription = "",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(90.dp))
                        .background(Color.White),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Zero content padding lets the icon fill the whole 32 dp button, which sits 4 dp
                // in from the card's top-right corner.
                Button(onClick = { onEbookClick(ebook.pdfUrl) },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .size(32.dp),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.iron_opacity_70)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The icon takes the full button area over the semi-transparent container
                    // color.
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.ic_instructions1),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}
