/*
 * Builds a static, scrollable information screen in Jetpack Compose whose only interaction is a
 * back button reporting UiAction.OnBackClicked through the caller's callback. The public
 * InfographicScreen hands that callback to a private content composable. The content composable
 * resolves string, color and drawable resources into local lists and renders them below a fixed
 * header as a vertically scrolling stack of cards, text and the button. Two private helpers draw
 * the repeated items: one a round logo with a centered caption, the other a line split at its
 * first colon into two differently colored spans. The only state held here is the scroll position.
 */
package com.cyvafen.progress.infographic

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.progress.R
import com.cyvafen.progress.chart.components.HeaderIllustrationComponent
import com.cyvafen.progress.infographic.state.UiAction
import com.cyvafen.utilitiesandroid.compose.BulletComponent
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Both previews render the same content on two device sizes; the empty lambda means any UiAction
 * raised in a preview is dropped.
 */
@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
@Composable
private fun InfographicScreenPreview() {
    InfographicScreenContent {}
}

/**
 * Public entry point; it forwards the callback unchanged to the private content, which the
 * previews also call directly.
 */
@Composable
fun InfographicScreen(onUiAction: (UiAction) -> Unit) {
    InfographicScreenContent(onUiAction)
}

@Composable
private fun InfographicScreenContent(onUiAction: (UiAction) -> Unit) {
    // Each pair is a color resource for the text before the first colon and a full string for
    // TwoColoredText; list order is the top-to-bottom order inside the first card.
    val percentileDescription = listOf(
        com.cyvafen.utilitiesandroid.R.color.kumquat to stringResource(id = R.string.progress_up_to_ten),
        com.cyvafen.utilitiesandroid.R.color.cyvafenGreen to stringResource(id = R.string.progress_ten_to_ninety),
        com.cyvafen.utilitiesandroid.R.color.corn_flower to stringResource(id = R.string.progress_ninety_plus)
    )
    // Strings shown in this order as bullets under the third card's title.
    val bullets = listOf(
        stringResource(id = R.string.progress_drastic_falls),
        stringResource(id = R.string.progress_regressions),
        stringResource(id = R.string.progress_symptoms),
        stringResource(id = R.string.progress_stop_developing)
    )
    // Each pair is a logo drawable and caption for one Organization; the weighted Row below splits
    // its width equally among however many entries this list holds.
    val organizations = listOf(
        R.drawable.pediatrics_academy to stringResource(id = R.string.progress_american_pediatrics),
        R.drawable.health_organization to stringResource(id = R.string.progress_health_organization),
        com.cyvafen.utilitiesandroid.R.drawable.cyvafen_round_icon to stringResource(id = R.string.progress_internal_research)
    )

    // The outer column does not scroll, so the header and shadow stay fixed while only the inner
    // column scrolls.
    Column(
        modifier = Modifier
            .background(Color.White),
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets the same callback, so any action it raises reaches the caller the same
        // way as the back button.
        HeaderIllustrationComponent(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .height(90.dp),
            onUiAction = onUiAction
        )

        Shadow()

        // fillMaxSize takes the height left under the header, and verticalScroll lets the stack
        // exceed small screens; spacedBy(32.dp) puts the gaps between items but none before the
        // first or after the last.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only this first card adds top padding, because spacedBy adds no space above the
            // first child.
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                shape = ShapeDefaults.ExtraSmall
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // align(Alignment.Bottom) overrides the Row's CenterVertically for this image
                    // alone, so it rests on the card's bottom edge while the text column stays
                    // centered.
                    Image(
                        painter = painterResource(id = R.drawable.baby_percentage),
                        contentDescription = null,
                        modifier = Modifier
                            .width(120.dp)
                            .height(140.dp)
                            .align(Alignment.Bottom),
                        contentScale = ContentScale.Fit
                    )
                    // IntrinsicSize.Max sizes the column from its children's maximum intrinsic
                    // height rather than leaving the height unmeasured.
                    Column(
                        modifier = Modifier
                            .padding(12.dp)
                            .height(IntrinsicSize.Max),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Every line uses TwoColoredText's default secondColor; only the leading
                        // part's color varies per entry.
                        percentileDescription.forEach {
                            TwoColoredText(firstColor = it.first, description = it.second)
                        }
                    }

                }
            }
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                shape = ShapeDefaults.ExtraSmall
            ) {
                // Card content is column-scoped, so align centers the title horizontally; it has
                // top padding only.
                Text(
                    text = stringResource(id = R.string.progress_preview_building),
                    modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                    style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W700)
                        .copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue))
                )
            }

            // Unlike the other cards this one has no horizontal padding and square corners; its
            // width comes from the fillMaxWidth image inside the Box.
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier,
                shape = RoundedCornerShape(size = 0.dp)
            ) {
                // Box draws children in order, so the column's text is painted over the top image
                // and the bottom image is painted over the column.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // FillBounds stretches the drawable to the full padded width without keeping
                    // its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.worry_background_top),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds,
                    )
                    // The column is what gives the Box its height; its bottom padding keeps the
                    // last bullet off the card's lower edge.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(bottom = 16.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.progress_worry_title),
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            style = Typography.proximaNovaWithWeight(
                                size = 16,
                                fontWeight = FontWeight.W700
                            ).copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue))
                        )
                        // Every bullet gets the same padding and bullet color, so spacing between
                        // bullets is the sum of adjacent vertical paddings, 16.dp.
                        bullets.forEach {
                            BulletComponent(
                                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                                description = it,
                                bulletColor = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue
                            )
                        }
                    }
                    // Aligned to BottomCenter, this image overlaps the lower part of the column
                    // instead of adding height to the Box.
                    Image(
                        painter = painterResource(id = R.drawable.worry_background_bottom),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 12.dp)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
            // Same styling as the second card; the heading sits on top and the organization row
            // below it.
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                shape = ShapeDefaults.ExtraSmall
            ) {
                Text(
                    text = stringResource(id = R.string.progress_science_behind),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W700)
                        .copy(color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue))
                )

                // Each Organization takes weight(1f), which uses all the row's width, so
                // SpaceBetween has no leftover space to spread.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 16.dp padding is applied before weight, so each entry's share of the
                    // width includes its padding.
                    organizations.forEach {
                        Organization(
                            modifier = Modifier
                                .padding(16.dp)
                                .weight(1f),
                            logo = it.first,
                            name = it.second
                        )
                    }
                }
            }
            // This text is not inside a card; it relies on its own 16.dp horizontal padding to
            // line up with the cards.
            Text(
                text = stringResource(id = R.string.progress_general_reference_info),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W400)
                    .copy(
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
                        fontStyle = FontStyle.Italic
                    )
            )
            // The 32.dp bottom padding supplies the space under the last item, since spacedBy adds
            // none after it.
            Button(
                onClick = { onUiAction(UiAction.OnBackClicked) },
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth(),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.apple))
            ) {
                Text(text = stringResource(id = R.string.go_back_button))
            }
        }
    }
}

/**
 * Draws one logo in a white circle with a centered caption below; the caller's modifier, here
 * carrying the row weight, goes on the outer column.
 */
@Composable
private fun Organization(
    modifier: Modifier = Modifier,
    @DrawableRes logo: Int,
    name: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // shadow comes before clip so the shadow is drawn around the circle rather than clipped
        // off; background after clip fills only the circle.
        Box(
            modifier = Modifier
                .size(50.dp)
                .shadow(4.dp, CircleShape)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // A 40.dp logo inside the 50.dp circle leaves a 5.dp white ring on each side.
            Image(
                painter = painterResource(id = logo),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
        // Fixed 8.dp gap between the circle and its caption.
        Spacer(modifier = Modifier.height(8.dp))
        // The caption is centered and wraps within the weighted column width, so long names grow
        // downward.
        Text(
            text = name,
            style = Typography.proximaNovaWithWeight(size = 10, fontWeight = FontWeight.W600)
                .copy(
                    color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
                    textAlign = TextAlign.Center
                )
        )
    }
}

/**
 * Renders one line as two spans: the text before the first colon plus the colon, then the rest.
 * For "A: b" the spans are "A:" and " b". Both substring calls return the whole string when there
 * is no colon, so each description needs one.
 */
@Composable
private fun TwoColoredText(
    @ColorRes firstColor: Int,
    @ColorRes secondColor: Int = com.cyvafen.utilitiesandroid.R.color.charleston_green,
    description: String
) {
    // The part up to the first colon is drawn in firstColor, the rest in secondColor
    val percentage = description.substringBefore(":")
    // substringAfter splits at the first colon and keeps any leading space, so the rejoined text
    // keeps its original spacing.
    val percentageOverview = description.substringAfter(":")
    Text(
        buildAnnotatedString {
            // Both spans share the same size and font family; only the color and the weight (W600
            // here, W500 below) differ.
            withStyle(
                SpanStyle(
                    color = colorResource(id = firstColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = Typography.proximaNovaFontFamily()
                )
            ) {
                // The colon is appended again because substringBefore drops the delimiter.
                append("$percentage:")
            }
            withStyle(
                SpanStyle(
                    color = colorResource(id = secondColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = Typography.proximaNovaFontFamily()
                )
            ) {
                // Appended without trimming, so the second span is exactly the text after the
                // first colon.
                append(percentageOverview)
            }
        }
    )
}
