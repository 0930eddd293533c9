/*
 * Fixed sample State for previews. It holds three bundles in Left, Middle and Right positions, and
 * only the middle one has a stripe.
 */
package com.cyvafen.premiumprocess.vidasbundles

import com.cyvafen.premiumprocess.vidasbundles.lp.Bundle
import com.cyvafen.premiumprocess.vidasbundles.lp.BundleType
import com.cyvafen.premiumprocess.vidasbundles.lp.LivesBundles

/**
 * All three bundles have empty SKUs and no SKU detail is attached, so this data never goes through
 * the ViewModel's billing lookup.
 */
val previewData = State(
    liveBundles = LivesBundles(
        bundles = listOf(
            Bundle(
                title = "9.99",
                subtitle = "LIVES",
                stripe = "",
                type = BundleType.Left,
                sku = ""
            ), Bundle(
                title = "19.99",
                subtitle = "LIVES",
                stripe = "BEST SELLER",
                type = BundleType.Middle,
                sku = ""
            ), Bundle(
                title = "39.99",
                subtitle = "LIVES",
                stripe = "",
                type = BundleType.Right,
                sku = ""
            )
        ),
        image = "https://via.placeholder.com/150",
        legend = "Legend",
        showBundleDialog = true,
        color = "#0086D8"
    )
)
