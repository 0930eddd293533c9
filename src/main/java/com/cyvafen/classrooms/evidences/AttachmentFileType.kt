/*
 * Tells image attachments apart from other files.
 */
package com.cyvafen.classrooms.evidences

enum class AttachmentFileType {
    IMAGE,
    FILE
}
