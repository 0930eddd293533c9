/*
 * Six resource kinds: activities, articles and slideshows, each both plain and with a PRENATAL_
 * prefix.
 */
package com.cyvafen.dap.utils;

public enum Resource {
    ACTIVITIES,
    ARTICLES,
    SLIDESHOWS,

    PRENATAL_ACTIVITIES,
    PRENATAL_ARTICLES,
    PRENATAL_SLIDESHOWS,
}
