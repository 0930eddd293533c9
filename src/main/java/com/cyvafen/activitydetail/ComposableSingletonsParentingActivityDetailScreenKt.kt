package com.cyvafen.activitydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Centered loading indicator shown as a list item.
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    androidx.compose.foundation.layout.Box(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // 36 dp spinner tinted with newCyvafenBlue; the enclosing box spans the full width, centres
        // it and adds 20 dp above and below.
        androidx.compose.material3.CircularProgressIndicator(
            modifier = androidx.compose.ui.Modifier.size(36.dp),
            color = androidx.compose.ui.res.colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue)

        )
    }
}
