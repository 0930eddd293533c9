package com.cyvafen.gpt.saved.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.model.gpt.response.SavedMessage

/**
 * The saved replies grouped under their date headers, a divider after each reply; the placeholder
 * when nothing is saved.
 */
@Composable
fun SavedMessageList(
    modifier: Modifier = Modifier,
    list: Map<String, List<SavedMessage>>,
    onUiAction: (UiAction) -> Unit
) {
    if (list.values.all { it.isEmpty() }) {
        SavedMessagePlaceHolderItem(modifier)
        return
    }
    LazyColumn(modifier = modifier) {
        list.forEach { (date, messages) ->
            item { HeaderDateItem(date, Modifier.fillMaxWidth()) }
            messages.forEach { message ->
                item(key = message.messageId) { AiSavedMessageItem(message, onUiAction) }
                item(content = savedMessageListDivider)
            }
        }
    }
}

/** Preview sample: one date with two saved replies. */
val fakeListSavedMessages = mapOf(
    "11/12/2022" to listOf(
        SavedMessage(1, "", "2022-12-11", null, "Tummy time helps your baby build neck strength."),
        SavedMessage(2, "", "2022-12-11", null, "Reading aloud every day supports language.")
    )
)
