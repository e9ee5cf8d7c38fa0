/*
 * Exposes the add and background images, a nested RecyclerView, and the more and title texts of
 * the item_library_style1 layout. inflate always inflates with attachment off and adds the root to
 * the parent itself when asked. Every path ends in bind. bind checks the five children in a fixed
 * order and stops at the first one it cannot find. The result holds all five views in final
 * fields.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ItemLibraryStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvListSub;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from bind, which guarantees that none of the five views is
   * null.
   */
  private ItemLibraryStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBg, @NonNull RecyclerView rvListSub, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.rvListSub = rvListSub;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView separately keeps bind working on the
    // item's own root. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_library_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryStyle1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left early it still names the child
    // that failed.
    int id;
    missingId: {
      // Lookups go in the order ivAdd, ivBg, rvListSub, tvMore, tvTitle, and only the first
      // missing view is ever reported.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rvListSub;
      RecyclerView rvListSub = ViewBindings.findChildViewById(rootView, id);
      if (rvListSub == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemLibraryStyle1Binding((ConstraintLayout) rootView, ivAdd, ivBg, rvListSub,
          tvMore, tvTitle);
    }
    // Example: if ivAdd and ivBg are found but rvListSub is not, id is R.id.rvListSub, and the
    // exception message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
