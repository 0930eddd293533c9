package com.cyvafen.premiumprocess.vidasbundles

import com.cyvafen.premiumprocess.vidasbundles.lp.Bundle
import com.cyvafen.premiumprocess.vidasbundles.lp.BundleType
import com.cyvafen.premiumprocess.vidasbundles.lp.LivesBundles

/**
 * Sample state for previews, with one bundle per BundleType. The skus are empty and no skuDetail
 * is set, so no store price is shown.
 */
val previewData = State(
    liveBundles = LivesBundles(
        bundles = listOf(
            Bundle(
                price = "9.99",
                currency = "LIVES",
                tag = "",
                bundleType = BundleType.Left,
                sku = ""
            ), Bundle(
                price = "19.99",
                currency = "LIVES",
                tag = "BEST SELLER",
                bundleType = BundleType.Middle,
                sku = ""
            ), Bundle(
                price = "39.99",
                currency = "LIVES",
                tag = "",
                bundleType = BundleType.Right,
                sku = ""
            )
        ),
        imageUrl = "https://via.placeholder.com/150",
        tag = "Legend",
        showBundleDialog = true,
        backgroundColor = "#0086D8"
    )
)
