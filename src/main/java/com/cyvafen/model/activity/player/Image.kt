/*
 * Three mutable, nullable strings with no defaults, so every constructor call must pass all three.
 */
package com.cyvafen.model.activity.player

data class Image(var size1: String?, var size2: String?, var size3: String?)
