package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.ddesign.OfferSizeConfig
import com.cyvafen.premiumprocess.ddesign.premiumPlans
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Offer

@Composable
@Preview(showBackground = true)
private fun VerticalOneCardPreview() {
    // The previews all render premiumPlans[1] at different offersSize values. The cast throws if
    // that element is not an Offer.
    OfferCardVerticalItem(offer = (premiumPlans[1] as Offer), offersSize = 1, onUiAction = {})
}

@Composable
@Preview(showBackground = true)
private fun VerticalTwoCardPreview() {
    OfferCardVerticalItem(offer = premiumPlans[1] as Offer, offersSize = 2, onUiAction = {})
}

@Composable
@Preview(showBackground = true)
private fun VerticalThreeCardPreview() {
    OfferCardVerticalItem(offer = premiumPlans[1] as Offer, offersSize = 3, onUiAction = {})
}

/**
 * Renders one offer sized for a row of offersSize cards. A tap anywhere on the card sends
 * PurchaseSku with this offer's sku and source.
 */
@Composable
fun OfferCardVerticalItem(
    offersSize: Int,
    offer: Offer,
    modifier: Modifier = Modifier,
    onUiAction: (PremiumProcessUiActions) -> Unit
) {

    // -----------------------------
    // Determina configuración según número de ofertas
    // -----------------------------
    val config = when (offersSize) { // Decidir valores según número de tarjetas
        // Sizes shrink as more cards share the row. One card gives a 24sp banner font, a 70dp box
        // and a 32dp banner.
        1 -> OfferSizeConfig(
            offerSize = 24.sp,
            titleSize = 16.sp,
            dividedBySize = 12.sp,
            boxHeight = 70.dp,
            bannerHeight = 32.dp
        )
        // With two cards the banner font is 20sp, the box is 60dp and the banner is 25dp.
        2 -> OfferSizeConfig(
            offerSize = 20.sp,
            titleSize = 14.sp,
            dividedBySize = 10.sp,
            boxHeight = 60.dp,
            bannerHeight = 25.dp
        )
        // With three cards the banner font is 18sp, the box is 45dp and the banner is 20dp. Any
        // other count, including 0, negatives and 4 or more, uses the else branch.
        3 -> OfferSizeConfig(
            offerSize = 18.sp,
            titleSize = 12.sp,
            dividedBySize = 8.sp,
            boxHeight = 45.dp,
            bannerHeight = 20.dp
        )
        else -> OfferSizeConfig( // Valores por defecto para cualquier otro número de ofertas
            offerSize = 12.sp,
            titleSize = 10.sp,
            dividedBySize = 8.sp,
            boxHeight = 40.dp,
            bannerHeight = 16.dp
        )
    }

    // The literal string "null" is treated like a missing title, so a title that arrives as that
    // text shows no banner.
    val discountTitle =
        offer.discount?.title
            ?.takeIf { it != "null" }

    // This drives both whether the banner exists and the column arrangement. With the banner the
    // content sits at the top, without it the content is centered.
    val discountBannerIsVisible = discountTitle != null
    // baseColor falls back to Colors.apple. It is shared by the ripple, the border, the banner
    // background and the price text, so changing it recolors all four.
    val baseColor = Color(offer.baseVerticalColor ?: Colors.apple)
    // -----------------------------
    // Card contenedor principal
    // -----------------------------
    Card(
        modifier = modifier
            .wrapContentHeight() // No fijamos altura, se adapta al contenido
            .clickable(
                interactionSource = remember { MutableInteractionSource() }, // Fuente de click
                indication = ripple(
                    color = baseColor
                ),
                onClick = { onUiAction(PremiumProcessUiActions.PurchaseSku(offer.sku, offer.source)) }) // Acción al presionar
        ,
        shape = ShapeDefaults.ExtraSmall, // Borde redondeado extra pequeño
        colors = CardDefaults
            .cardColors(
                containerColor = (offer.containerVerticalBackgroundColor?.let { Color(it.toInt()) }
                    ?: Color.White)
            ), // Color de fondo de la tarjeta
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp), // Sombra
        border = BorderStroke(
            width = 1.dp,
            color = baseColor
        ) // Borde de 1dp con el color base
    ) {

        // -----------------------------
        // Contenedor interno de elementos
        // -----------------------------
        Column(
            modifier = Modifier.fillMaxWidth(), // Ocupa todo el ancho
            verticalArrangement = if (discountBannerIsVisible) Arrangement.Top // Arriba si el banner es visible
            else Arrangement.Center, // Centrar verticalmente si no hay discountTitle
            horizontalAlignment = Alignment.CenterHorizontally // Centrar horizontalmente todos los elementos internos
        ) {

            // -----------------------------
            // Banner de discountTitle promocional
            // -----------------------------
            if (discountBannerIsVisible) {
                // The banner's background is baseColor composited over white. A translucent base
                // color therefore appears blended with white rather than with the card's container
                // color.
                Text(
                    text = offer.discount!!.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(config.bannerHeight) // Altura según configuración
                        .background(
                            baseColor.compositeOver(Color.White)
                        )// Color de fondo
                        .padding(
                            when (offersSize) {
                                // Banner padding follows the same steps: 6dp, 4dp and 2dp for one
                                // to three cards, and 0dp otherwise. It sits inside the fixed
                                // bannerHeight, so larger padding leaves less room for the text.
                                1 -> 6.dp
                                2 -> 4.dp
                                3 -> 2.dp
                                else -> 0.dp
                            }
                        ),
                    color = Color.White,
                    fontSize = config.offerSize, // Tamaño de fuente según configuración
                    fontWeight = FontWeight.W600, // Peso de fuente
                    textAlign = TextAlign.Center // Alineación centrada
                )
            }

            // -----------------------------
            // Caja interna para el título, el precio y "divided by"
            // -----------------------------
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(config.boxHeight), // Altura según configuración
                horizontalArrangement = Arrangement.SpaceEvenly, // Espaciado uniforme entre elementos
                verticalAlignment = Alignment.CenterVertically // Centrado vertical
            ) {
                // The title color falls back to Colors.charlestonGreen when the offer has no
                // vertical title color.
                Text(
                    text = offer.title, // Contenido del título
                    color = Color(offer.titleVerticalColor?.toInt() ?: Colors.charlestonGreen),
                    fontSize = config.titleSize, // Tamaño de fuente según configuración
                    fontWeight = FontWeight.W700, // Peso de fuente
                    textAlign = TextAlign.Center // Alineación centrada
                )

                // -----------------------------
                // Columna para el precio y "divided by"
                // -----------------------------
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = when (offersSize) {
                                // Vertical padding on the price column applies only for one or two
                                // cards. Three or more cards get none, which keeps the content
                                // within the smaller boxHeight.
                                1 -> 4.dp
                                2 -> 2.dp
                                else -> 0.dp
                            }
                        ),
                    verticalArrangement = Arrangement.Top, // Elementos apilados arriba
                    horizontalAlignment = Alignment.CenterHorizontally // Centrar horizontalmente
                ) {

                    // Precio
                    Text(
                        text = offer.productDetail?.price?.trim() ?: "",
                        color = baseColor,
                        fontSize = config.titleSize, // Tamaño de fuente según configuración
                        fontWeight = FontWeight.W700, // Peso de fuente
                        textAlign = TextAlign.Center // Alineación centrada
                    )

                    // Leyenda "divided by"
                    offer.dividedPrice?.takeIf { offer.showDividedPrice }?.let { dividedPrice ->
                        Text(
                            text = stringResource(R.string.pp_divided_by_suffix, dividedPrice),
                            modifier = Modifier.padding(1.dp), // Espaciado alrededor
                            color = Color(Colors.gullGray),
                            fontSize = config.dividedBySize, // Tamaño de fuente según configuración
                            fontWeight = FontWeight.W400, // Peso de fuente
                            textAlign = TextAlign.Center // Alineación centrada
                        )
                    }
                }
            }
        }
    }
}
