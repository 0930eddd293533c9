/*
 * Pairs metric and imperial unit objects with symbol strings, which the extension code compares
 * against stored unit text.
 */
package com.cyvafen.babytracker.utils.enums

object UnitSystem {
    sealed class Metric(val symbol: String) {
        data object CM: Metric("cm")
        data object KG: Metric("kg")
        data object ML: Metric("ml")
    }

    sealed class Imperial(val symbol: String) {
        data object IN: Imperial("in")
        data object LB: Imperial("lb")
        data object OZ: Imperial("oz")
    }
}
