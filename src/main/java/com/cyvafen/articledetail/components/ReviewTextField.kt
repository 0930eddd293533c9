/*
 * Renders a white outlined text box for writing a review, with a small italic gray hint line below
 * it. The caller owns the text: it passes the current review in and gets each accepted edit
 * through onTextChange. The field shows only what the caller stores back, and edits that would
 * push the text past 125 characters never reach the caller.
 */
package com.cyvafen.articledetail.components

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.R.string
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun ReviewTextField(
    modifier: Modifier = Modifier,
    review: String,
    onTextChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val defaultStringStyle = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400)
        // The entered text uses the same rolling_stone color as the border, so both change
        // together if that resource changes.
        val textStyle = defaultStringStyle.copy(color = colorResource(id = color.rolling_stone))
        // The focused and unfocused indicator colors are identical, so the outline does not change
        // color when the field gains focus.
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedIndicatorColor = colorResource(id = color.rolling_stone),
            unfocusedIndicatorColor = colorResource(id = color.rolling_stone)
        )

        // fillMaxWidth with only a minimum height of 100 dp lets the box grow taller as the text
        // wraps instead of scrolling inside a fixed height.
        OutlinedTextField(
            value = review,
            onValueChange = { reviewUpdated ->
                // Reviews are capped at 125 characters
                if (reviewUpdated.length <= 125) {
                    // A rejected edit skips this call, so the field keeps showing the previous
                    // review. For example, pasting text that would make 130 characters drops the
                    // whole paste rather than keeping the first 125.
                    onTextChange(reviewUpdated)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp),
            textStyle = textStyle,
            placeholder = {
                Text(text = stringResource(id = string.article_review_placeholder))
            },
            shape = ShapeDefaults.ExtraSmall,
            colors = colors,
        )

        // This hint is a fixed string resource and does not count the characters already typed.
        Text(
            text = stringResource(id = string.article_max_characters),
            modifier = Modifier.padding(top = 8.dp),
            style = Typography.proximaNovaWithWeight(size = 10, fontWeight = FontWeight.W400).copy(
                color = colorResource(
                    id = color.gray
                ),
                fontStyle = FontStyle.Italic
            )
        )
    }
}
