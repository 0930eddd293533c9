/*
 * Renders a night-sleep card body as a vertical list of two-column rows, one per label/value
 * string resource pair, with the label in semibold purple and the value in regular charleston
 * green. The caller supplies the resource ids; this function only resolves and lays them out.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Night sleeps card content. Displays a row of night sleep info
 * for each label + value resource id pair.
 */
@Composable
internal fun NightSleepsContent(nightSleeps: List<Pair<Int, Int>>) {
    // Rows are inset 20dp from the card edges, separated by 12dp and start-aligned.
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        // Each pair's first id is the label and its second id is the value. An empty list yields
        // only an empty padded column.
        for ((labelRes, valueRes) in nightSleeps) {
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp), verticalAlignment = Alignment.Top) {
                // Weights 0.3 and 1 split the width left after the 32dp gap. The label gets about
                // 23% (0.3/1.3) and the value about 77%, so long values wrap in the wider column.
                Text(
                    modifier = Modifier.weight(0.3f),
                    text = stringResource(id = labelRes),
                    style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.SemiBold).copy(color = Color(Colors.purple))
                )

                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = valueRes),
                    style = Typography.proximaNovaWithWeight(size = 14).copy(color = Color(Colors.charlestonGreen))
                )
            }
        }
    }
}
