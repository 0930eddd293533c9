/*
 * Draws the diaper tracker's empty state: a 165 dp illustration above a bold title and a lighter
 * subtitle, all centered in a column. The baby's name is the only input besides the modifier. It
 * is formatted into the subtitle string, so callers pass the raw name and not a finished sentence.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shown in place of the diaper graph while no diaper was ever logged; the subtitle names the baby.
 */
@Composable
fun DiaperEmptyState(modifier: Modifier = Modifier, babyName: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.baby_diaper),
            contentDescription = null,
            modifier = Modifier.size(165.dp)
        )
        // The top padding adds to the column's 16 dp spacing, so the gap above the title is 32 dp,
        // against 16 dp above the subtitle.
        Text(
            text = stringResource(id = R.string.baby_tracker_track_baby_diapers),
            modifier = Modifier.padding(top = 16.dp),
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                color = colorResource(id = color.tundora),
                textAlign = TextAlign.Center
            ),
        )
        // The column already centers short lines. The centered textAlign matters only once a
        // string wraps onto several lines.
        Text(
            text = stringResource(id = R.string.baby_tracker_record_baby_diapers, babyName),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W400).copy(
                color = colorResource(id = color.tundora),
                textAlign = TextAlign.Center
            )
        )
    }
}
