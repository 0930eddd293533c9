/*
 * Stateless list item type with a private constructor, so INSTANCE is its only instance.
 */
package com.cyvafen.model.tap;

public final class ToyCard implements BaseItem {

    public static final ToyCard INSTANCE = new ToyCard();

    private ToyCard() {}
}
