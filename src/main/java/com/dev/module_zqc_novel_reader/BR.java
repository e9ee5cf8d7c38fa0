/*
 * Binding variable ids: 0 is _all and 1 is data.
 */
package com.dev.module_zqc_novel_reader;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
