/*
 * Composable that draws the back-arrow drawable tinted newCyvafenBlue. Its contentDescription is
 * null, so accessibility services treat the icon as decorative.
 */
package com.cyvafen.menu.invitemember

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue
import com.cyvafen.utilitiesandroid.R.drawable.ic_arrow_back_black_24dp

@Composable
internal fun AddMemberBackIcon() {
    Icon(
        painter = painterResource(id = ic_arrow_back_black_24dp),
        contentDescription = null,
        tint = colorResource(id = newCyvafenBlue)
    )
}
