/*
 * Draws a full-screen loading state for slideshows: a white Scaffold with an untitled top bar and
 * a progress indicator centered in the body.
 */
package com.cyvafen.slideshows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar

@Composable
fun SlideshowLoadingScreen() {
    // The bar gets an empty title, true and an empty lambda. The body box applies innerPadding so
    // the centered indicator sits below the top bar rather than under it.
    Scaffold(
        topBar = { BasicTopAppBar("", true) {} },
        containerColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // Same color resource as the list-item indicator, but larger at 48 dp.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(R.color.newCyvafenBlue)
            )
        }
    }
}
