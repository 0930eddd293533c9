/*
 * Carries the supported Android version strings as a set, so duplicates collapse.
 */
package com.cyvafen.model.config.config

data class Data(val supportedAndroidVersions: Set<String>)
