/*
 * Builds a fixed-size shareable card that shows a pregnancy milestone: greeting and heading
 * strings, a size comparison word, two images side by side between dashed lines, the week count
 * and a logo. `PrenatalPost` takes all of its variable content as parameters and reads everything
 * else from resources. The card lays its content out at full screen size and draws it scaled down.
 * `PrenatalPostPreview` feeds it sample values so the layout can be seen in the IDE.
 */
package com.cyvafen.tapv2.item.babyphase.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.DashedLine
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview with sample data; the drawable is decoded into a Bitmap because `PrenatalPost` takes a
 * Bitmap rather than a painter, and `with(LocalContext.current)` supplies `this.resources` for the
 * decode.
 */
@Preview
@Composable
private fun PrenatalPostPreview() =
    with(LocalContext.current) {
        PrenatalPost(
            color = colorResource(com.cyvafen.utilitiesandroid.R.color.picton_blue),
            referenceSize = "Pumpkin",
            weeksPregnant = 12,
            referenceImage = BitmapFactory.decodeResource(this.resources, R.drawable.pumpkin),
        )
    }

/**
 * `color` tints both the reference-size text and the weeks text; `referenceImage` is drawn at the
 * right edge opposite the fixed `baby_size` image; `weeksPregnant` is only used to fill the weeks
 * string's placeholder.
 */
@Composable
fun PrenatalPost(
    color: Color,
    referenceSize: String,
    weeksPregnant: Int,
    referenceImage: Bitmap,
) {
    // `size` reserves 80% of the screen dimensions in the parent, `requiredSize` overrides that
    // constraint so children measure at full size, and `scale` shrinks the drawing around its
    // centre to fit; with a 400.dp width the parent reserves 320.dp while the content is laid out
    // at 400.dp.
    Card(
        // Content is laid out at full screen size, then scaled down into a smaller footprint.
        modifier = Modifier
            .size(PrenatalPostConstants.SCREEN_WIDTH * 0.8f, PrenatalPostConstants.SCREEN_HEIGHT * 0.8f)
            .requiredSize(PrenatalPostConstants.SCREEN_WIDTH, PrenatalPostConstants.SCREEN_HEIGHT)
            .scale(0.8f),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // Children of a Box stack in declaration order, so the background image is drawn first and
        // the Column draws on top of it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // FillBounds stretches the background to the bounds it is given without keeping its
            // aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.prenatal_post_background),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.Center,
            )
            // The 80.dp top and 32.dp side paddings position the text block inside the background.
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.baby_phase_hi_world),
                    style = Typography
                        .proximaNovaWithWeight(32, FontWeight.W700)
                        .copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.turquoiseSea)),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This text has no `fillMaxWidth`, so Center only aligns its own lines against
                // each other and the block itself stays at the start edge.
                Text(
                    text = stringResource(R.string.baby_phase_growth),
                    style = Typography
                        .proximaNovaWithWeight(24, FontWeight.W600)
                        .copy(
                            textAlign = TextAlign.Center,
                            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.mammothMountain),
                        ),
                )

                Spacer(modifier = Modifier.height(16.dp))
                // Shows the caller's string as is, centred across the full column width.
                Text(
                    text = referenceSize,
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography
                        .proximaNovaWithWeight(24, FontWeight.W800)
                        .copy(
                            textAlign = TextAlign.Center,
                            color = color,
                        ),
                )
                // This line and the one after the Row frame the two images: 32.dp above and 4.dp
                // below here, then 4.dp above and 40.dp below the second.
                DashedLine(
                    Modifier
                        .padding(
                            top = 32.dp,
                            bottom = 4.dp,
                        )
                        .fillMaxWidth()
                        .height(3.dp),
                    colorResource(id = com.cyvafen.utilitiesandroid.R.color.turquoiseSea),
                    5f,
                    15f,
                )
                // SpaceBetween pushes the two 100.dp images to opposite edges; Fit scales each to
                // fit its square while keeping its aspect ratio.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.baby_size),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center,
                    )
                    // The Android Bitmap is converted with `asImageBitmap` because Compose's Image
                    // takes an ImageBitmap.
                    Image(
                        bitmap = referenceImage.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center,
                    )
                }
                DashedLine(
                    Modifier
                        .padding(
                            top = 4.dp,
                            bottom = 40.dp,
                        )
                        .fillMaxWidth()
                        .height(3.dp),
                    colorResource(id = com.cyvafen.utilitiesandroid.R.color.turquoiseSea),
                    5f,
                    15f,
                )
                Text(
                    text = stringResource(R.string.baby_phase_mommy_is),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography
                        .proximaNovaWithWeight(24, FontWeight.W600)
                        .copy(
                            textAlign = TextAlign.Center,
                            color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.mammothMountain),
                        ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Uses `Context.getString` with a format argument, so `weeksPregnant` fills the
                // string's placeholder; with 12 that slot reads 12.
                Text(
                    text = LocalContext.current.getString(R.string.baby_phase_weeks_pregnant, weeksPregnant),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography
                        .proximaNovaWithWeight(24, FontWeight.W800)
                        .copy(
                            textAlign = TextAlign.Center,
                            color = color,
                        ),
                )
                // `fillMaxWidth` fixes the width before `size(16.dp)` runs, so the logo spans the
                // full width and is 16.dp tall, and CenterEnd places the drawing at the right
                // edge.
                Image(
                    painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.cyvafen_logo_landscape),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 48.dp)
                        .fillMaxWidth()
                        .size(16.dp),
                    alignment = Alignment.CenterEnd,
                )
            }
        }
    }
}
