/*
 * Shows a modal Compose dialog with a fixed message from R.string.no_entries_for_range and one
 * accept button at the trailing edge. The dialog does not close itself: the caller controls
 * whether it stays shown, and the two callbacks report the user's choice.
 */
package com.cyvafen.utilitiesandroid.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun ErrorDialogPreview() {
    // onDismiss is omitted here, so it falls back to the same no-op lambda.
    ErrorDialogDialog(onAccept = {})
}

@Composable
fun ErrorDialogDialog(onAccept: () -> Unit, onDismiss: () -> Unit = onAccept) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The background comes before the padding, so the 16dp inset is painted white too.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.no_entries_for_range),
                style = Typography.proximaNovaWithWeight(20)
                    .copy(color = Color(Colors.backHalo))
            )
            // The full-width Box pushes the button to the end edge, which is the right side in
            // left-to-right layouts.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                TextButton(onClick = onAccept) {
                    Text(
                        text = stringResource(R.string.share_accept),
                        style = Typography.proximaNovaWithWeight(18)
                            .copy(color = Color(Colors.backHalo))
                    )
                }
            }
        }
    }
}
