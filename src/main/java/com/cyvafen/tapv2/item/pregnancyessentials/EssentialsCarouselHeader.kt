/*
 * Shows a full-width carousel header titled with the pregnancy essentials string resource.
 */
package com.cyvafen.tapv2.item.pregnancyessentials

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvafen.tapv2.item.CarouselHeader
import com.cyvafen.todayplan.R

@Composable
fun EssentialsCarouselHeader() {
    // The 8 dp bottom padding is half of the 16 dp used on the other sides, leaving a smaller gap
    // below the header than above and beside it.
    CarouselHeader(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        header = stringResource(id = R.string.pregnancy_essentials)
    )
}
