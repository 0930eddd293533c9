package com.cyvafen.baseandroid.extensions.android.material.textfield

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

import androidx.appcompat.widget.AppCompatEditText

import java.util.regex.Matcher
import java.util.regex.Pattern

class LimitedInputText: AppCompatEditText {

    constructor(context: Context): super(context){
        filters = arrayOf(
            DecimalDigitsInputFilter(6,2)
        )
    }

    companion object

    class DecimalDigitsInputFilter(digitsBeforeZero:Int, digitsAfterZero:Int) :
        InputFilter {
        /**
         * With (6,2) the pattern is [0-9]{0,6}+((\.[0-9]{0,2})?)||(\.)?, whose empty alternative
         * also matches empty text.
         */
        private var mPattern: Pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?")
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Matches the text as it would be after the edit; on a mismatch the input is
            // dropped.
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            val matcher: Matcher = mPattern.matcher(result)
            return if (!matcher.matches()) "" else null
        }
    }
}
