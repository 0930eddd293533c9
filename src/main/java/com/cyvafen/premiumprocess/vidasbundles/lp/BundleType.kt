/*
 * A closed set of the three positions a bundle can take.
 */
package com.cyvafen.premiumprocess.vidasbundles.lp

sealed interface BundleType {
    data object Left : BundleType
    data object Right : BundleType
    data object Middle : BundleType
}
