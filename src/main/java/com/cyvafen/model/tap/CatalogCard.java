/*
 * Stateless list item type with a private constructor, so INSTANCE is its only instance.
 */
package com.cyvafen.model.tap;

public final class CatalogCard implements BaseItem {

    public static final CatalogCard INSTANCE = new CatalogCard();

    private CatalogCard() {}
}
