/*
 * Shares one PublishRelay of Item values between the code that accepts items and the code that
 * subscribes to them.
 */
package com.cyvafen.dap.events;

import com.jakewharton.rxrelay3.PublishRelay;
import com.cyvafen.model.dap.currentplan.Item;

public class DapEventHandler {
    /**
     * A PublishRelay never terminates, and each subscriber sees only the items accepted after it
     * subscribed.
     */
    private final PublishRelay<Item> activityUnlocks = PublishRelay.create();

    public PublishRelay<Item> activityUnlocks() {
        return activityUnlocks;
    }
}
