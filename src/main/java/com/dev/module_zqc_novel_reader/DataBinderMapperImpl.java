/*
 * Turns an inflated root view into the data-binding class for one of three home fragment layouts.
 * getDataBinder maps the public layout resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against that layout's expected tag string, and
 * builds the matching binding. getLayoutId runs the reverse lookup from tag to resource id. The
 * static tables are filled once when the class loads and are only read afterward.
 */
package com.dev.module_zqc_novel_reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_novel_reader.databinding.FragmentHomeIdiomBindingImpl;
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeNovelBindingImpl;
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeWritingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unmapped id, so 0 means
   * this mapper does not handle the layout.
   */
  private static final int LAYOUT_FRAGMENTHOMEIDIOM = 1;

  private static final int LAYOUT_FRAGMENTHOMENOVEL = 2;

  private static final int LAYOUT_FRAGMENTHOMEWRITING = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_idiom, LAYOUT_FRAGMENTHOMEIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_novel, LAYOUT_FRAGMENTHOMENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_writing, LAYOUT_FRAGMENTHOMEWRITING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 and reaches the final return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // The tag must be present and must equal the layout's expected tag string; a mismatch throws
      // IllegalArgumentException naming the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEIDIOM: {
          if ("layout/fragment_home_idiom_0".equals(tag)) {
            return new FragmentHomeIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENOVEL: {
          if ("layout/fragment_home_novel_0".equals(tag)) {
            return new FragmentHomeNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWRITING: {
          if ("layout/fragment_home_writing_0".equals(tag)) {
            return new FragmentHomeWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_writing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. Otherwise only the first view's tag is
    // checked, and because the switch has no cases, a known layout with a tagged first view still
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // Null and unknown tags both give 0. A hit unboxes the stored resource id, so the
    // fragment_home_novel tag yields R.layout.fragment_home_novel.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six module mappers added below, in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.ui_composable.DataBinderMapperImpl());
    result.add(new com.torvato.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR, from id to variable name, for convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares against, so both must be edited
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_home_idiom_0", R.layout.fragment_home_idiom);
      sKeys.put("layout/fragment_home_novel_0", R.layout.fragment_home_novel);
      sKeys.put("layout/fragment_home_writing_0", R.layout.fragment_home_writing);
    }
  }
}
