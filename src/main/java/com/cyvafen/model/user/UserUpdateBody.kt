/*
 * Holds user fields to update, each nullable and null by default, so callers fill only chosen
 * ones.
 */
package com.cyvafen.model.user

import java.io.File

data class UserUpdateBody (
        var birthday: String? = null,
        var family_id: Int? = null,
        var gender: String? = null,
        var idfa: String? = null,
        var name: String? = null,
        var email: String? = null,
        var avatar: File? = null,
        var locale: String? = null,
        var relationship: Int? = null,
        var lastname: String? = null
)
