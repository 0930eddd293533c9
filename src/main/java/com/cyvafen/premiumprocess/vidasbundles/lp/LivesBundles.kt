/*
 * A list of bundle offers plus fields shared by the whole screen.
 */
package com.cyvafen.premiumprocess.vidasbundles.lp

data class LivesBundles(
    val bundles: List<Bundle>,
    val image: String,
    val legend: String,
    val showBundleDialog: Boolean,
    val color: String,
) {
    /**
     * Keeps the list order and any duplicates; an empty list gives an empty list.
     */
    fun getAllSkus(): List<String> = bundles.map { it.sku }
}
