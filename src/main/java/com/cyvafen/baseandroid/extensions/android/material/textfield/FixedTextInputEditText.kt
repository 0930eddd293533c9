/*
 * An AppCompatEditText whose two constructors each install an emoji filter, followed by a
 * 120-character length cap. Assigning filters replaces whatever filter array the view held before.
 */
package com.cyvafen.baseandroid.extensions.android.material.textfield

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class FixedTextInputEditText: AppCompatEditText {

    constructor(context: Context): super(context){
         filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(120))
    }

    constructor(context: Context, attr: AttributeSet): super(context, attr){
        filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(120))
    }

    companion object {}

     // Rejects input containing surrogate (emoji) or other-symbol characters
     private class EmojiExcludeFilter: InputFilter {
        /**
         * Scans each char of the inserted range from start to end. Emoji beyond the basic plane
         * arrive as surrogate pairs. One match drops the whole insertion, so a pasted sentence
         * with one emoji is lost entirely. Returning null keeps the input as typed.
         */
        override fun filter( source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

            var pos = start
            while (pos < end) {
                val type = Character.getType(source[pos])
                when( type ){
                    Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt() -> return ""
                }
                pos++
            }

            return null
        }
    }
}
