/*
 * Carries sign-up fields, all nullable and null by default, so callers set only what they have;
 * the class is Serializable.
 */
package com.cyvafen.model.user

import java.io.Serializable

/**
 * Names such as api_version stand as written, with no SerializedName mapping.
 */
data class SignUp (
        var email : String? = null,
        var password : String? = null,
        var name : String? = null,
        var lastname : String? = null,
        var locale : String? = null,
        var birthday : String? = null,
        var gender : String? = null,
        var timezone : String? = null,
        var source : String? = null,
        var idfa : String? = null,
        var api_version: Int? = null,
        var cohort: String? = null,
        var relationship: Int? = null
) : Serializable
