/*
 * Shows a legal text in a fully expanded modal sheet. The HTML is read from the app's assets once
 * per file name, and the sheet shows a bold title over the text rendered from that HTML. Dismissal
 * is left to the caller: the sheet only reports it through onDismiss.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

/**
 * A legal text (privacy policy, terms and conditions) in a bottom sheet: the title, then the HTML
 * file of the app's assets named [assetFileName].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalTextBottomSheet(
    title: String,
    assetFileName: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on assetFileName, so the asset is read synchronously on first composition and read
    // again only when the name changes. AssetManager.open throws IOException when no asset has
    // that name.
    val html = remember(assetFileName) {
        context.assets.open(assetFileName).bufferedReader().use { it.readText() }
    }
    // skipPartiallyExpanded opens the sheet at full height. A swipe down or a tap outside calls
    // onDismiss, and the caller must then stop composing this sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // verticalScroll comes before padding, so the padding scrolls along with the text and long
        // documents can be read to the end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp)
        ) {
            Text(
                text = title,
                color = colorResource(R.color.tundora),
                style = Typography.proximaNovaBold(size = 18),
            )
            // The HTML is parsed again on each recomposition; only the raw string is remembered.
            Text(
                text = AnnotatedString.fromHtml(html),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(R.color.tundora),
            )
        }
    }
}
