/*
 * Pairs a comment with the integer id of the resource it updates.
 */
package com.cyvafen.dap.model.comments

import com.cyvafen.model.comments.Comment

data class ItemCommentUpdate(val resourceId: Int, val comment: Comment)
