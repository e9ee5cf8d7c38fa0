/*
 * Base binding for one item_library_style9 row. It holds the tvTitle view and the JournalEntity
 * variable, and inflate creates the concrete binding for that layout through the default binding
 * component. mData stays null until the subclass's setData stores a value, and getData returns
 * whatever is stored.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_novel_reader.room.entity.JournalEntity;
import com.example.module_hzd_host.R;

/**
 * A journal row of item_library_style9: its data variable is the journal entry whose title it
 * shows.
 */
public abstract class ItemLibraryStyle9Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Nullable
  protected JournalEntity mData;

  protected ItemLibraryStyle9Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable JournalEntity data);

  @Nullable
  public JournalEntity getData() {
    // May return null before any setData call.
    return mData;
  }

  @NonNull
  public static ItemLibraryStyle9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_library_style9 and returns its binding. root may be null, and the view is
    // attached to it only when attachToRoot is true.
    return ViewDataBinding.<ItemLibraryStyle9Binding>inflateInternal(inflater, R.layout.item_library_style9, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
