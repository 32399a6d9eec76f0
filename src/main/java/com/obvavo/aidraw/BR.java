package com.obvavo.aidraw;

/**
 * Variable ids of this module's layouts. The bindings call setVariable and notifyPropertyChanged
 * with these ids, and DataBinderMapperImpl.BrIdLookup maps them back to names.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int viewModel = 2;
}
