/*
 * Shows a dialog that offers vidas bundles for purchase, driven by a view model's state and
 * one-off effects. BundleVidasScreen collects both flows, logs a view event once, and turns
 * effects into the dismiss and purchase callbacks. BundleVidasScreenContent renders the dialog and
 * reports taps only as UiAction values, so closing and buying always go through the view model
 * before reaching the callers. While the state is loading, the dialog shows a spinner in place of
 * the bundle content.
 */
package com.cyvafen.premiumprocess.vidasbundles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.premiumprocess.vidasbundles.components.BundleItem
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

@Preview
@Composable
private fun BundleVidasScreenPreview() {
    // Renders the content with the preview data and the default no-op action handler, so taps in
    // the preview do nothing.
    BundleVidasScreenContent(
        state = previewData
    )
}

@Composable
fun BundleVidasScreen(
    viewModel: BundleVidasViewModel,
    onDismiss: () -> Unit,
    onPurchaseBundle: (SkuDetail, Int) -> Unit
) {
    // Lifecycle-aware collection stops reading both flows while the screen is below the started
    // state; effect starts as null, which the effect handler ignores.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val effect = viewModel.effect.collectAsStateWithLifecycle(null).value

    val eventLogger = LocalEventLogger.current

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        logSModalPurchaseBundleView(eventLogger)
    }

    // Keyed on the effect value, so the block restarts only when a different effect arrives. An
    // effect equal to the previous one does not fire the callbacks again.
    LaunchedEffect(key1 = effect) {
        when (effect) {
            // A null effect and any other effect type fall through to the empty branch.
            Effect.Dismiss -> onDismiss()
            is Effect.OnPurchaseBundle -> onPurchaseBundle(effect.skuDetail, effect.vidasAmount)
            else -> {}
        }
    }

    BundleVidasScreenContent(
        state = state,
        onUiAction = viewModel::dispatchUiAction
    )
}

@Composable
private fun BundleVidasScreenContent(state: State, onUiAction: (UiAction) -> Unit = {}) {
    // Dismissing from outside the dialog or with back only sends OnDismissClicked. The dialog
    // closes once the view model answers with Effect.Dismiss.
    Dialog(
        onDismissRequest = { onUiAction(UiAction.OnDismissClicked) }
    ) {
        // The 310 dp height matches the bundle image below, so the dialog keeps roughly the same
        // height when loading ends.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(310.dp)
                    .background(Color.White, shape = ShapeDefaults.Small)
            ) {
                CircularProgressIndicator(
                    color = colorResource(id = R.color.cyvafenMainShade5),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                )

            }
            // Ends the dialog content early, so the bundle layout is never built while loading.
            return@Dialog
        }

        // With no bundles loaded and loading finished, the dialog is shown with no content.
        state.liveBundles?.let { bundles ->
            Column(
                modifier = Modifier.background(Color.White, shape = ShapeDefaults.Small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(bundles.image)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(310.dp)
                    )

                    // This close button sits over the image's top-right corner. It sends the same
                    // action as an outside dismiss.
                    Image(
                        modifier = Modifier
                            .padding(8.dp)
                            .background(Color.White, CircleShape)
                            .size(24.dp)
                            .align(Alignment.TopEnd)
                            .clickableOnce { onUiAction(UiAction.OnDismissClicked) },
                        painter = painterResource(id = R.drawable.ic_close_light_gray),
                        contentDescription = null
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
                ) {
                    // Items are laid out in order in a single row with 8 dp gaps.
                    bundles.bundles.forEach { bundle ->
                        BundleItem(
                            modifier = Modifier
                                .size(88.dp, 100.dp)
                                .clickableOnce {
                                    // The purchase amount comes from the bundle title read as an
                                    // integer, so a title of "50" sends 50 with the bundle's sku
                                    // detail.
                                    onUiAction(
                                        UiAction.OnPurchaseBundleClicked(
                                            bundle.skuDetail!!, bundle.title.toInt()
                                        )
                                    )
                                },
                            title = bundle.title,
                            subtitle = bundle.subtitle,
                            price = bundle.skuDetail?.price,
                            color = bundles.color,
                            stripeTitle = bundle.stripe,
                            bundleType = bundle.type
                        )
                    }
                }

                // The legend text is italic, 12 sp, weight 400 and centred, with padding on the
                // sides and bottom only.
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    style = Typography.proximaNovaWithWeight(
                        12,
                        FontWeight.W400
                    ).copy(
                        color = colorResource(id = R.color.gull_gray),
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    ),
                    text = bundles.legend
                )
            }
        }
    }
}

/**
 * With no logger in the composition, nothing is logged. Otherwise the view event goes to both
 * Mixpanel and Firebase.
 */
private fun logSModalPurchaseBundleView(eventLogger: IEventLogger?) {
    eventLogger?.logView(
        event = AnalyticEvent.S_MODAL_PURCHASE_BUNDLE,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )
}
