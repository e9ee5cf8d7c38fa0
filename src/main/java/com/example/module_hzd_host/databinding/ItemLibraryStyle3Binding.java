/*
 * Gives typed access to two images and four texts of the item_library_style3 layout: background,
 * picture, content, number, title and type. The inflate overloads share one path: inflate without
 * attaching, add to the parent if asked, then call bind. bind searches for the six required
 * children one by one under the given root. It either returns a binding holding all six or throws
 * naming the first one it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ItemLibraryStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private constructor used only by bind after all six views are confirmed present.
   */
  private ItemLibraryStyle3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPic, @NonNull TextView tvContent, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the item goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. It must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_library_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryStyle3Binding bind(@NonNull View rootView) {
    // id keeps the most recently searched ID, which is what the error message reports after a
    // break.
    int id;
    missingId: {
      // Lookup order is ivBg, ivPic, tvContent, tvNum, tvTitle, tvType; a later child is never
      // searched once an earlier one is missing.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout with a different top view fails
      // here with ClassCastException.
      return new ItemLibraryStyle3Binding((ConstraintLayout) rootView, ivBg, ivPic, tvContent,
          tvNum, tvTitle, tvType);
    }
    // Example: if the first three views are found and tvNum is not, id is R.id.tvNum, and the
    // message is the fixed prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
