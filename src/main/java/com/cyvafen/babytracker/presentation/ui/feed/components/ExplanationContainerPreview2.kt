/*
 * Shows one fixed line of italic text as sample footer content, spanning the full width.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The style comes from the library's weighted style call with 10 and W400. copy then changes only
 * the font style to italic and keeps every other attribute it returned.
 */
internal val ExplanationContainerPreview2: @Composable () -> Unit =
    {
        Text(
            text = "* Add footer here *",
            modifier = Modifier.fillMaxWidth(),
            style = Typography.proximaNovaWithWeight(10, fontWeight = FontWeight.W400).copy(fontStyle = FontStyle.Italic),
        )
    }
