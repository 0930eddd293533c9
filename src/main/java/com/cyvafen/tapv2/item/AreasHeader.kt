/*
 * Shows one bold heading at size 18 from the boost_specific_skills string in the outer_space
 * color. It spans the full width inside a column aligned to the top start.
 */
package com.cyvafen.tapv2.item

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
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as utilitiesandroidR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun AreasHeader() {
    // Used only for the top and bottom padding. The 16.dp sides match the 16.dp start padding of
    // the card row in AreasComponent.
    val spacing = 8.dp
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.boost_specific_skills),
            color = colorResource(id = utilitiesandroidR.color.outer_space),
            style = Typography.proximaNovaWithWeight(size = 18, fontWeight = FontWeight.Bold),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = spacing, end = 16.dp, bottom = spacing),
        )
    }
}
