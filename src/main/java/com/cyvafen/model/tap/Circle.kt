/*
 * Holds three size values as plain strings, with no parsing applied.
 */
package com.cyvafen.model.tap

data class Circle(
    val size1: String,
    val size2: String,
    val size3: String
)
