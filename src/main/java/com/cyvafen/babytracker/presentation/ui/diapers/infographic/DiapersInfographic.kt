package com.cyvafen.babytracker.presentation.ui.diapers.infographic

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.compose.Typography

// Card content: rashes text next to its illustration, each taking half the width.
private val DiapersInfographicRow: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.baby_diapers_info_rashes),
            modifier = Modifier.weight(1f),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                textAlign = TextAlign.Center
            )
        )
        // Equal weight with the text gives each child half of the width left after the 16dp gap,
        // so the image scales with the screen width.
        Image(
            painter = painterResource(R.drawable.rashes_info_baby),
            contentDescription = "baby without diaper",
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Every field is a resource id checked by its annotation, not a literal color or text.
 */
private data class DiaperColorData(
    @DrawableRes val icon: Int,
    @StringRes val name: Int,
    @StringRes val description: Int,
    @ColorRes val colorRes: Int,
)

/**
 * Title, subtitle and footer are nullable string resources, while the list of color entries is
 * always required.
 */
private data class DiaperData(
    @StringRes val title: Int?,
    val data: List<DiaperColorData>,
    @StringRes val subtitle: Int?,
    @StringRes val footer: Int?
)

/**
 * Only the first Triple element may be null, and none of the three Int components carries a
 * resource annotation, so lint does not check them as resource ids.
 */
private data class DiaperPerDayData(
    @StringRes val title: Int?,
    val data: List<Triple<Int?, Int, Int>>,
    @StringRes val footer: Int?
)
