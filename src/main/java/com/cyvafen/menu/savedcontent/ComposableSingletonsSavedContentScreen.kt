/*
 * Holds three composable lambdas as object-level values, so call sites reuse one instance each: a
 * bold title, a back-arrow icon and a centered loading spinner. Colors and strings are read from
 * resources whenever a lambda composes.
 */
package com.cyvafen.menu.savedcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal object ComposableSingletonsSavedContentScreen {
    /**
     * The text comes from the menu module's R, while the color and typography come from the
     * utilities package.
     */
    val lambda1: @Composable() () -> Unit = {
        Text(
            text = stringResource(com.cyvafen.menu.R.string.saved),
            color = colorResource(id = R.color.tundora),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700),
        )
    }
    /**
     * A null contentDescription leaves the icon unlabeled for accessibility services.
     */
    val lambda2: @Composable() () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = null,
            tint = colorResource(id = R.color.lochmara),
        )
    }
    /**
     * Has LazyItemScope as receiver, so it fits a lazy list item slot, with the spinner centered
     * in a full-width, 16 dp padded row.
     */
    val lambda3: @Composable() LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = colorResource(id = R.color.newCyvafenBlue))
        }
    }
}
