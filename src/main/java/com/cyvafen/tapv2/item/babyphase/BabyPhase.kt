/*
 * Shows a card for one pregnancy phase: a shimmer while loading, nothing when not loading and no
 * phase is given, and otherwise the phase info, gestation progress, a born component and a share
 * icon. When a phase is shown, a coroutine downloads its image into fruitBitmap. The card's share
 * icon opens the share dialog only after that bitmap exists. The dialog builds a PrenatalPostView
 * from the bitmap and the phase's color, title and weeks, then hosts it through AndroidView. The
 * dialog's share icon captures that view into a bitmap, sends it to onUiAction as OnShareClick and
 * closes the dialog.
 */
package com.cyvafen.tapv2.item.babyphase

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.cyvafen.fakepreviewdata.fakeBabyPhaseData
import com.cyvafen.model.tap.BabyPhase
import com.cyvafen.tapv2.item.BabyWasBornComponent
import com.cyvafen.tapv2.item.babyphase.components.BabyPhaseShimmer
import com.cyvafen.tapv2.item.babyphase.components.GestationProgress
import com.cyvafen.tapv2.item.babyphase.components.PrenatalInfo
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import kotlinx.coroutines.launch

/**
 * isLoading takes priority over phase. When it is false and phase is null, nothing is composed.
 */
@Composable
fun BabyPhase(
    modifier: Modifier = Modifier,
    phase: BabyPhase?,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // Remembered across recompositions. It is set only by the card's share icon and cleared by
    // dismissal, the close icon, sharing, or a new image.
    var openShareDialog by remember { mutableStateOf(false) }
    // Stays null until a download succeeds, and it is reset to null for each new image. While it
    // is null, the card's share icon does nothing.
    var fruitBitmap by remember { mutableStateOf<Bitmap?>(null) }

    val context = LocalContext.current
    // Starts as null on every composition and is assigned only while the dialog content composes.
    // The post callback and the dialog's share click both reach the view through it.
    var prenatalPostView: MutableState<PrenatalPostView>? = null

    if (isLoading) {
        BabyPhaseShimmer()
    } else if (phase != null) {
        // Keyed on the image, so it is fetched again whenever phase brings a different image; the
        // old fetch is cancelled and a post of the old image closes.
        LaunchedEffect(key1 = phase.image, block = {
            fruitBitmap = null
            openShareDialog = false
            launch {
                val loader = ImageLoader(context)
                // Turning hardware bitmaps off keeps the decoded pixels in ordinary memory, so
                // they can be drawn into another view.
                val request = ImageRequest.Builder(context)
                    .data(phase.image)
                    .allowHardware(false)
                    .build()

                // Any result other than success ends the coroutine here and leaves fruitBitmap
                // null, so sharing stays unavailable for this image.
                val result = (loader.execute(request) as? SuccessResult)?.drawable ?: return@launch
                // Storing the bitmap in state triggers recomposition and enables the card's share
                // icon.
                fruitBitmap = (result as BitmapDrawable).bitmap
            }
        })

        if (openShareDialog) {
            // Turning off the platform default width lets the card span the screen, less its 16 dp
            // horizontal padding.
            Dialog(onDismissRequest = { openShareDialog = false },
                DialogProperties(usePlatformDefaultWidth = false)
            ) {
                Card(modifier = Modifier.padding(horizontal = 16.dp),
                    shape = ShapeDefaults.Small,
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // Vertical scrolling keeps the post and the share icon reachable when the
                    // dialog is taller than the screen.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center) {
                        Box {
                            // Rebuilt on each composition of the dialog content from the current
                            // bitmap and phase. phase.color must be a string that parseColor
                            // accepts, such as "#FFAA00", or parseColor throws
                            // IllegalArgumentException.
                            val prenatalPost = PrenatalPostView(
                                ctx = context,
                                fruitBitmap = fruitBitmap!!,
                                color = Color(android.graphics.Color.parseColor(phase.color)),
                                referenceSize = phase.title,
                                weeksPregnant = phase.pregnancyTimeWeeks
                            )
                            // remember keeps the first state object for as long as the dialog
                            // stays open. Its value starts as the view built here and is later set
                            // again from the post callback.
                            prenatalPostView = remember {
                                mutableStateOf(prenatalPost)
                            }
                            // The factory hands back the built view itself, so the view that is
                            // captured for sharing is the one laid out on screen.
                            AndroidView(factory = {
                                prenatalPost.apply {
                                    // Publish the view once it is attached so it can be captured for sharing
                                    post {
                                        prenatalPostView?.value = this
                                    }
                                }
                            }, modifier = Modifier.fillMaxWidth())
                            // The Box draws this image over the post. Because the width is filled,
                            // TopEnd alignment places the 25 dp icon in the top-right corner.
                            Image(painter = painterResource(id = com.cyvafen.todayplan.R.drawable.ic_close_lightgray),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 20.dp, end = 20.dp)
                                    .fillMaxWidth()
                                    .size(25.dp)
                                    .clickableOnce { openShareDialog = false },
                                alignment = Alignment.TopEnd)
                        }
                        Icon(painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_round_share),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .size(40.dp)
                                .clickableOnce {
                                    // Captures the view currently stored in prenatalPostView and
                                    // passes the resulting bitmap to the caller. The dialog is
                                    // closed afterwards, which removes the post from the screen.
                                    val bitmap = prenatalPostView?.value?.capture(prenatalPostView?.value!!)
                                    onUiAction(UiAction.OnShareClick(bitmap!!))
                                    openShareDialog = false
                                            },
                            tint = colorResource(id = R.color.cyvafenMainShade5))
                    }
                }
            }
        }
        // Laid out top to bottom: phase info, then the progress bar, then a row with the born
        // component and the share icon.
        Card(
            modifier = modifier,
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(Color.White),
            elevation = CardDefaults.cardElevation(6.dp)
        ) {
            PrenatalInfo(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
                babyPhase = phase
            )

            GestationProgress(
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .padding(horizontal = 16.dp),
                babyPhase = phase
            )
            Row(modifier = Modifier.padding(horizontal =16.dp, vertical = 18.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Passed isLoading = false because the loading case has already been handled by
                // the shimmer branch, which replaces this whole card.
                BabyWasBornComponent(
                    modifier = Modifier.weight(1f),
                    isLoading = false,
                    onUiAction = onUiAction
                )

                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_round_share),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clickableOnce {
                             // Tapping before the image has loaded, or after the download failed,
                             // leaves the dialog closed.
                             if (fruitBitmap != null) {
                                 openShareDialog = true
                             }
                        },
                    tint = colorResource(id = R.color.cyvafenMainShade5))
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BabyPhasePreview() {
    // Renders the loaded state with sample phase data and an action handler that does nothing.
    BabyPhase(
        modifier = Modifier.padding(horizontal = 16.dp),
        phase = fakeBabyPhaseData,
        isLoading = false,
        onUiAction = { }
    )
}
