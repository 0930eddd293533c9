/*
 * Shows the assistant's summary text with a text button below it that calls onAnaChat when
 * pressed. The button's body is the shared row lambda: a label, a 5dp gap and a 25dp arrow. It
 * keeps no state, since the caller supplies both the text and the click handler.
 */
package com.cyvafen.catalog.v2.searchResult.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.compose.Typography

// Content of the "talk to Ana" text button: label followed by an arrow icon.
internal val talkToAnaButtonContent: @Composable RowScope.() -> Unit = {
    Text(
            text = stringResource(R.string.catalog_talk_to_ana),
            style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W700),
    )
    Spacer(modifier = Modifier.width(5.dp))
    Icon(painter = painterResource(id = drawable.ic_arrow_blue), contentDescription = null, modifier = Modifier.size(25.dp))
}

/**
 * The assistant's summary of the search results, with a button that opens a chat with it.
 */
@Composable
fun AnaAISummary(
    modifier: Modifier = Modifier,
    summary: String,
    onAnaChat: () -> Unit,
) {
    // The caller's modifier goes only on this outer column, so any padding or size passed in wraps
    // both the summary and the button.
    Column(modifier = modifier) {
        // The summary string is shown exactly as given, at 16sp and weight 400.
        Text(
            text = summary,
            style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W400),
        )
        // TextButton's content parameter has RowScope as its receiver, so the shared lambda plugs
        // in directly and lays out its label and arrow in a row.
        TextButton(onClick = onAnaChat, content = talkToAnaButtonContent)
    }
}
