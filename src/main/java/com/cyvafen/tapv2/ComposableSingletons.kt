package com.cyvafen.tapv2

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.cyvafen.tapv2.dialogs.CustomSnackBar

/**
 * The lambda lives in an object, so one instance is created and shared.
 */
object ComposableSingletons {
    // Snackbar content used by the tap screen's snackbar host.
    internal val lambda1: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        CustomSnackBar(data.visuals.message)
    }
}
