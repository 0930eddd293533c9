package com.cyvafen.utilitiesandroid

import android.content.Context

class FileUtils(private val context: Context) {
    companion object {
        /**
         * Extensions are listed lowercase and without a leading dot.
         */
        private val IMAGE_TYPE = mutableListOf("jpeg", "jpg", "png")
        private val VIDEO_TYPE = mutableListOf("mp4", "avi", "flv", "wmv", "mov")
    }
}
