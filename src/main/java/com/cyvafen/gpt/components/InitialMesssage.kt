/*
 * Draws one suggested question as a clickable card whose fill and border depend on the selected
 * flag. Tapping the card sends its text and id to the caller as OnSelectSuggestedQuestionClick
 * through onUiAction. The card keeps no selection state of its own, so the highlight only moves
 * when the caller passes a new selected value. The preview builds a card from each pair supplied
 * by InitialMessageParameterProvider, using the fixed id 1.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.utilitiesandroid.R

@Preview(showBackground = true)
@Composable
fun InitialMessagePreview(
    @PreviewParameter(InitialMessageParameterProvider::class) previewData: Pair<String, Boolean>
) {
    InitialMessage(
        suggestionId = 1,
        suggestionMessage = previewData.first,
        selected = previewData.second,
        onUiAction = {}
    )
}

@Composable
fun InitialMessage(
    suggestionId: Int,
    suggestionMessage: String,
    selected: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // A selected card gets a faint tint: the shade colour at 10% alpha, composited over white,
    // gives an opaque, very light fill.
    val containerColor = if (selected) {
        colorResource(R.color.cyvafenMainShade5)
            .copy(alpha = 0.1f)
            .compositeOver(Color.White)
    } else {
        Color.White
    }
    // Both branches draw a 1dp stroke. A selected card's stroke is transparent, leaving only the
    // tint, while an unselected card gets a faint edge of the shade at 20% alpha over white.
    val border = if (selected) {
        BorderStroke(
            width = 1.dp,
            color = Color.Transparent
        )
    } else {
        BorderStroke(
            width = 1.dp,
            color = colorResource(R.color.cyvafenMainShade5)
                .copy(alpha = 0.2f)
                .compositeOver(Color.White)
        )
    }

    Card(
        onClick = {
            onUiAction(
                UiAction.OnSelectSuggestedQuestionClick(
                    suggestedQuestionMessage = suggestionMessage,
                    suggestedQuestionId = suggestionId
                )
            )
        },
        modifier = Modifier.padding(bottom = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
        ),
        border = border,
    ) {
        Text(
            suggestionMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorResource(R.color.cyvafenMainShade5)
        )
    }
}
