/*
 * Draws a header block for a named baby: one line of progress text built from a string resource,
 * followed by a faint horizontal divider. Both sit in a single column aligned to the top and
 * start, so the text always renders above the divider.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.initialassessment.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
private fun BabyNameComponentPreview() {
    BabyNameComponent(babyName = "Viki")
}

@Composable
fun BabyNameComponent(babyName: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.baby_progress, babyName),
            modifier = Modifier.padding(
                start = 24.dp,
                top = 32.dp,
                end = 24.dp,
                bottom = 8.dp
            ),
            color = colorResource(id = color.charleston_green),
            style = Typography.proximaNovaWithWeight(
                16,
                FontWeight.W600
            )
        )

        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = colorResource(color.jumbo).copy(alpha = 0.2f)
        )
    }
}
