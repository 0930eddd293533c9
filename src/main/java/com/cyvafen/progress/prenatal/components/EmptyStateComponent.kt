/*
 * Draws a tab's empty state as an image, a larger bold title and a smaller message, stacked in the
 * middle of the screen. All three come from the record that tab.resources() returns, so the tab
 * alone decides the picture and the text.
 */
package com.cyvafen.progress.prenatal.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.progress.prenatal.TabType
import com.cyvafen.progress.prenatal.resources
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Draws the empty state for TabType.Completed. The remembered state is a read-only delegate with
 * no setter, so the tab never changes.
 */
@Composable
private fun EmptyStateComponentPreview() {
    val state by remember { mutableStateOf(TabType.Completed) }
    EmptyStateComponent(tab = state)
}

@Composable
fun EmptyStateComponent(
    tab: TabType
) {
    // Fills all the space it is given and centers its children on both axes, keeping 16 dp side
    // margins.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative. It
        // is 192 dp square with 32 dp of space above and below.
        Image(
            painter = painterResource(tab.resources().emptyStateImage),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .size(192.dp)
        )
        // The title uses size 20 at weight W700. Its 32 dp side padding adds to the column's 16
        // dp, so the text sits 48 dp from each edge.
        Text(
            text = stringResource(id = tab.resources().emptyStateTitle),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700),
            textAlign = TextAlign.Center,
        )
        // The message has the same padding as the title but uses size 12 at regular weight W400,
        // so it reads as secondary.
        Text(
            text = stringResource(id = tab.resources().emptyStateMessage),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
            textAlign = TextAlign.Center,
        )
    }
}
