/*
 * Renders a wake-window card body in two parts. The first is one row per label/value string
 * resource pair, with the label right-aligned and the value left-aligned so each row meets along
 * the middle. The second is a fixed block of two period texts beside an illustration. Only the
 * rows come from the parameter; the trailing text and image are always shown from this module's
 * own resources.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Wake windows card content. Displays each wake window (pair of label + value
 * resources) as a row in a column, followed by the periods text and an image.
 */
@Composable
internal fun WakeWindowsContent(wakeWindows: List<Pair<Int, Int>>) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {

        // An empty list skips straight to the trailing text-and-image row.
        for ((labelRes, valueRes) in wakeWindows) {
            // Both texts have weight 1, so each takes half of the width left after the 70dp gap.
            // The end-aligned label and start-aligned value sit on either side of that central
            // gap.
            Row(horizontalArrangement = Arrangement.spacedBy(70.dp), verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = labelRes),
                    style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.SemiBold).copy(color = Color(Colors.purple), textAlign = TextAlign.End)
                )

                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = valueRes),
                    style = Typography.proximaNovaWithWeight(size = 14)
                        .copy(color = Color(Colors.charlestonGreen), textAlign = TextAlign.Start)
                )
            }
        }

        // The 16dp top padding adds to the column's 12dp spacing, leaving 28dp between the last
        // wake-window row and this block.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives this text column whatever width remains after the fixed 135dp image
            // and the 16dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // These two texts are fixed resources and do not depend on the wakeWindows
                // argument.
                Text(text = stringResource(id = R.string.baby_tracker_wake_windows_periods), style = Typography.proximaNovaWithWeight(size = 14).copy(color = Color(Colors.charlestonGreen)))
                Text(text = stringResource(id = R.string.baby_tracker_wake_windows_period_naps), style = Typography.proximaNovaWithWeight(size = 14).copy(color = Color(Colors.charlestonGreen)))
            }
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(id = R.drawable.ic_mom_with_baby), contentDescription = null, modifier = Modifier.size(135.dp))
        }
    }
}
