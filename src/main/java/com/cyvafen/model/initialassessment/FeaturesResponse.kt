/*
 * Holds a list of Feature values in its features field.
 */
package com.cyvafen.model.initialassessment

data class FeaturesResponse(
    val features: List<Feature>
)
