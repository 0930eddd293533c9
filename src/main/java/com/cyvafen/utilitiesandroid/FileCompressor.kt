package com.cyvafen.utilitiesandroid

import android.content.Context

/**
 * Builds its own FileUtils from the given context at construction.
 */
class FileCompressor(private val context: Context) {
    private val fileUtils = FileUtils(context)
}
