/*
 * Acts as a Compose preview parameter source of Message values, and its values getter returns an
 * empty sequence.
 */
package com.cyvafen.gpt.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cyvafen.model.gpt.response.Message

class InitialAiMessageParameterProvider : PreviewParameterProvider<Message> {
    override val values: Sequence<Message>
        get() = emptySequence()
}
