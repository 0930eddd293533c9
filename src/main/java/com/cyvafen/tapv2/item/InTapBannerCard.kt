/*
 * Shows one banner from a list as a tappable image card with a close icon, or a single skeleton
 * placeholder while loading. Each view, click and dismiss is reported through onUiAction as an
 * interaction that carries the banner at the given index. Dismissal only flips a locally
 * remembered flag, so the card animates away without the caller changing the list. A preview
 * composable drives it with sample data.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.todayplan.R as TodayPlanR

@Preview
@Composable
fun InTapBannerCardPreview() {
    // Index 0 is passed, so the sample list must be non-empty; with isLoading false, an empty list
    // renders nothing.
    val banners = fakeTapStatePreviewData.inTapBanners
    InTapBannerCard(
        banners = banners,
        index = 0,
        isLoading = false,
        onUiAction = {}
    )
}
@Composable
fun InTapBannerCard(
    banners: List<InTapInDapBannerResponse>,
    index: Int,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // The card appears only when loading is done and index is below the list size. For example,
    // two banners with index 2 fail this check and, since isLoading is false, nothing is drawn.
    if (!isLoading && banners.isNotEmpty() && index < banners.size) {
        // The visibility flag starts true and is remembered, so a dismissal survives
        // recompositions while this call stays in composition.
        val state = remember { mutableStateOf(true) }

        // Reports the banner as viewed when it enters composition.
        LaunchedEffect(key1 = state) {
            // The effect is keyed on the remembered holder, not its value. It runs once on
            // entering composition, and flipping state.value to false does not report another
            // view.
            onUiAction(
                UiAction.OnInTapInteraction(
                    banner = banners[index],
                    interaction = Interaction.VIEWED
                )
            )
        }

        // The card stays hidden after dismissal until this composable leaves composition and the
        // flag is recreated as true.
        AnimatedVisibility(visible = state.value) {

            // The clip comes after the border and before clickable, so the touch ripple is clipped
            // to the ExtraSmall shape.
            Card(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .background(Color.White)
                    .border(
                        1.dp,
                        color = colorResource(R.color.silver).copy(alpha = 0.4f),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clip(ShapeDefaults.ExtraSmall)
                    .clickable {
                        // A tap anywhere on the card only reports CLICKED, and any response to it
                        // is left to the caller.
                        onUiAction(
                            UiAction.OnInTapInteraction(
                                banner = banners[index],
                                interaction = Interaction.CLICKED
                            )
                        )
                    },
                shape = ShapeDefaults.ExtraSmall,
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),

                ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // With FillWidth, the image spans the card width and its height follows the
                    // image's aspect ratio.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(banners[index].image.android)
                            .scale(Scale.FILL)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                    )

                    // The icon is aligned inside the Box, so it overlays the image's top-end
                    // corner.
                    Icon(painter = painterResource(TodayPlanR.drawable.ic_close_without_bg),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.TopEnd)
                            .clickable {
                                // The flag is cleared before the event is sent, so the card hides
                                // whatever the caller does with DISMISSED.
                                state.value = false
                                onUiAction(
                                    UiAction.OnInTapInteraction(
                                        banner = banners[index],
                                        interaction = Interaction.DISMISSED
                                    )
                                )
                            }
                    )
                }
            }
        }

    } else if (isLoading) {
        // A single 150-high skeleton replaces the card while loading. When data is loaded but the
        // list is empty or the index is out of range, neither branch draws anything.
        GenericLoadingCardListWithHeader(
            itemCount = 1,
            height = 150,
            containerHorizontalPadding = 16
        )
    }
}
