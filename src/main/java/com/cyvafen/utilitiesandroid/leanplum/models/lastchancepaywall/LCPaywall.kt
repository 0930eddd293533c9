package com.cyvafen.utilitiesandroid.leanplum.models.lastchancepaywall

/**
 * Model for the last chance paywall; it carries no data.
 */
class LCPaywall
