/*
 * Binds the activity_add_books layout. inflate creates the view tree, then bind finds each
 * required child by id and wraps the children with the root in an immutable holder. Callers use
 * getRoot as the content view and reach the ComposeView and banner FrameLayout through the public
 * fields.
 */
package com.dev.module_zqc_novel_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.module_zqc_novel_reader.R;

public final class ActivityAddBooksBinding implements ViewBinding {
  /**
   * Same object as main, returned typed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView addBooksComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAddBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addBooksComposeView, @NonNull FrameLayout bannerContainer,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.addBooksComposeView = addBooksComposeView;
    this.bannerContainer = bannerContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes get no layout parameters until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it while addView
    // does the attaching. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup makes the exception name the first missing view, here the
      // ComposeView before the banner.
      id = R.id.addBooks_composeView;
      ComposeView addBooksComposeView = ViewBindings.findChildViewById(rootView, id);
      if (addBooksComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root itself is main; a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAddBooksBinding((ConstraintLayout) rootView, addBooksComposeView,
          bannerContainer, main);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
