/*
 * Shows a long Android toast built from the composition's current context; it draws nothing into
 * the layout.
 */
package com.cyvafen.babytracker.presentation.ui.components

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun ToastMessagePreview() {
    ToastMessage(message = "Toast message")
}

@Composable
fun ToastMessage(message: String) {
    // This call runs each time the function is composed, so every recomposition shows the message
    // again.
    Toast.makeText(LocalContext.current, message, Toast.LENGTH_LONG).show()
}
