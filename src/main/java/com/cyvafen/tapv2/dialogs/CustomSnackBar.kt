package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The plan screen's snackbar: the message in white on the app's blue, as the entry sheets post
 * it after a baby track is saved.
 */
@Composable
fun CustomSnackBar(message: String) {
    Snackbar(
        modifier = Modifier.padding(16.dp),
        containerColor = colorResource(R.color.newCyvafenBlue),
    ) {
        Text(
            text = message,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W500).copy(color = Color.White)
        )
    }
}
