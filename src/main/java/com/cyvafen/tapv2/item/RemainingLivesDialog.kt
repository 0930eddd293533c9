package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Tells a freemium user how many of the plan's lives are left, opened from the lives counter of
 * the plan screen's header. Closing it, by its button or outside, calls [onDismiss].
 */
@Composable
fun RemainingLivesDialog(
    availableLives: Int,
    maxLives: Int,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { RemainingLives(modifier = Modifier.size(40.dp), amount = availableLives, onClick = onDismiss) },
        title = {
            Text(
                text = stringResource(R.string.tap_remaining_lives_title),
                style = Typography.proximaNovaWithWeight(18, FontWeight.W700)
            )
        },
        text = {
            Text(
                text = stringResource(R.string.tap_remaining_lives_message, availableLives, maxLives),
                style = Typography.proximaNovaWithWeight(16)
            )
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.accept)) }
        },
    )
}
