/*
 * Eight-field value for one modal: button style and text, image, sku, legend, price and a show
 * flag; equality covers every field.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.events

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class LiveEventModal(
    val buttonColor: String,
    val buttonText: String,
    val buttonTextColor: String,
    val sku: String,
    val image: String,
    val legend: String,
    val showModal: Boolean,
    val price: String
)
