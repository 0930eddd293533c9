package com.cyvafen.model.events

import androidx.annotation.Keep

/**
 * The analytics services an event can be sent to; each call to the event logger names its set.
 */
@Keep
enum class AnalyticProvider {
    FIREBASE,
    FACEBOOK,
    MIXPANEL,
    KOCHAVA,
    CLEVERTAP,
    LEANPLUM,
    NETCORE,
    CYVAFEN,
}
