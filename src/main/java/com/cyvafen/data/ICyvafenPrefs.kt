package com.cyvafen.data

/**
 * The general app store; through this interface it can only be cleared.
 */
interface ICyvafenPrefs : BasePrefs
