/*
 * Fills a text template by swapping brace-wrapped placeholders for values. from() creates the
 * formatter, and each setter stores placeholder-value pairs in one shared map and returns the same
 * instance for chaining. format() then applies every stored pair. Gender placeholders get
 * localized words looked up through the context from the gender's resources.
 */
package com.cyvafen.utilitiesandroid

import android.content.Context
import com.cyvafen.model.common.Gender

class TextFormatter private constructor(private val context: Context, private val textToFormat: String) {
    /**
     * Keys include the braces, such as "{baby_name}"; setting a key again overwrites its earlier
     * value.
     */
    private val tags = mutableMapOf<String, String>()

    fun setGender(gender: Gender) = apply {
        tags["{he_she}"] = context.getString(gender.resources().do_da)
        tags["{do_da}"] = context.getString(gender.resources().do_da)
        tags["{o_a}"] = context.getString(gender.resources().o_a)
        tags["{pronoun_possessive}"] = context.getString(gender.resources().pronoun_possessive)
        tags["{his/her}"] = context.getString(gender.resources().pronoun_possessive)
        tags["{seu_sua}"] = context.getString(gender.resources().pronoun_possessive)
        tags["{pronoun_possessive_plural}"] =
            context.getString(gender.resources().pronoun_possessive_plural)
        tags["{ele_ela}"] = context.getString(gender.resources().ele_ela)
        tags["{dele_dela}"] = context.getString(gender.resources().dele_dela)
        tags["{hijo_hija}"] = context.getString(gender.resources().hijo_hija)
    }

    fun setGenderForTwins(gender1: Gender, gender2: Gender) = apply {
        tags["{do_da_1}"] = context.getString(gender1.resources().do_da)
        tags["{do_da_2}"] = context.getString(gender2.resources().do_da)
    }

    fun setBabyName(babyName: String) = apply {
        tags["{baby_name}"] = babyName
    }

    @Deprecated("Deprecated")
    fun setPersonName(person: String) = apply {
        tags["{person}"] = person
    }

    @Deprecated("Deprecated")
    fun addCustomTag(key: String, value: String) = apply {
        tags["{$key}"] = value
    }

    /**
     * Replaces every occurrence of each key in insertion order, so setBabyName("Ana") turns "Hi
     * {baby_name}" into "Hi Ana"; placeholders never set stay as written.
     */
    fun format(): String {
        var result = textToFormat
        tags.forEach {
            result = result.replace(it.key, it.value)
        }
        return result
    }

    companion object {
        fun from(context: Context, template: String) = TextFormatter(context, template)
    }
}
