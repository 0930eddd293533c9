/*
 * Wraps a list of InterestSetting entries in a single object.
 */
package com.cyvafen.model.healthinterests

data class PostBody(
    var interests: List<InterestSetting>
)
