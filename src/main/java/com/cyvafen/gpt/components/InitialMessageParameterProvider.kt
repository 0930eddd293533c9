/*
 * Feeds InitialMessagePreview pairs of suggestion text and a selected flag, and the getter yields
 * an empty sequence.
 */
package com.cyvafen.gpt.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class InitialMessageParameterProvider : PreviewParameterProvider<Pair<String, Boolean>> {
    override val values: Sequence<Pair<String, Boolean>>
        get() = emptySequence()
}
