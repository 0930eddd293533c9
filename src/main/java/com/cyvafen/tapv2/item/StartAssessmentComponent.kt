/*
 * Draws an empty-state block: a centred image beside a short message, with a full-width button
 * below that calls back when tapped. The composable keeps no state of its own, so it redraws only
 * from resources and its two parameters.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shows the component in the IDE preview on a Pixel 8 frame, with a click handler that does
 * nothing.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun StartAssessmentComponentPreview() {
    StartAssessmentComponent(
        modifier = Modifier.padding(24.dp),
        onStartAssessmentClick = {}
    )
}

/**
 * The passed modifier goes only to the outer column, so caller padding wraps the whole block; the
 * inner row and button build their own modifiers.
 */
@Composable
fun StartAssessmentComponent(modifier: Modifier = Modifier, onStartAssessmentClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A 16 dp gap with centre alignment keeps the image and text together in the middle of the
        // full width instead of at the edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                16.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null content description, accessibility services skip the image; the message
            // beside it carries the meaning.
            Image(
                modifier = Modifier.size(90.dp),
                painter = painterResource(R.drawable.progress_ia_empty_state),
                contentDescription = null
            )

            // The fixed 160 dp width makes longer messages wrap onto several centred lines.
            Text(
                modifier = Modifier.width(160.dp),
                text = stringResource(R.string.progress_ia_empty_state_message),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                    .copy(
                        color = colorResource(UtilitiesR.color.tundora)
                    ),
                textAlign = TextAlign.Center
            )
        }
        // Padding comes before fillMaxWidth, so the button spans the full width minus 24 dp on
        // each side.
        Button(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            onClick = onStartAssessmentClick,
            shape = ShapeDefaults.ExtraSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(UtilitiesR.color.newCyvafenBlue)
            ),
            content = { Text(text = stringResource(R.string.start_assessment)) }
        )

    }
}
