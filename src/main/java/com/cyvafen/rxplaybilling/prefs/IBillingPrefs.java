package com.cyvafen.rxplaybilling.prefs;

public interface IBillingPrefs {
  /**
   * Takes a plain int; nothing here restricts it to BillingCyvafenStatus codes.
   */
  public void setStatusCode(int statusCode);

  public int getStatusCode();

  public void deletePrefs();
}
