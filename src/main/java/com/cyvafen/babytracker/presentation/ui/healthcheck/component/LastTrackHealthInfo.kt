/*
 * Renders a health-check summary block: a bold title tinted with the caller's color, then either a
 * last-entry line or a placeholder. The caller picks the branch through isActive. When isActive is
 * false, subtitleRes and details are never read, and a fixed coming-soon label is shown instead.
 * Every string comes from a resource id except details, which is displayed exactly as passed.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Holds no state of its own, so the output follows only from the arguments on each recomposition.
 * The modifier parameter applies only to the outer column, not to the inner row or texts.
 */
@Composable
fun LastTrackHealthInfo(
    modifier: Modifier = Modifier,
    titleRes: Int,
    subtitleRes: Int,
    isActive: Boolean,
    colorRes: Int,
    details: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Color(colorRes) reads the Int as a packed ARGB value rather than a color resource id, so
        // callers pass a color value such as Colors.casaBlanca instead of an R.color id.
        Text(
            text = stringResource(id = titleRes),
            color = Color(colorRes),
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.Bold
            )
        )

        // Only this branch uses subtitleRes and details; both are shown in italic tundora at 12
        // sp.
        if (isActive) {
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = subtitleRes),
                    color = colorResource(R.color.tundora),
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.SemiBold
                    ),
                    fontStyle = FontStyle.Italic
                )

                // The fixed 8 dp gap separates the subtitle label from the free-text details on
                // the same line.
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = details,
                    color = colorResource(R.color.tundora),
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.Normal
                    ),
                    fontStyle = FontStyle.Italic
                )
            }
        } else {
            // This label's string comes from the app's own R, while its color, like the
            // subtitle's, comes from the utilities library's R imported above.
            Text(
                text = stringResource(id = com.cyvafen.babytracker.R.string.coming_soon_label),
                color = colorResource(R.color.alloy),
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.Normal
                ),
                fontStyle = FontStyle.Italic
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LastTrackHealthInfoPreview() {
    // The preview covers only the active branch, using sample details text.
    LastTrackHealthInfo(
        titleRes = R.string.baby_track_feed_label,
        subtitleRes = R.string.health_check_last_entry,
        isActive = true,
        colorRes = Colors.casaBlanca,
        details = "Yesterday, 10 ml, Bottle feed"
    )
}
