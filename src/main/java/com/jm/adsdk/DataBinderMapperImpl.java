/*
 * Two static holder classes back the lookups, and each is filled when first read: BrIdLookup maps
 * variable ids to names and LayoutIdLookup maps tags to layout ids. Neither getDataBinder overload
 * consults them.
 */
package com.jm.adsdk;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * This module has no binding layouts: every layout id and tag misses here (null or 0), so the
 * merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    // Unboxes the found id; a tag absent from the empty map yields 0 rather than unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for every id except 0, which the table maps to "_all".
    String tmpVal = BrIdLookup.keys.get(localId);
    return tmpVal;
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
      keys.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<String, Integer>(0);
  }
}
