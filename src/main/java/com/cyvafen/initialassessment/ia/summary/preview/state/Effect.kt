/*
 * Models one-shot preview effects: closing, or sharing a file, where a random id keeps repeated
 * shares unequal.
 */
package com.cyvafen.initialassessment.ia.summary.preview.state

import java.io.File
import java.util.UUID

sealed interface Effect {
    data object Close : Effect
    data class ShareReport(
        val file: File,
        private val id: String = UUID.randomUUID().toString()
    ) : Effect
}
