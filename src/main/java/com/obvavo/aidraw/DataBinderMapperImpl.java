/*
 * Connects each of sixteen layout resources to the binding class that serves it, so a view
 * inflated from one of them gets the right binding object. A static table turns every R.layout id
 * into a local code from 1 to 16. getDataBinder looks up that code, checks the root view's tag
 * string and constructs the matching binding implementation. getLayoutId goes the other way, from
 * a tag string back to the R.layout id, and convertBrIdToString turns a bindable variable id into
 * its name. collectDependencies returns the mappers of four libraries alongside this one.
 */
package com.obvavo.aidraw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.databinding.ActivityImagePreViewBindingImpl;
import com.obvavo.aidraw.databinding.ActivityLoginBindingImpl;
import com.obvavo.aidraw.databinding.ActivitySettingBindingImpl;
import com.obvavo.aidraw.databinding.ActivitySplashBindingImpl;
import com.obvavo.aidraw.databinding.ActivityWebMainBindingImpl;
import com.obvavo.aidraw.databinding.DialogLoginHelperBindingImpl;
import com.obvavo.aidraw.databinding.DialogRepermissionBindingImpl;
import com.obvavo.aidraw.databinding.DialogUseragreeBindingImpl;
import com.obvavo.aidraw.databinding.DrawStyleItemBindingImpl;
import com.obvavo.aidraw.databinding.FragmentAIDrawBindingImpl;
import com.obvavo.aidraw.databinding.FragmentAITextBindingImpl;
import com.obvavo.aidraw.databinding.FragmentHomeBindingImpl;
import com.obvavo.aidraw.databinding.FragmentImgToolBindingImpl;
import com.obvavo.aidraw.databinding.FragmentMineBindingImpl;
import com.obvavo.aidraw.databinding.MainActivityBindingImpl;
import com.obvavo.aidraw.databinding.TitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout handled here".
   */
  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ACTIVITYWEBMAIN = 5;

  private static final int LAYOUT_DIALOGLOGINHELPER = 6;

  private static final int LAYOUT_DIALOGREPERMISSION = 7;

  private static final int LAYOUT_DIALOGUSERAGREE = 8;

  private static final int LAYOUT_DRAWSTYLEITEM = 9;

  private static final int LAYOUT_FRAGMENTAIDRAW = 10;

  private static final int LAYOUT_FRAGMENTAITEXT = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTIMGTOOL = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_MAINACTIVITY = 15;

  private static final int LAYOUT_TITLELAYOUT = 16;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ codes above; the initial capacity of 16
   * matches the number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once, when the class is initialised. A layout id absent from this table makes the
    // single-view getDataBinder return null without touching the view; the array overload returns
    // null the same way after its null-or-empty check. Adding a layout means adding a LAYOUT_
    // code, an entry here, a switch case and a LayoutIdLookup entry, all with the same tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_pre_view, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_main, LAYOUT_ACTIVITYWEBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_helper, LAYOUT_DIALOGLOGINHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repermission, LAYOUT_DIALOGREPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_useragree, LAYOUT_DIALOGUSERAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_style_item, LAYOUT_DRAWSTYLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_i_draw, LAYOUT_FRAGMENTAIDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_i_text, LAYOUT_FRAGMENTAITEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_tool, LAYOUT_FRAGMENTIMGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home maps to 12 and selects the LAYOUT_FRAGMENTHOME case; any
    // id not put above yields 0, fails the test below and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading the tag only happens for known layouts. A missing tag is a hard failure
      // (RuntimeException) rather than a null result, so a caller sees at once that the view was
      // not inflated in the expected way.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a string literal through equals, so a tag that is not a
      // String, or is a String for another layout, fails the match and throws
      // IllegalArgumentException with the received value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_pre_view_0".equals(tag)) {
            return new ActivityImagePreViewBindingImpl(component, view);
          }
          // For example, a view tagged "layout/activity_login_0" passed together with
          // R.layout.activity_image_pre_view ends here rather than being bound to the wrong class.
          throw new IllegalArgumentException("The tag for activity_image_pre_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBMAIN: {
          if ("layout/activity_web_main_0".equals(tag)) {
            return new ActivityWebMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINHELPER: {
          if ("layout/dialog_login_helper_0".equals(tag)) {
            return new DialogLoginHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPERMISSION: {
          if ("layout/dialog_repermission_0".equals(tag)) {
            return new DialogRepermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_repermission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERAGREE: {
          if ("layout/dialog_useragree_0".equals(tag)) {
            return new DialogUseragreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_useragree is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWSTYLEITEM: {
          if ("layout/draw_style_item_0".equals(tag)) {
            return new DrawStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draw_style_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIDRAW: {
          if ("layout/fragment_a_i_draw_0".equals(tag)) {
            return new FragmentAIDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_a_i_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAITEXT: {
          if ("layout/fragment_a_i_text_0".equals(tag)) {
            return new FragmentAITextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_a_i_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMGTOOL: {
          if ("layout/fragment_img_tool_0".equals(tag)) {
            return new FragmentImgToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_img_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT: {
          if ("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a null tag throws just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: for example "layout/fragment_mine_0" gives
   * R.layout.fragment_mine, while a null tag or any string not in LayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    // The null test keeps the unboxing of a missing entry from throwing NullPointerException and
    // turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for ids 0, 1 and 2 and null for any other id, since SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.keys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; a new list with new mapper instances is
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.jm.adsdk.DataBinderMapperImpl());
    result.add(new com.quaberel.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is built only when convertBrIdToString first touches it, not
   * when the outer class loads.
   */
  private static class BrIdLookup {
    static final android.util.SparseArray<String> keys = new android.util.SparseArray<String>(3);

    static {
      keys.put(0, "_all");
      keys.put(1, "bean");
      keys.put(2, "viewModel");
    }
  }

  /**
   * Its keys must stay identical to the literal tags in getDataBinder's cases, or getLayoutId and
   * getDataBinder will disagree about the same layout.
   */
  private static class LayoutIdLookup {
    static final java.util.HashMap<String, Integer> keys = new java.util.HashMap<String, Integer>(16);

    static {
      keys.put("layout/activity_image_pre_view_0", com.obvavo.aidraw.R.layout.activity_image_pre_view);
      keys.put("layout/activity_login_0", com.obvavo.aidraw.R.layout.activity_login);
      keys.put("layout/activity_setting_0", com.obvavo.aidraw.R.layout.activity_setting);
      keys.put("layout/activity_splash_0", com.obvavo.aidraw.R.layout.activity_splash);
      keys.put("layout/activity_web_main_0", com.obvavo.aidraw.R.layout.activity_web_main);
      keys.put("layout/dialog_login_helper_0", com.obvavo.aidraw.R.layout.dialog_login_helper);
      keys.put("layout/dialog_repermission_0", com.obvavo.aidraw.R.layout.dialog_repermission);
      keys.put("layout/dialog_useragree_0", com.obvavo.aidraw.R.layout.dialog_useragree);
      keys.put("layout/draw_style_item_0", com.obvavo.aidraw.R.layout.draw_style_item);
      keys.put("layout/fragment_a_i_draw_0", com.obvavo.aidraw.R.layout.fragment_a_i_draw);
      keys.put("layout/fragment_a_i_text_0", com.obvavo.aidraw.R.layout.fragment_a_i_text);
      keys.put("layout/fragment_home_0", com.obvavo.aidraw.R.layout.fragment_home);
      keys.put("layout/fragment_img_tool_0", com.obvavo.aidraw.R.layout.fragment_img_tool);
      keys.put("layout/fragment_mine_0", com.obvavo.aidraw.R.layout.fragment_mine);
      keys.put("layout/main_activity_0", com.obvavo.aidraw.R.layout.main_activity);
      keys.put("layout/title_layout_0", com.obvavo.aidraw.R.layout.title_layout);
    }
  }
}
