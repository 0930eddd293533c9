// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.config.options

import com.dornetia.sdk.logger.LogLevel

class DornetiaOptions {
    class Logging {
        var level: LogLevel = LogLevel.warn
    }

    var logging: Logging = Logging()
    var localeIdentifier: String? = null
    var paywalls: PaywallOptions = PaywallOptions()
}

class PaywallOptions {
    var shouldPreload: Boolean = true
}
