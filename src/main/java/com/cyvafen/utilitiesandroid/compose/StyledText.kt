/*
 * Shows HTML-formatted text in Compose by wrapping an AppCompatTextView, so tapped links can be
 * passed back to a Compose lambda. The factory builds and styles the view once. On recomposition,
 * update only resets the text, while colors, font, size and spacing stay as the factory set them.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.ui.InternalLinkMovementMethod
import com.cyvafen.utilitiesandroid.ui.OnLinkClickedListener

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = colorResource(id = R.color.tundora),
    linkTextColor: Color = colorResource(id = R.color.cyvafenMainShade5),
    fontSize: Float = 14f,
    lineSpacingMultiplier: Float = 1.2f,
    onLinkClick: (url: String) -> Unit = { },
) {
    AndroidView(
        factory = { context ->
            AppCompatTextView(context).apply {
                // The text goes through setLinkableHtmlText and trim both here and in update, so
                // the first render and later recompositions show the same content.
                setText(text.setLinkableHtmlText().trim())
                // The listener forwards each clicked URL to onLinkClick and returns true to the
                // movement method.
                movementMethod = InternalLinkMovementMethod(object : OnLinkClickedListener {
                    override fun onLinkClicked(url: String): Boolean {
                        onLinkClick(url)
                        return true
                    }
                })
                setTextColor(textColor.toArgb())
                setLinkTextColor(linkTextColor.toArgb())
                typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
                // The textSize setter reads the value as sp, so the default 14f gives 14 sp text.
                textSize = fontSize
                setLineSpacing(0f, lineSpacingMultiplier)
            }
        },
        modifier = modifier,
        update = {
            it.text = text.setLinkableHtmlText().trim()
        },
    )
}
