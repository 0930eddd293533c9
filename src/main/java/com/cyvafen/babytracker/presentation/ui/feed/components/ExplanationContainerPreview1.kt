/*
 * Shows one fixed line of centered text as sample body content.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Padding comes before fillMaxWidth, so the text fills the width minus 16dp on each side and is
 * centered in that space.
 */
internal val ExplanationContainerPreview1: @Composable () -> Unit =
    {
        Text(
            "Add content here",
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
