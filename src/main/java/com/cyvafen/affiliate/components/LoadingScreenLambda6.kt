/*
 * Fills its column slot with a decorative drawable tinted gray at 10% alpha, giving a faint
 * backdrop behind the loading content.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.cyvafen.affiliate.R

internal class LoadingScreenLambda6 {
    @Composable
    operator fun ColumnScope.invoke() {
        // A null contentDescription makes accessibility services skip the image, and the tint
        // replaces the drawable's colours with near-transparent gray.
        Image(
            painter = painterResource(R.drawable.mothers_babies),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(Color.Gray.copy(alpha = 0.1f))
        )
    }
}
