package com.cyvafen.data;

/**
 * Holds the last billing status code; unlike the other prefs it does not extend BasePrefs.
 */
public interface IBillingPrefs {

    int getStatusCode();

    void setStatusCode(int statusCode);
}
