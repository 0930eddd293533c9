/*
 * Shows an indeterminate circular spinner in the middle of all the available space, tinted with an
 * app color resource.
 */
package com.cyvafen.reminders.reminderv2.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.cyvafen.utilitiesandroid.R.color

@Composable
internal fun LoadingIndicator() {
    // fillMaxSize followed by wrapContentSize shrinks the box to the spinner's own size and
    // centers it, so TopStart places the spinner within a box of the same size.
    Box(
        Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(
            color = colorResource(color.newCyvafenBlue),
        )
    }
}
