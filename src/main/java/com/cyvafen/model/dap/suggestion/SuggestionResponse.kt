/*
 * Mutable holder for a response code and activity list, both nullable.
 */
package com.cyvafen.model.dap.suggestion

class SuggestionResponse(
    var code: String? = null,
    var activities: List<Activity>? = null
)
