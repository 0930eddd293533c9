/*
 * Immutable UI state for the evidences screen, with every flag false and no attachment error by
 * default.
 */
package com.cyvafen.classrooms.evidences

data class EvidencesUiModel(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val unsupportedFileType: Boolean = false,
    val attachmentErrorData: EvidenceAttachmentError? = null
) {
    /**
     * Prints attachmentErrorData under the label awsAttachmentError and leaves out
     * unsupportedFileType.
     */
    override fun toString(): String =
        "EvidencesUiModel(loading=$loading, success=$success, error=$error, awsAttachmentError=$attachmentErrorData)"
}
