/*
 * Draws the back-arrow drawable tinted with the lochmara colour resource.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.cyvafen.utilitiesandroid.R

@Composable
fun BackIcon() {
    // The null contentDescription leaves this icon unlabelled for screen readers.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
        contentDescription = null,
        tint = colorResource(id = R.color.lochmara)
    )
}
