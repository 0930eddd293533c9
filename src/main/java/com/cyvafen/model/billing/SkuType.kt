/*
 * Enumerates two product kinds, each carrying a fixed lowercase string value.
 */
package com.cyvafen.model.billing

enum class SkuType(val value: String) {
    INAPP("inapp"),
    SUBS("subs")
}
