/*
 * Java-serializable holder of four ids and a token, each of which may be null.
 */
package com.cyvafen.model.classrooms

import java.io.Serializable

data class ChatData(
    val id: String?,
    val chatId: String?,
    val token: String?,
    val groupId: String?,
    val chatFolderId: String?
) : Serializable
