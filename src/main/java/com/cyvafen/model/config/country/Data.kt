/*
 * Carries a single country string.
 */
package com.cyvafen.model.config.country

data class Data(val country: String)
