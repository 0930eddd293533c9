/*
 * Draws the round clear icon at 20dp as a decorative image with no content description; the invoke
 * operator lets composable code call MemberEmailInputClearIcon() as if it were a function.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

object MemberEmailInputClearIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_clear_round),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }
}
