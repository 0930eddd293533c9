/*
 * Holds a code and message; both properties are mutable vars.
 */
package com.cyvafen.model.initialassessment

data class PostFeaturesResponse(
    var code: String,
    var message: String
)
