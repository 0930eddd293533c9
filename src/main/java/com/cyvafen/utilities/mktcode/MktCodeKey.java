/*
 * Pairs each constant with a fixed string key, which getKey returns and nothing changes.
 */
package com.cyvafen.utilities.mktcode;

public enum MktCodeKey {
    SKU_VALUE("SKU_REDEEMED_KEY"),
    MKT_CODE_VAL("CODE_FOR_REDEEM_KEY");

    private final String key;

    MktCodeKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
