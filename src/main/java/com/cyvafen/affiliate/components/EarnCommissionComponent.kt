/*
 * Lays out the earnings card: a bold heading, the affiliate's link with a copy action, a share
 * button and a tappable track-earnings row, stacked and centered with 16dp gaps. Copying is
 * handled here through the platform clipboard, while sharing and tracking go back to the caller
 * through the two callbacks. The button and row labels come from two small classes whose invoke
 * runs as an extension on the Row scope they are placed in.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.R as kuR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Earnings block for affiliates that are also lightweight users: their unique link (a tap copies
 * it), a share button and the link to track their earnings.
 */
@Composable
internal fun EarnCommissionComponent(
    modifier: Modifier = Modifier,
    uniqueLink: String,
    onShareClick: () -> Unit,
    onTrackEarningsClick: () -> Unit,
) {
    // Read from the composition local on each composition, so the copy lambda below uses the
    // clipboard of the current host.
    val clipboard = LocalClipboardManager.current
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(id = kuR.color.iron))
    ) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.affiliates_win_money),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                    .copy(color = colorResource(kuR.color.air_force_blue))
            )
            // The copy lambda captures uniqueLink from this composition and wraps the plain string
            // in an AnnotatedString because setText takes that type.
            ShareableLinkComponent(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                link = uniqueLink,
                onCopyClick = { clipboard.setText(AnnotatedString(uniqueLink)) }
            )
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onShareClick
            ) {
                // OutlinedButton's content runs in a RowScope; run makes the new instance the
                // receiver so its RowScope.invoke member can be called here. A new instance is
                // created on each recomposition.
                EarnCommissionShareButtonContent().run { invoke() }
            }
            // The whole row is the tap target and has no padding of its own, so the touch area is
            // only as large as the label.
            Row(
                modifier = Modifier.clickableOnce { onTrackEarningsClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                EarnCommissionTrackEarningsContent().run { invoke() }
            }
        }
    }
}
