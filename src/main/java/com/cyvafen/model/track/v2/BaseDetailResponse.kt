/*
 * Generic holder whose single healthCheck field carries a payload of type T.
 */
package com.cyvafen.model.track.v2

class BaseDetailResponse<T>(
    val healthCheck : T
)
