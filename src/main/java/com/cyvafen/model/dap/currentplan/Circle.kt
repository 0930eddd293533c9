/*
 * Holds three size values, all kept as strings.
 */
package com.cyvafen.model.dap.currentplan

data class Circle(
    val size1: String,
    val size2: String,
    val size3: String
)
