/*
 * Enumerates two comment adapter modes, PREVIEW and FULL, with no behaviour attached.
 */
package com.cyvafen.model.comments

enum class CommentAdapterType { PREVIEW, FULL }
