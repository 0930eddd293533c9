/*
 * Builds the confirmation screen shown after an invitation is sent. It shows a language-specific
 * illustration and explanatory texts, with a bottom button for inviting another caregiver.
 * InvitationSent reads the current configuration's first locale and picks the illustration
 * drawable from its language. It lays the content out in a scrolling list inside a Scaffold whose
 * bottom bar is ButtonBottomBar. The button's click goes straight to the caller's
 * onInviteAnotherCaregiver callback, and the screen keeps no state of its own.
 */
package com.cyvafen.menu.invitemember.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType

/**
 * Preview rendered with the Spanish locale, so the "es" illustration branch is the one displayed;
 * the callback does nothing.
 */
@Composable
@Preview(locale = "ES", showBackground = true)
private fun InvitationSentPreview() {
    InvitationSent(onInviteAnotherCaregiver = {})
}

@Composable
fun InvitationSent(
    modifier: Modifier = Modifier,
    onInviteAnotherCaregiver: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // From API 24 the configuration holds a locale list whose first entry is the primary locale;
    // older versions expose only the single deprecated locale field.
    val language = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        configuration.locales.get(0).language
    } else {
        @Suppress("DEPRECATION")
        configuration.locale.language
    }

    // Matches only the bare language code, so the region is ignored: "pt-BR" yields "pt" and picks
    // the Portuguese art, while any language other than Spanish or Portuguese falls back to the
    // default illustration.
    val illustrationRes = when (language) {
        "es" -> UtilitiesR.drawable.es_invitation_sent_illustration
        "pt" -> UtilitiesR.drawable.pt_invitation_sent_illustration
        else -> UtilitiesR.drawable.invitation_sent_illustration
    }

    // The bottom bar's button is always enabled and never loading, because this screen tracks no
    // pending request.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            ButtonBottomBar(
                onButtonClick = onInviteAnotherCaregiver,
                buttonText = stringResource(id = R.string.invite_another_caregiver),
                enabled = true,
                isLoading = false
            )
        },
        containerColor = Color.White
    ) {
        // Passing the Scaffold's inner padding as content padding lets the last items scroll clear
        // of the bottom bar instead of staying hidden under it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = it,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // Decorative image with no content description; FillWidth scales it to the full
                // width while keeping its aspect ratio.
                Image(
                    painterResource(id = illustrationRes),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            item(content = ComposableSingletonsInvitationSentKt.`lambda-1`)
            item(content = ComposableSingletonsInvitationSentKt.`lambda-2`)
            // Title and message are start-aligned inside a horizontally centred list, so their
            // horizontal padding sets the text inset from the screen edges.
            item {
                Text(
                    text = stringResource(id = R.string.invite_again_title),
                    textAlign = TextAlign.Start,
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            item {
                Text(
                    text = stringResource(id = R.string.invite_again_message),
                    textAlign = TextAlign.Start,
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 30.sp,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

/**
 * Stacks a shadow above a white, padded strip that holds one full-width progress button. The
 * enabled and loading flags are forwarded unchanged, so the caller decides when the button can be
 * pressed. The colours for the enabled and disabled states come from shared colour resources.
 */
@Composable
fun ButtonBottomBar(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    buttonText: String,
    enabled: Boolean,
    isLoading: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Emitted before the white strip, so in this top-arranged column it sits directly above
        // the button area.
        Shadow(type = ShadowType.BottomToTop)
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ProgressButton(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                label = buttonText,
                isLoading = isLoading,
                enabled = enabled,
                enabledColor = colorResource(id = UtilitiesR.color.newCyvafenBlue),
                disabledColor = colorResource(id = UtilitiesR.color.gull_gray),
                onClickListener = onButtonClick,
            )
        }
    }
}
