/*
 * Shows a header image loaded by Coil from a URL, with an icon button laid over it; isLeftAligned
 * puts both in the top-start or top-end corner. Tapping the button sends
 * PremiumProcessUiActions.DismissClick through onUiAction, whose default does nothing, so callers
 * and previews can leave it out. The two previews show each alignment with an empty url.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions

@Preview
@Composable
private fun ImageHeaderPreview() {
    ImageHeader(modifier = Modifier.fillMaxWidth(), isLeftAligned = false, url = "")
}

@Preview
@Composable
private fun ImageHeaderLeftPreview() {
    ImageHeader(modifier = Modifier.fillMaxWidth().background(Color.White), isLeftAligned = true, url = "")
}

@Composable
fun ImageHeader(
    modifier: Modifier = Modifier,
    isLeftAligned: Boolean = true,
    url: String,
    onUiAction: (PremiumProcessUiActions) -> Unit = {}
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // FillWidth scales the image to the full width, so its height follows the image's aspect
        // ratio. Crossfade fades the image in once it has loaded, and a null contentDescription
        // keeps it out of accessibility services.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(
                    if (isLeftAligned) Alignment.TopStart else Alignment.TopEnd
                )
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            contentScale = ContentScale.FillWidth,
            filterQuality = FilterQuality.High,
        )
        // The button is declared after the image, so it is drawn on top of it in the same corner,
        // inset 10dp and 24dp square. Color.Unspecified as the content color reaches the Icon as
        // its tint, which leaves the drawable's own colors untouched.
        IconButton(
            onClick = { onUiAction.invoke(PremiumProcessUiActions.DismissClick) },
            modifier =
                Modifier
                    .align(if (isLeftAligned) Alignment.TopStart else Alignment.TopEnd)
                    .padding(10.dp)
                    .size(24.dp),
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = Color.Unspecified
            )
        ) {
            // fillMaxSize makes the icon fill the whole 24dp button.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
