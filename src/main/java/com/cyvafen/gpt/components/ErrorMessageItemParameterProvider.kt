/*
 * Supplies Message values to ErrorMessageItemPreview through PreviewParameterProvider, and the
 * sequence it returns is empty.
 */
package com.cyvafen.gpt.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cyvafen.model.gpt.response.Message

class ErrorMessageItemParameterProvider : PreviewParameterProvider<Message> {
    override val values: Sequence<Message>
        get() = emptySequence()
}
