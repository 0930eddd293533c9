package com.cyvafen.classrooms.chat.message

/**
 * Accepts an AttachmentFileType and ignores it, then simply returns Unit.
 */
private object ChatAndroidViewOnAddAttachmentListener1 : (AttachmentFileType) -> Unit {
    override fun invoke(it: AttachmentFileType) = Unit
}
