/*
 * Carries a list of file strings as a single read-only data-class property.
 */
package com.cyvafen.model.classrooms.body

data class EvidenceBody (
    val files: List<String>
)
