/*
 * Renders the affiliate program screen from a view model's state and passes user taps upward as
 * UiAction values. AffiliatesScreen collects the state with lifecycle awareness, logs a screen
 * view and asks the view model for the affiliate link once, then hands state and callbacks to
 * AffiliatesScreenContent. The content shows a loading screen during the initial load; otherwise,
 * when an affiliate exists, it shows a header, then either an earnings block or a generate-link
 * block, an FAQ and a contact line. Each tap logs an analytics event to Firebase and Mixpanel
 * before forwarding its action, and a null logger only skips the logging.
 */
package com.cyvafen.affiliate

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.affiliate.components.EarnCommissionComponent
import com.cyvafen.affiliate.components.FAQComponent
import com.cyvafen.affiliate.components.GenerateLinkComponent
import com.cyvafen.affiliate.components.HeaderComponent
import com.cyvafen.affiliate.components.LoadingScreen
import com.cyvafen.affiliate.fakedata.affiliateFakeData
import com.cyvafen.affiliate.state.LoadingSection
import com.cyvafen.affiliate.state.UiAction
import com.cyvafen.affiliate.state.UiState
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun AffiliatesScreen(
    viewModel: AffiliateViewModel,
    onUiAction: (UiAction) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new UiState triggers
    // recomposition of this composable.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The logger may be null, which is why every logging helper below takes a nullable receiver.
    val logger = LocalEventLogger.current

    // Initial Load
    LaunchedEffect(Unit) {
        // With Unit as the key, this runs once each time the screen enters composition, not on
        // recomposition, so the view event and link request repeat only if the screen leaves and
        // re-enters.
        logger?.logSAffiliateEvent()
        // Nothing is read from this call here; its outcome can only reach the UI through
        // viewModel.state.
        viewModel.getAffiliateLink()
    }

    // The scroll state is remembered, so the scroll position survives recomposition; the preview
    // passes no modifier and so gets no scrolling or white background.
    AffiliatesScreenContent(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(state = rememberScrollState()),
        state = state,
        onUiAction = onUiAction
    )
}

@Composable
private fun AffiliatesScreenContent(
    modifier: Modifier = Modifier,
    state: UiState,
    onUiAction: (UiAction) -> Unit
) {
    val logger = LocalEventLogger.current
    // Initial Loading
    if (state.loadingSections[LoadingSection.IS_INITIAL_LOAD] == true) {
        // Comparing to true treats a missing map entry (null) the same as false, so only an
        // explicit true shows the loader.
        LoadingScreen()
    } else if (state.affiliate != null) {
        // When loading is over but affiliate is still null, neither branch runs and the screen
        // draws nothing.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header
            HeaderComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .shadow(4.dp)
                    .clip(RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
                    .background(Color.White),
                onBackClick = { onUiAction.invoke(UiAction.OnBackClick) }
            )

            // Affiliate vs Lightweight VS Non-affiliate
            Crossfade(
                targetState = state.isAffiliateAndLW(),
                label = "crossFade to earn commission composable"
            ) { isEarnings ->
                if (isEarnings) {
                    // Affiliate and lightweight (Earnings Block)
                    EarnCommissionComponent(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 32.dp,
                                end = 16.dp,
                                bottom = 32.dp
                            )
                            .fillMaxWidth(),
                        uniqueLink = state.affiliate!!.affiliateLink!!,
                        onShareClick = {
                            logger.logShareAffiliateLinkEvent()
                            onUiAction.invoke(UiAction.OnShareLinkClick(state.affiliate!!.affiliateLink!!))
                        },
                        onTrackEarningsClick = {
                            if (state.hasAutoLoginLink()) {
                                logger.logAffiliateLogInEvent()
                                // The hasAutoLoginLink check comes before the double-bang on
                                // autologinLink; when it fails, the tap neither logs nor sends an
                                // action.
                                onUiAction.invoke(UiAction.OnTrackEarningsClick(state.affiliate!!.autologinLink!!))
                            }
                        }
                    )
                } else {
                    // Non-affiliate and non-lightweight
                    GenerateLinkComponent(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 32.dp,
                                end = 16.dp,
                                bottom = 32.dp
                            )
                            .fillMaxWidth(),
                        isGeneratingLink = state.loadingSections[LoadingSection.IS_GENERATING_LINK] == true,
                        onGenerateLinkClick = {
                            logger.logGenerateAffiliateLinkEvent()
                            onUiAction.invoke(UiAction.OnGenerateLinkClick)
                        }
                    )
                }
            }

            // FAQ
            FAQComponent(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                isAffiliateAndLW = state.isAffiliateAndLW(),
                onTrackMyEarningsClick = {
                    // Only opens the earnings page when an auto-login link exists
                    if (state.hasAutoLoginLink()) {
                        logger.logAffiliateLogInEvent()
                        // The lambda reads the state captured in this composition; a new state
                        // recomposes the screen and replaces the lambda.
                        onUiAction.invoke(UiAction.OnTrackEarningsClick(state.affiliate!!.autologinLink!!))
                    }
                }
            )

            // Need Help? - Contact Us
            val contactModifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .clickableOnce {
                    // As in the other handlers, the event is logged before the action is
                    // forwarded.
                    logger.logHelpAffiliateEvent()
                    onUiAction.invoke(UiAction.OnContactUsClick)
                }

            // Both spans share color, size and font and differ only in weight, 400 then 700, so
            // the second part of the sentence renders bold.
            val contactUs = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colorResource(UtilitiesR.color.gull_gray),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                )
                {
                    // first() throws NoSuchElementException if the array is empty; with a single
                    // element, the same text is appended twice, once regular and once bold.
                    append(stringArrayResource(R.array.affiliates_contact_us).first())
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(UtilitiesR.color.gull_gray),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                )
                {
                    // last() takes the final entry, so any entries between the first and the last
                    // never appear.
                    append(stringArrayResource(R.array.affiliates_contact_us).last())
                }
            }

            // contactModifier makes the whole text clickable, not only the bold part.
            Text(
                text = contactUs,
                modifier = contactModifier,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The two previews render the same fake state on a large and a small phone to check layout at both
 * widths.
 */
@Preview(
    device = "id:pixel_8",
    showBackground = true
)
@Preview(
    device = "id:small_phone",
    showBackground = true
)
@Composable
private fun AffiliatesScreenPreview() {
    // Calls the private content directly, so no view model, LaunchedEffect or logger is involved.
    AffiliatesScreenContent(
        state = affiliateFakeData,
        onUiAction = {}
    )
}

/**
 * Only this helper calls logView rather than logEvent, because it records the screen being shown,
 * not a tap.
 */
private fun IEventLogger?.logSAffiliateEvent() {
    this?.logView(
        AnalyticEvent.S_AFFILIATE,
        setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL
        )
    )
}

/**
 * Sent when the generate-link button is tapped, before OnGenerateLinkClick is forwarded.
 */
private fun IEventLogger?.logGenerateAffiliateLinkEvent() {
    this?.logEvent(
        AnalyticEvent.GENERATE_AFFILIATE_LINK,
        setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL
        )
    )
}

/**
 * Sent before the share action carries the affiliate link upward.
 */
private fun IEventLogger?.logShareAffiliateLinkEvent() {
    this?.logEvent(
        AnalyticEvent.SHARE_AFFILIATE_LINK,
        setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL
        )
    )
}

/**
 * Shared by the earnings block and the FAQ, and sent only when an auto-login link exists.
 */
private fun IEventLogger?.logAffiliateLogInEvent() {
    this?.logEvent(
        AnalyticEvent.AFFILIATE_LOGIN,
        setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL
        )
    )
}

/**
 * Sent from the contact line's click handler before OnContactUsClick.
 */
private fun IEventLogger?.logHelpAffiliateEvent() {
    this?.logEvent(
        AnalyticEvent.HELP_AFFILIATE,
        setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL
        )
    )
}
