/*
 * Assigns the data binding variable ids 0 to _all and 1 to data.
 */
package com.dev.ui_composable;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
