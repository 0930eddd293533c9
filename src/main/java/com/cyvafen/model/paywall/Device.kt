/*
 * Closed set of device models; adding one extends every exhaustive when.
 */
package com.cyvafen.model.paywall

enum class Device {
    PIXEL_2,
    PIXEL_2_XL,

    SAMSUNG_S9_P
}
