/*
 * Resolves this module's layout ids to binding classes for the data binding runtime. getDataBinder
 * maps a layout id to a local index, checks the root's layout tag and builds
 * TitleLayoutNormalBindingImpl. getLayoutId turns a tag back into a layout id, and
 * convertBrIdToString names variable ids. collectDependencies adds the base adapters mapper of the
 * data binding library so that its bindings are found as well.
 */
package com.quaberel.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaberel.base.databinding.TitleLayoutNormalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. The app's mapper lists this one
 * in its collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key.
   */
  private static final int LAYOUT_TITLELAYOUTNORMAL = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaberel.base.R.layout.title_layout_normal, LAYOUT_TITLELAYOUTNORMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id of another module yields 0 and null comes back, so another mapper can try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only title_layout_normal maps here, and for it the root view must carry its layout tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TITLELAYOUTNORMAL: {
          // The tag names the layout plus a variant suffix, and _0 is the only one accepted here;
          // any other tag for this layout throws instead of returning null.
          if ("layout/title_layout_normal_0".equals(tag)) {
            return new TitleLayoutNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout_normal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Several views arrive for merge-rooted layouts; this module has none, so the switch is empty
    // and null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Even though no case matches, a mapped id whose first view has no tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from BrIdLookup give null.
    String tmpVal = BrIdLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids as the app's BR numbers them: _all 0, viewModel 2.
   */
  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<String>(2);

    static {
      keys.put(0, "_all");
      keys.put(2, "viewModel");
    }
  }

  private static class LayoutIdLookup {
    /**
     * Uses the same tag string that getDataBinder checks, so the two lookups agree.
     */
    static final HashMap<String, Integer> keys = new HashMap<String, Integer>(1);

    static {
      keys.put("layout/title_layout_normal_0", com.quaberel.base.R.layout.title_layout_normal);
    }
  }
}
