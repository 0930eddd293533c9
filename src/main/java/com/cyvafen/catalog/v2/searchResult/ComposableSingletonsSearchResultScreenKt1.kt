/*
 * Holds the search results title composable, which is text styled by proximaNovaWithWeight at size
 * 16 and weight W700, in the tundora color.
 */
package com.cyvafen.catalog.v2.searchResult

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Text and color are looked up from resources, so both resolve against the current configuration,
 * such as locale, during composition.
 */
internal val searchResultsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(
            id = R.string.catalog_search_results
        ),
        style = Typography.proximaNovaWithWeight(
            size = 16,
            fontWeight = FontWeight.W700
        ),
        color = colorResource(
            id = UtilitiesR.color.tundora
        )
    )
}
