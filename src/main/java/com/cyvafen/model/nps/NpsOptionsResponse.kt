/*
 * Combines a needsNps flag with the list of Answer options that go with it.
 */
package com.cyvafen.model.nps

data class NpsOptionsResponse(
    val needsNps: Boolean,
    val answers: List<Answer>
)
