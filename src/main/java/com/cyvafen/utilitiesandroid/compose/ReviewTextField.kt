/*
 * Renders a white, bordered, multi-line input for review text with a right-aligned hint line under
 * it. The field is controlled: it always shows the `review` argument and reports accepted edits
 * through `onTextChange`. The caller must keep the state and pass the new string back, or typing
 * never appears. Edits that would exceed 125 characters are dropped whole rather than cut short,
 * so the previous text stays.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

/**
 * The value is fixed at an empty string and the callback does nothing, so typing in the
 * interactive preview leaves the field empty.
 */
@Preview(showBackground = true)
@Composable
private fun ReviewTextFieldPreview() {
    ReviewTextField(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        review = "",
        onTextChange = {}
    )
}

@Composable
fun ReviewTextField(
    modifier: Modifier = Modifier,
    review: String,
    onTextChange: (String) -> Unit
) {
    // Padding is applied before background and border, so the white fill and the 5 dp rounded
    // outline sit inside an 8 dp margin added to whatever the caller's modifier already sets.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color.White)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.iron),
                shape = RoundedCornerShape(5.dp)
            ),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, pasting 10 characters into a 120-character review gives 130, so the
            // edit is discarded and 120 remain, while an edit reaching exactly 125 is accepted.
            TextField(
                value = review,
                onValueChange = { value ->
                    // Ignore edits beyond the 125-character limit
                    if (value.length <= 125) {
                        onTextChange(value)
                    }
                },
                modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
                textStyle = Typography
                    .proximaNovaWithWeight(12, FontWeight.W400).copy(
                        color = colorResource(id = R.color.rolling_stone)
                    ),
                placeholder = { Text(text = "") },
                shape = ShapeDefaults.ExtraSmall,
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White
                )
            )
            // The hint comes from a fixed string resource and does not count or show the current
            // length.
            Text(
                text = stringResource(id = R.string.article_max_characters),
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                textAlign = TextAlign.End,
                style = Typography
                    .proximaNovaWithWeight(10, FontWeight.W400).copy(
                        color = colorResource(id = R.color.gray),
                        fontStyle = FontStyle.Italic
                    )

            )
        }
    }
}
