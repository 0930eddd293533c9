/*
 * Activity that attaches its base context after passing it through ContextWrapper.wrap, using
 * baseContext when none is given.
 */
package com.cyvafen.utilitiesandroid

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.cyvafen.utilitiesandroid.language.ContextWrapper

class TestFragmentActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }
}
