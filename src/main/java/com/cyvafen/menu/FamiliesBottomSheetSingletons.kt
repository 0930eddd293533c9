package com.cyvafen.menu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R

// Shared composable lambdas used by the families bottom sheet
object `ComposableSingletons$FamiliesBottomSheetKt` {
    /**
     * Erase icon with null contentDescription, so screen readers skip it.
     */
    internal val `lambda-1`: @Composable (() -> Unit) = @Composable {
        Icon(painter = painterResource(id = R.drawable.erase_editing), contentDescription = null)
    }
}
