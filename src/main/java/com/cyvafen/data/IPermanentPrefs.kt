package com.cyvafen.data

/**
 * Extends BasePrefs, so it still exposes deletePrefs like the other stores.
 */
interface IPermanentPrefs : BasePrefs {
    var useServiceLocale: Boolean
    var showInitialLanguageView: Boolean
}
