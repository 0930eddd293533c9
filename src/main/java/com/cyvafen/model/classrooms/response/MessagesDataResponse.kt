/*
 * One page of messages, read from the JSON "data" field, plus paging details.
 */
package com.cyvafen.model.classrooms.response

import com.google.gson.annotations.SerializedName

data class MessagesDataResponse(
    @SerializedName("data")
    val messages: List<Message>,
    val links: Links,
    val meta: Meta
)
