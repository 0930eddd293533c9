/*
 * Renders a footer block: a centered subscriptions caption and, under it, a row with two
 * underlined text links for restoring a purchase and for terms and conditions. It holds no state.
 * Each tap reports a PremiumProcessUiActions value through the single onUiAction callback, so all
 * handling stays with the caller.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun BottomButtonsPreview() {
    BottomButtons(
        onUiAction = { action ->

        }
    )
}

@Composable
fun BottomButtons(
    onUiAction: (PremiumProcessUiActions) -> Unit
) {
    // Only the font family is kept from this style, so size and weight come from each Text's own
    // arguments. The caption sets no fontSize, so it uses the default size.
    val fontFam  = Typography.proximaNovaBold(12).fontFamily
    // The 8dp spacing plus the row's 8dp vertical padding leaves about 16dp between the caption
    // and the links.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.pp_all_subscriptions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            color = colorResource(id = UtilitiesR.color.tundora),
            fontWeight = FontWeight.W600,
            fontFamily = fontFam,
            textAlign = TextAlign.Center,
        )

        // The weights 1, 0.2 and 1 split the row width over 2.2 shares. In a 360dp row each link
        // gets about 163.6dp and the gap about 32.7dp, so long labels wrap instead of pushing the
        // other link out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The explicit color, size, weight and family override the underline-only style, which
            // keeps just the decoration.
            Text(
                text = stringResource(R.string.pp_restore_purchase),
                modifier = Modifier
                    .weight(1f)
                    .clickableOnce {
                        // Handling is left entirely to the caller; this composable changes nothing
                        // itself.
                        onUiAction.invoke(PremiumProcessUiActions.RestorePurchaseClick)
                    },
                color = colorResource(id = UtilitiesR.color.tundora),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = fontFam,
                textAlign = TextAlign.Center,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
            Spacer(modifier = Modifier.weight(0.2f))
            // This label comes from the utilities module's strings, while the other two texts come
            // from this module's resources.
            Text(
                text = stringResource(UtilitiesR.string.terms_and_conditions),
                modifier = Modifier
                    .weight(1f)
                    .clickableOnce {
                        // Same pattern as the restore link: a tap sends TermsAndConditionsClick to
                        // the caller.
                        onUiAction.invoke(PremiumProcessUiActions.TermsAndConditionsClick)
                    },
                color = colorResource(id = UtilitiesR.color.tundora),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                fontFamily = fontFam,
                textAlign = TextAlign.Center,
                style = TextStyle(textDecoration = TextDecoration.Underline)
            )
        }
    }
}
