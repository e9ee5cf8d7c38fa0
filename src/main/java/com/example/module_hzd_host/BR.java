package com.example.module_hzd_host;

/**
 * Ids of binding variables; InnerBrLookup in DataBinderMapperImpl maps the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
