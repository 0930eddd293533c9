/*
 * Builds Compose TextStyles on one private font family that bundles four fonts: regular, regular
 * italic, bold and semibold. Each helper turns an Int into a size in sp and sets a weight, and
 * proximaNovaItalic also sets an italic style. When text is drawn, Compose matches the weight and
 * style to one of the declared fonts.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R

object Typography {

    /**
     * Only Normal, Bold and SemiBold weights and one italic face are declared. Any other weight
     * requested from this family falls back to Compose's nearest-font matching.
     */
    private val proximaNova = FontFamily(
        Font(R.font.proxima_nova_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.proxima_nova_regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.proxima_nova_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.proxima_nova_semibold, FontWeight.SemiBold, FontStyle.Normal),
    )

    fun proximaNovaItalic(size: Int) = TextStyle(
        fontSize = size.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic,
        fontFamily = proximaNova,
    )

    fun proximaNovaBold(size: Int) = TextStyle(
        fontSize = size.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = proximaNova,
    )

    fun proximaNovaNormal(size: Int) = TextStyle(
        fontSize = size.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = proximaNova,
    )

    fun proximaNovaSemiBold(size: Int) = TextStyle(
        fontSize = size.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = proximaNova,
    )
    
    /**
     * ExtraBold has no matching font in proximaNova, so Compose picks one of the declared weights
     * instead.
     */
    fun proximaNovaExtraBold(size: Int) = TextStyle(
        fontSize = size.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = proximaNova,
    )

    /**
     * Uses the same family for any weight. For example, W700 gives the bold font, while W300 has
     * no font of its own.
     */
    fun proximaNovaWithWeight(size: Int, fontWeight: FontWeight = FontWeight.Normal) = TextStyle(
        fontSize = size.sp,
        fontWeight = fontWeight,
        fontFamily = proximaNova,
    )

    /**
     * Returns the shared private family, so callers can build their own TextStyle with it.
     */
    fun proximaNovaFontFamily() = proximaNova

}
