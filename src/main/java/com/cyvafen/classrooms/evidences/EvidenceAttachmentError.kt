/*
 * Describes one attachment error. Outside code can read only file and awsError; the other fields
 * are private.
 */
package com.cyvafen.classrooms.evidences

import java.io.File

data class EvidenceAttachmentError(
    private val fileName: String,
    private val path: String,
    val file: File?,
    val awsError: Boolean,
    private val apiError: Boolean,
    private val errorMsg: String
    )
