/*
 * Shows an empty-search-result block: a centered bold title, an italic gray explanatory line and
 * an underlined text button, stacked top-down with fixed gaps. The component holds no state, and
 * all strings and the click handler come from the caller.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Sample strings and a no-op click let the layout be checked in the IDE preview without any screen
 * state.
 */
@Preview(showBackground = true)
@Composable
private fun NoResultsFoundPreview() {
    NoResultsFound(
        text = "No results found",
        subtext = "We couldn't find a match. You can add a custom food.",
        textButtonText = "Add food",
        onTextButtonClick = {}
    )
}

@Composable
fun NoResultsFound(
    modifier: Modifier = Modifier,
    text: String,
    subtext: String,
    textButtonText: String,
    onTextButtonClick: () -> Unit
) {
    // fillMaxWidth is appended to the caller's modifier, so centering happens across the full
    // available width, not just the widest child.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The gaps are 16dp above the title, 16dp before the subtext and 24dp before the button,
        // which adds up to 56dp of fixed spacing.
        Spacer(Modifier.height(16.dp))
        Text(
            text = text,
            color = colorResource(id = R.color.tundora),
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
        )
        Spacer(Modifier.height(16.dp))
        // The 45dp side padding makes long subtext wrap inside a narrower centered column.
        Text(
            text = subtext,
            modifier = Modifier.padding(horizontal = 45.dp),
            color = colorResource(id = R.color.gull_gray),
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
        )
        Spacer(Modifier.height(24.dp))
        // The click goes straight to the caller's lambda, and contentColor supplies the label
        // color because the inner Text sets none.
        TextButton(
            onClick = onTextButtonClick,
            colors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(id = R.color.newCyvafenBlue)
            )
        ) {
            Text(
                text = textButtonText,
                textDecoration = TextDecoration.Underline,
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
            )
        }
    }
}
