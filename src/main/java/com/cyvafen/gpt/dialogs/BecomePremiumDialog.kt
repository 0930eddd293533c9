/*
 * Shows a premium upsell dialog in Jetpack Compose and reports user choices through two callbacks.
 * About one second after the dialog enters composition, it sends UiAction.OpenPremiumModal through
 * onUiAction. The action button sends UiAction.OnOpenPPClick. The close icon and the skip text
 * both call dismiss. The layout is a Surface around a Box that stacks a background image, a
 * top-end close button and a column holding the title, artwork, subtitle, action button and skip
 * link.
 */
package com.cyvafen.gpt.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.todayplan.R.drawable
import com.cyvafen.todayplan.R.string
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The preview passes no-op lambdas, so it renders without a host handling actions or dismissal.
 */
@Preview
@Composable
fun BecomePremiumDialogPreview() {
    BecomePremiumDialog(dismiss = {}, onUiAction = {})
}

/**
 * dismiss defaults to a no-op, so a caller that omits it gets a close icon and skip link that do
 * nothing. onUiAction has no default and must be supplied.
 */
@Composable
fun BecomePremiumDialog(dismiss: () -> Unit = {}, onUiAction: (UiAction) -> Unit) {
    // This scope is cancelled when the dialog leaves composition, which also cancels the delayed
    // job launched below.
    val scope = rememberCoroutineScope()

    // Keying on Unit runs the effect once per entry into composition; later recompositions do not
    // restart it.
    LaunchedEffect(key1 = Unit) {
        scope.launch {
            // If the dialog is removed before one second passes, the coroutine is cancelled here
            // and OpenPremiumModal is never sent.
            delay(1.seconds)
            onUiAction(UiAction.OpenPremiumModal)
        }
    }

    // The 24dp padding comes before the size modifiers, so it forms an outer margin the surface
    // colour does not cover. Max intrinsic height and width size the surface to its content
    // instead of the whole available space.
    Surface(
        modifier = Modifier
            .padding(24.dp)
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max),
        shape = ShapeDefaults.ExtraSmall,
        color = colorResource(id = color.cyvafenMainShade5),
    ) {

        // Box draws its children in declaration order, so the close button sits above the
        // background and the column is drawn last.
        Box {

            // This is a decorative background, so it has no content description. With fillMaxSize
            // it spans the intrinsically sized box, and FillWidth scales it to that width.
            Image(
                painter = painterResource(id = drawable.become_premium_dialog_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )

            // The close button is pinned to the top-end corner over the background and calls the
            // same dismiss callback as the skip link.
            IconButton(
                onClick = dismiss,
                modifier = Modifier.align(Alignment.TopEnd),
                content = {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            )

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // align overrides the column's Start alignment, which centres the title block
                // horizontally.
                Text(
                    text = stringResource(id = string.chat_gpt_premium_dialog_title),
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(18, FontWeight.W700)
                )

                Image(
                    painter = painterResource(id = drawable.unlock_chat_premium),
                    contentDescription = null,
                    modifier = Modifier
                        .size(190.dp)
                        .align(Alignment.CenterHorizontally)
                )


                // The subtitle has no align modifier, so the block follows Start alignment, while
                // TextAlign.Center centres its lines within its own width.
                Text(
                    text = stringResource(id = string.chat_gpt_premium_dialog_subtitle),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W600)
                )

                // Clicking only emits OnOpenPPClick; the dialog does not dismiss itself, so
                // closing it is left to whoever handles the action.
                Button(
                    onClick = {
                        onUiAction(UiAction.OnOpenPPClick)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    shape = ShapeDefaults.Small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = color.apple),
                        contentColor = Color.White
                    ),
                    content = {
                        Text(
                            text = stringResource(id = string.chat_gpt_premium_dialog_action),
                            fontFamily = Typography.proximaNovaBold(16).fontFamily,
                            fontWeight = FontWeight.W700,
                            fontSize = 16.sp
                        )
                    }
                )

                // The explicit colour, size, weight and font family override the style, which here
                // only contributes the underline. fillMaxWidth makes the whole row tappable.
                Text(
                    text = stringResource(id = string.chat_gpt_premium_dialog_skip_button),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .clickable {
                            dismiss()
                        },
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = Typography.proximaNovaBold(16).fontFamily,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        textDecoration = TextDecoration.Underline
                    )
                )

            }
        }
    }
}
