package com.cyvafen.utilitiesandroid.leanplum;

import com.cyvafen.model.billing.SkuDetail;

/**
 * Most members are read-only; only the product detail and the divided-price fields can be changed
 * later.
 */
public interface Offer {
  OfferType getType();
  Discount getDiscount();
  FreeTrial getFreeTrial();
  boolean getVisible();
  String getSource();
  String getSku();
  int getTitleColor();
  int getFillColor();
  int getBorderColor();
  String getTitle();
  SkuDetail getProductDetail();
  String getDividedPrice();
  boolean getShowDividedPrice();

  void setProductDetail(SkuDetail productDetail);
  void setDividedPrice(String dividedPrice);
  void setShowDividedPrice(boolean showDividedPrice);
}
