/*
 * Draws a top bar: an elevated surface containing one bold title, padded by 24dp on every side.
 * The title is built from a string resource that takes the baby's name as its format argument. The
 * caller's modifier sizes the surface, while the text only wraps its own content.
 */
package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.initialassessment.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * The preview supplies a sample name for the title's format argument.
 */
@Preview
@Composable
private fun TopAppBarComponentPreview() {
    TopAppBarComponent(
        modifier = Modifier.fillMaxWidth(),
        babyName = "Lila"

    )
}

@Composable
fun TopAppBarComponent(
    modifier: Modifier,
    babyName: String
) {
    Surface(
        modifier = modifier,
        shadowElevation = 8.dp
    ) {
        Text(
            modifier = Modifier
                .padding(24.dp),
            text = stringResource(R.string.baby_progress_title, babyName),
            style = Typography
                .proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W700)
                .copy(color = colorResource(id = UtilitiesR.color.tundora))
        )
    }
}
