// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.logger

@Suppress("EnumEntryName")
enum class LogLevel { debug, info, warn, error, none }
