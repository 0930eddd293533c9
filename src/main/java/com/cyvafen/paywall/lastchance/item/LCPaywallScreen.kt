/*
 * Renders a last-chance paywall from the view model's state flow. While the state reports loading,
 * a shimmer placeholder is shown. Once loading ends, the paywall content is drawn from the loaded
 * data. The content composable only reads an LCPaywallState and reports every user interaction
 * (close, buy, restore, terms, privacy) through the single onUiAction callback. Each missing
 * server field falls back to a string resource, a default SKU or a fixed color.
 */
package com.cyvafen.paywall.lastchance.item

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cyvafen.paywall.R
import com.cyvafen.paywall.lastchance.LastChancePaywallViewModel
import com.cyvafen.paywall.lastchance.state.LCPaywallState
import com.cyvafen.paywall.lastchance.state.UiAction
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.ActionText
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.extensions.android.app.parseHexColorToColor
import timber.log.Timber

@Composable
fun LCPaywallScreen(
    viewModel: LastChancePaywallViewModel,
    onUiAction: (UiAction) -> Unit,
) {
    // Collecting the flow as Compose state makes the screen recompose whenever the view model
    // emits a new LCPaywallState.
    val state by viewModel.state.collectAsState()
    // Despite its name, this holds the current loading flag, so true means data is still loading.
    // Keying remember on state.isLoading rebuilds the holder whenever the flag changes, so it
    // never lags behind the state.
    val isDataLoaded =
        remember(state.isLoading) {
            mutableStateOf(state.isLoading)
        }

    Box(Modifier.fillMaxSize()) {
        // True shows the shimmer; false switches to the content, for example after the view model
        // sets isLoading to false.
        if (isDataLoaded.value) {
            ShimmerEffect()
        } else {
            LCPaywallContent(state, onUiAction)
        }
    }
}

@Composable
fun LCPaywallContent(
    state: LCPaywallState,
    onUiAction: (UiAction) -> Unit,
) {
    val data = state.lcPaywallData
    // When lcPaywallData is null, nothing is drawn inside the Box and the screen stays blank
    // instead of showing the shimmer.
    data?.let {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White),
        ) {
            // animateContentSize smooths the height change when the async image finishes loading
            // and grows the box.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateContentSize(),
            ) {
                // A null or empty image both fall back to the default image resource string, so
                // AsyncImage always receives a resource-backed or server-provided model.
                val aosImage =
                    if (data.image.isNullOrEmpty()) {
                        stringResource(R.string.lcp_default_aOSImage)
                    } else {
                        data.image
                    }
                AsyncImage(
                    model = aosImage,
                    contentDescription = "Image with offer",
                    modifier = Modifier.fillMaxWidth(),
                )

                // The Box alignment places the close icon over the image's top-end corner. A tap
                // on it reports UiAction.onCloseClick.
                Image(
                    modifier =
                        Modifier
                            .size(47.dp)
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .clickableOnce { onUiAction(UiAction.onCloseClick) },
                    painter = painterResource(id = R.drawable.paywall_close),
                    contentDescription = "Close",
                )
            }
            // A null or empty SKU both resolve to AvailableSkus.DEFAULT.sku, and the matching
            // check below logs an error so the missing value shows up in logs. The buy click
            // lambda captures the resolved value.
            val lcpSku =
                if (data.sku.isNullOrEmpty()) {
                    AvailableSkus.DEFAULT.sku
                } else {
                    data.sku
                }
            if (data.sku.isNullOrEmpty()) {
                Timber.e("LCPaywall sku is null.Using: ${AvailableSkus.DEFAULT.sku}")
            }
            // A missing color string uses the fixed green hex. The string is parsed by
            // parseHexColorToColor and wrapped in Color.
            val lcpColorButton =
                Color(
                    (data.backgroundColorButton ?: "#3EB646").parseHexColorToColor(),
                )
            // Only null falls back here, so an empty copyButton string is used as the label as it
            // is. Image and sku, by contrast, also treat empty as missing.
            val buttonText = data.copyButton ?: stringResource(R.string.lcp_default_aOSCopyButton)
            // enabled is always true, and state.buttonLoading drives the progress display. Each
            // click sends OnBuyClick with the SKU resolved above.
            ProgressButton(
                modifier =
                    Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                label = buttonText,
                isLoading = state.buttonLoading,
                enabled = true,
                enabledColor = lcpColorButton,
                onClickListener = {
                    onUiAction(UiAction.OnBuyClick(lcpSku!!))
                },
            )

            // A null promo text falls back to the default resource string; an empty one is shown
            // as it is.
            val lcpPromoText =
                data.promoText
                    ?: stringResource(R.string.lcp_default_aOSPromoText)
            Text(
                text = lcpPromoText,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                color = colorResource(UtilitiesR.color.pale_sky),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = Typography.proximaNovaNormal(size = 12).fontFamily,
                textAlign = TextAlign.Center,
            )

            // Each of the three links has weight 1f, so together they split the row width into
            // equal thirds.
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                ActionText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.restore_purchase),
                isUnderline = true,
                onClick = { onUiAction(UiAction.RestorePurchaseClick) })

            ActionText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = UtilitiesR.string.terms_and_conditions),
                isUnderline = true,
                onClick = { onUiAction(UiAction.TermsConditionsClick) })

            ActionText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = UtilitiesR.string.privacy_policy),
                isUnderline = true,
                onClick = { onUiAction(UiAction.PrivacyPolicyClick) })
            }
        }
    }
}
