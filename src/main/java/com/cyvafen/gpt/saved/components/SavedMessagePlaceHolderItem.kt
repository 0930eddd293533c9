/*
 * Shows an empty-state screen: a 192.dp illustration above a bold black title and a grey
 * explanatory line, stacked in one column that fills whatever area the caller gives it. It takes
 * no data and reports no events, so showing it only needs a call. The image and all text come from
 * resources, so changes to the wording belong there. A preview function renders it with the
 * default modifier.
 */
package com.cyvafen.gpt.saved.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller's modifier is extended with fillMaxSize, so the column always takes all the space it
 * is offered. A caller that passes a size limit shrinks that area, and the content stays centred
 * inside it.
 */
@Composable
fun SavedMessagePlaceHolderItem(modifier: Modifier = Modifier) {
    // Center arrangement plus horizontal centring keeps the three children grouped in the middle
    // of the area instead of pinned to the top. Both texts also fill the width with
    // TextAlign.Center, so wrapped lines stay centred too.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Image(
                painter = painterResource(R.drawable.no_saved_message),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
                    .size(192.dp)
                    .fillMaxWidth()
            )

            Text(
                text = stringResource(R.string.chat_gpt_no_saved_messages_subtitle),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaBold(24)
            )

            Text(
                text = stringResource(R.string.chat_gpt_no_saved_messages_msg),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                color = colorResource(id = UtilitiesR.color.neutral_dark_gray),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaNormal(16)
            )
        }
    )
}

/**
 * showBackground gives the preview a plain backdrop, so the black title and the grey body text are
 * visible in the design tool.
 */
@Preview(showBackground = true)
@Composable
fun SavedMessagePlaceHolderPreview() {
    SavedMessagePlaceHolderItem()
}
