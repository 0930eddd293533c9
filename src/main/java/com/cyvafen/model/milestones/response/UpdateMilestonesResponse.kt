/*
 * Pairs a code string with a message string; both are reassignable.
 */
package com.cyvafen.model.milestones.response

data class UpdateMilestonesResponse(
    var code: String,
    var message: String
)
