/*
 * Holds a single composable lambda that draws the clear icon at 20dp. The icon has no content
 * description, so accessibility services do not announce it.
 */
package com.cyvafen.auth.forgotpassword.restore.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Suppress("ClassNaming")
object ComposableSingletonsPasswordFieldKt {
    @Suppress("FunctionNaming", "ObjectPropertyNaming")
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_clear_round),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
