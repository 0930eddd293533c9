package com.cyvafen.appkinedu.di.module

/**
 * The one setting for the backend's address. Every Retrofit of ApplicationModule joins the root
 * read here with its own path prefix, so pointing the app at another backend is a
 * `-Dcyvafen.api.baseUrl=...` on the JVM, not a code change. The property is read each time a
 * Retrofit is built, so it must be set before the object graph creates them.
 */
object ApiBaseUrl {

    const val PROPERTY = "cyvafen.api.baseUrl"
    const val DEFAULT_ROOT = "http://127.0.0.1:8089/"

    const val V2 = "v2/"
    const val V3 = "v3/"
    const val V4 = "v4/"
    const val V5 = "v5/"
    const val V6 = "v6/"
    const val CLASSROOMS_CALENDAR = "classrooms/"
    const val CLASSROOMS_CALENDAR_V2 = "classrooms-v2/"
    const val CLASSROOMS_CHAT = "chat/"
    const val CLASSROOMS_EVIDENCE = "evidence/"
    const val EXPERIENCE = "experience/"
    const val GPT = "gpt/"

    /** Retrofit resolves relative paths against the last "/", so the root always ends with one. */
    fun root(): String = System.getProperty(PROPERTY, DEFAULT_ROOT).let { if (it.endsWith("/")) it else "$it/" }

    fun of(prefix: String): String = root() + prefix
}
