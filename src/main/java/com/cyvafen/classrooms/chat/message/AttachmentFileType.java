/*
 * Distinguishes chat attachments that are images from all other files.
 */
package com.cyvafen.classrooms.chat.message;

public enum AttachmentFileType {
    IMAGE,
    FILE
}
