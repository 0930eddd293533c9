/*
 * Lays out an affiliate FAQ section as a Column holding a heading and two CollapsableComponent
 * entries titled from string resources. The caller's isAffiliateAndLW flag and
 * onTrackMyEarningsClick callback pass unchanged into the HowToReceiveCommissionsComponent inside
 * the second entry, so this file keeps no state of its own.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The two preview annotations render the same sample on a Pixel 8 and on a small phone, so the
 * layout can be checked at both widths.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun FAQComponentPreview() {
    FAQComponent(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .fillMaxWidth(),
        isAffiliateAndLW = false,
        onTrackMyEarningsClick = {},
    )
}

/**
 * The caller's modifier applies only to the outer Column; each child starts from a fresh Modifier.
 */
@Composable
internal fun FAQComponent(
    modifier: Modifier = Modifier,
    isAffiliateAndLW: Boolean,
    onTrackMyEarningsClick: () -> Unit,
) {
    // spacedBy(16.dp) puts 16dp only between children, not before the heading or after the last
    // entry.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.affiliates_faq),
            style = Typography
                .proximaNovaWithWeight(16, FontWeight.W700)
                .copy(color = colorResource(color.air_force_blue))
        )

        CollapsableComponent(
            modifier = Modifier
                .fillMaxWidth(),
            title = stringResource(R.string.affiliates_sell_as_an_affiliate),
        ) {
        }

        CollapsableComponent(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.affiliates_receive_commissions),
        ) {
            // The 16dp padding insets the answer content from the edges of its entry.
            HowToReceiveCommissionsComponent(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                isAffiliateAndLW = isAffiliateAndLW,
                onTrackMyEarningsClick = onTrackMyEarningsClick,
            )
        }
    }
}
