package com.cyvafen.utilitiesandroid.ui

interface OnLinkClickedListener {
    /**
     * Returns true when the tap on [url] was handled, so the default action (opening it) is
     * skipped.
     */
    fun onLinkClicked(url: String): Boolean
}
