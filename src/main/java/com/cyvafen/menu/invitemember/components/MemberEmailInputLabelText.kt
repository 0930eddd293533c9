/*
 * Shows the localized invite email label in the normal Typography style at size 14; the explicit
 * 14sp fontSize matches that size, and the invoke operator lets composable code call the object
 * like a function.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.compose.Typography

object MemberEmailInputLabelText {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.invite_email),
            fontSize = 14.sp,
            style = Typography.proximaNovaNormal(size = 14)
        )
    }
}
