/*
 * Builds Compose text styles in one Proxima Nova family made from four bundled font files, with
 * the size given as an integer in sp. All helpers share the private family, and
 * proximaNovaWithWeight picks a helper by weight.
 */
package com.cyvafen.catalog.v2.masterclasses

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cyvafen.catalog.R

object Typography {
    /**
     * Each font is registered for one weight and style pair: Normal, Normal Italic, Bold and
     * SemiBold.
     */
    private val proximaNova = FontFamily(
        Font(R.font.proxima_nova_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.proxima_nova_regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.proxima_nova_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.proxima_nova_semibold, FontWeight.SemiBold, FontStyle.Normal)
    )

    fun proximaNovaItalic(fontSize: Int): TextStyle = TextStyle(
        fontSize = fontSize.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic,
        fontFamily = proximaNova
    )

    fun proximaNovaBold(fontSize: Int): TextStyle =
        TextStyle(fontSize = fontSize.sp, fontWeight = FontWeight.Bold, fontFamily = proximaNova)

    fun proximaNovaNormal(fontSize: Int): TextStyle =
        TextStyle(fontSize = fontSize.sp, fontWeight = FontWeight.Normal, fontFamily = proximaNova)

    /**
     * Only Bold and Normal map to their own helpers. Any other weight, SemiBold included, falls
     * back to the Normal style, so this method never yields SemiBold.
     */
    fun proximaNovaWithWeight(fontSize: Int, fontWeight: FontWeight): TextStyle = when (fontWeight) {
        FontWeight.Bold -> proximaNovaBold(fontSize)
        FontWeight.Normal -> proximaNovaNormal(fontSize)
        else -> proximaNovaNormal(fontSize)
    }
}
