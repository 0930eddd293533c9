/*
 * Shows a labelled, multi-line comment input with a small limit note laid over the input's
 * bottom-right corner. The text is hoisted: the caller owns `comment`, receives each accepted edit
 * through `onCommentChange`, and must pass the new value back in as `comment` for typing to
 * appear. Edits that would exceed 125 characters never reach the caller, so the field keeps
 * showing the last accepted text.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The `modifier` is applied only to the outer column. The text field always fills the width the
 * column gives it.
 */
@Composable
fun CommentComponent(
    modifier: Modifier = Modifier,
    comment: String,
    onCommentChange: (String) -> Unit
) {
    // Stacks the label above the input box with an 8dp gap, aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.activity_detail_tell_us_more),
            style = Typography
                .proximaNovaWithWeight(14, FontWeight.W600)
                .copy(color = colorResource(color.tundora))
        )
        // The note below is a sibling of the field in a `Box`, so it overlaps the field instead of
        // following it. Because the field is declared first, the note is drawn on top of it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The field is at least 100dp tall and can grow taller as its content grows.
            OutlinedTextField(
                value = comment,
                onValueChange = {
                    // Input longer than 125 characters is ignored
                    if (it.length <= 125) {
                        // For example, a 124-character comment plus a 5-character paste gives 129
                        // characters. That edit is rejected whole, not cut down to 125. An edit
                        // that reaches exactly 125 characters is passed on.
                        onCommentChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 100.dp),
                textStyle = Typography
                    .proximaNovaWithWeight(14, FontWeight.W400)
                    .copy(
                        color = colorResource(color.gull_gray),
                        fontStyle = FontStyle.Italic
                    ),
                placeholder = {
                    Text(
                        text = stringResource(R.string.activity_detail_comment_hint),
                        style = Typography
                            .proximaNovaWithWeight(14, FontWeight.W400)
                            .copy(
                                color = colorResource(color.gull_gray),
                                fontStyle = FontStyle.Italic
                            )
                    )
                },
                shape = ShapeDefaults.ExtraSmall,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedIndicatorColor = colorResource(color.iron),
                    unfocusedIndicatorColor = colorResource(color.iron)
                )
            )
            // The padding keeps the note inside the field's bottom-end border.
            Text(
                text = stringResource(R.string.activity_detail_comment_max_chars),
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 6.dp)
                    .align(Alignment.BottomEnd),
                style = Typography
                    .proximaNovaWithWeight(10, FontWeight.W400)
                    .copy(color = colorResource(color.gull_gray))
            )
        }
    }
}
