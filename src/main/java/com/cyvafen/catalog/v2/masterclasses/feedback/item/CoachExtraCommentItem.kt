/*
 * Renders a free-text feedback question as a label, an outlined text field bound to caller-owned
 * state, and a fixed hint line underneath. The caller owns the MutableState, and each edit writes
 * the new text into it before reporting the same string through the callback. The preview supplies
 * remembered empty state so the item can be shown alone.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun CoachExtraCommentItemPreview() {
    // remember keeps this state across preview recompositions; without it every recomposition
    // would reset the text to empty.
    val comment = remember { mutableStateOf("") }
    CoachExtraCommentItem(
        commentState = comment,
        question = stringResource(R.string.catalog_coach_feedback_anything_else_question)
    ) { } // Pass a lambda function as a placeholder
}

/**
 * commentState is both the displayed value and the write target, so the caller must keep it alive
 * across recompositions; onCommentChanged receives exactly the string just stored.
 */
@Composable
fun CoachExtraCommentItem(
    commentState: MutableState<String>,
    question: String,
    onCommentChanged: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = question,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 16.dp, end = 2.dp, bottom = 0.dp),
            textAlign = TextAlign.Start,
            color = colorResource(id = color.tundora),
            style = Typography.proximaNovaNormal(16)
        )

        // The field is controlled: it shows only commentState.value, so typed characters appear
        // only because onValueChange stores them first. Padding comes before background, so the
        // white fill covers the field but not its 2dp margins, and the transparent containers let
        // that white show through.
        OutlinedTextField(
            value = commentState.value,
            onValueChange = { newComment ->
                commentState.value = newComment
                onCommentChanged(newComment)
            },
            modifier = Modifier
                .padding(start = 2.dp, top = 8.dp, end = 2.dp)
                .background(Color.White)
                .height(70.dp)
                .fillMaxWidth(),
            placeholder = { Text(text = "") },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorResource(id = color.rolling_stone),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colorResource(id = color.rolling_stone),
                focusedBorderColor = colorResource(id = color.casper),
                unfocusedBorderColor = colorResource(id = color.casper)
            )
        )

        // This hint comes from a string resource and is drawn whatever the field contains.
        Text(
            text = stringResource(R.string.catalog_max_characters),
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            textAlign = TextAlign.Start,
            color = colorResource(id = color.gull_gray),
            style = Typography.proximaNovaItalic(12)
        )
    }
}
