/*
 * Turns a layout resource id and the root view's tag into the matching generated binding object
 * for thirteen layouts of this module. The single-view getDataBinder maps the resource id to a
 * local constant 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the tag against the
 * exact "layout/<name>_0" string for that layout and constructs that binding class. getLayoutId
 * maps a tag string back to its resource id, and convertBrIdToString maps variable ids 0 and 1 to
 * their names. collectDependencies returns new mappers from seven other packages. All lookup
 * tables are filled in static initializers and only read afterwards.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.ActivityBookMoreBindingImpl;
import com.example.module_hzd_host.databinding.ActivityBookshelfBindingImpl;
import com.example.module_hzd_host.databinding.ActivityDakaEverydayBindingImpl;
import com.example.module_hzd_host.databinding.ActivityFenleiBookBindingImpl;
import com.example.module_hzd_host.databinding.ActivityReadganwuBindingImpl;
import com.example.module_hzd_host.databinding.ActivityRewenmoreBindingImpl;
import com.example.module_hzd_host.databinding.FragmentAllBookBindingImpl;
import com.example.module_hzd_host.databinding.FragmentLibraryDayWordBindingImpl;
import com.example.module_hzd_host.databinding.FragmentLibraryFindBindingImpl;
import com.example.module_hzd_host.databinding.FragmentLibraryHomeBindingImpl;
import com.example.module_hzd_host.databinding.FragmentNewsSubBindingImpl;
import com.example.module_hzd_host.databinding.FragmentTypeBookBindingImpl;
import com.example.module_hzd_host.databinding.ItemLibraryStyle9BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only layouts put in INTERNAL_LAYOUT_ID_LOOKUP get a binding here; other R.layout entries, such
 * as item_library_style1 to style8 and style10, make every method fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean "not handled by this mapper".
   */
  private static final int LAYOUT_ACTIVITYBOOKMORE = 1;

  private static final int LAYOUT_ACTIVITYBOOKSHELF = 2;

  private static final int LAYOUT_ACTIVITYDAKAEVERYDAY = 3;

  private static final int LAYOUT_ACTIVITYFENLEIBOOK = 4;

  private static final int LAYOUT_ACTIVITYREADGANWU = 5;

  private static final int LAYOUT_ACTIVITYREWENMORE = 6;

  private static final int LAYOUT_FRAGMENTALLBOOK = 7;

  private static final int LAYOUT_FRAGMENTLIBRARYDAYWORD = 8;

  private static final int LAYOUT_FRAGMENTLIBRARYFIND = 9;

  private static final int LAYOUT_FRAGMENTLIBRARYHOME = 10;

  private static final int LAYOUT_FRAGMENTNEWSSUB = 11;

  private static final int LAYOUT_FRAGMENTTYPEBOOK = 12;

  private static final int LAYOUT_ITEMLIBRARYSTYLE9 = 13;

  /**
   * Capacity 13 matches the thirteen layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // R.layout fields are not final, so they cannot be case labels. This table maps each one to a
    // constant from 1 to 13 that the switch can use, for example 2131427358 to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_more, LAYOUT_ACTIVITYBOOKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookshelf, LAYOUT_ACTIVITYBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daka_everyday, LAYOUT_ACTIVITYDAKAEVERYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fenlei_book, LAYOUT_ACTIVITYFENLEIBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_readganwu, LAYOUT_ACTIVITYREADGANWU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewenmore, LAYOUT_ACTIVITYREWENMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_book, LAYOUT_FRAGMENTALLBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_day_word, LAYOUT_FRAGMENTLIBRARYDAYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_find, LAYOUT_FRAGMENTLIBRARYFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_home, LAYOUT_FRAGMENTLIBRARYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_sub, LAYOUT_FRAGMENTNEWSSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_book, LAYOUT_FRAGMENTTYPEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library_style9, LAYOUT_ITEMLIBRARYSTYLE9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the table comes back as 0. For example,
    // item_library_style1 (2131427429) fails the > 0 test and reaches the final return null
    // without the tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag throws instead of returning null. A missing
      // tag therefore fails loudly rather than looking like a layout this mapper does not know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKMORE: {
          // equals is called on the literal, so a tag that is not a String, or has any other
          // suffix than _0, fails the match and reaches the throw below.
          if ("layout/activity_book_more_0".equals(tag)) {
            return new ActivityBookMoreBindingImpl(component, view);
          }
          // The received tag is put in the message, so a wrong tag shows which layout file the
          // view really came from.
          throw new IllegalArgumentException("The tag for activity_book_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKSHELF: {
          if ("layout/activity_bookshelf_0".equals(tag)) {
            return new ActivityBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAKAEVERYDAY: {
          if ("layout/activity_daka_everyday_0".equals(tag)) {
            return new ActivityDakaEverydayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daka_everyday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFENLEIBOOK: {
          if ("layout/activity_fenlei_book_0".equals(tag)) {
            return new ActivityFenleiBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fenlei_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADGANWU: {
          if ("layout/activity_readganwu_0".equals(tag)) {
            return new ActivityReadganwuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_readganwu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWENMORE: {
          if ("layout/activity_rewenmore_0".equals(tag)) {
            return new ActivityRewenmoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewenmore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLBOOK: {
          if ("layout/fragment_all_book_0".equals(tag)) {
            return new FragmentAllBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYDAYWORD: {
          if ("layout/fragment_library_day_word_0".equals(tag)) {
            return new FragmentLibraryDayWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_day_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYFIND: {
          if ("layout/fragment_library_find_0".equals(tag)) {
            return new FragmentLibraryFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYHOME: {
          if ("layout/fragment_library_home_0".equals(tag)) {
            return new FragmentLibraryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSSUB: {
          if ("layout/fragment_news_sub_0".equals(tag)) {
            return new FragmentNewsSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEBOOK: {
          if ("layout/fragment_type_book_0".equals(tag)) {
            return new FragmentTypeBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARYSTYLE9: {
          if ("layout/item_library_style9_0".equals(tag)) {
            return new ItemLibraryStyle9BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_style9 is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for unregistered ids. Each of the constants 1 to 13 has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the tags of the other views in the array
      // are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so for a registered id with a tagged first view this method still
      // returns null. Only the single-view overload builds bindings for these layouts.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_news_sub_0" gives 2131427421. A tag not in the map gives null,
    // and the null check turns that into 0 before the Integer is unboxed, which avoids a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so callers can receive null
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below. A fresh instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.module_zqc_novel_reader.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.torvato.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is held in a nested class, so it is built the first time sKeys is read (Java class
   * initialization) rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The ids 0 and 1 and their names match the _all and data fields of the BR classes.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, and the values are the
   * resource ids that INTERNAL_LAYOUT_ID_LOOKUP maps. A layout added to one table must be added to
   * the other, or the tag-to-id and id-to-binding lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // This maps a tag to the resource id 2131427358, which INTERNAL_LAYOUT_ID_LOOKUP turns into
      // LAYOUT_ACTIVITYBOOKMORE (1).
      sKeys.put("layout/activity_book_more_0", R.layout.activity_book_more);
      sKeys.put("layout/activity_bookshelf_0", R.layout.activity_bookshelf);
      sKeys.put("layout/activity_daka_everyday_0", R.layout.activity_daka_everyday);
      sKeys.put("layout/activity_fenlei_book_0", R.layout.activity_fenlei_book);
      sKeys.put("layout/activity_readganwu_0", R.layout.activity_readganwu);
      sKeys.put("layout/activity_rewenmore_0", R.layout.activity_rewenmore);
      sKeys.put("layout/fragment_all_book_0", R.layout.fragment_all_book);
      sKeys.put("layout/fragment_library_day_word_0", R.layout.fragment_library_day_word);
      sKeys.put("layout/fragment_library_find_0", R.layout.fragment_library_find);
      sKeys.put("layout/fragment_library_home_0", R.layout.fragment_library_home);
      sKeys.put("layout/fragment_news_sub_0", R.layout.fragment_news_sub);
      sKeys.put("layout/fragment_type_book_0", R.layout.fragment_type_book);
      sKeys.put("layout/item_library_style9_0", R.layout.item_library_style9);
    }
  }
}
