/*
 * Binds the activity_add_classify layout into a holder with the root, a ComposeView and a banner
 * FrameLayout. inflate builds the tree and always passes through bind, which throws if either
 * child id is absent. Once built, the fields never change.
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

public final class ActivityAddClassifyBinding implements ViewBinding {
  /**
   * Also exposed as main, since both refer to the layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView addClassifyComposeView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAddClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addClassifyComposeView, @NonNull FrameLayout bannerContainer,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.addClassifyComposeView = addClassifyComposeView;
    this.bannerContainer = bannerContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view gets no layout parameters from its XML attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView attaches afterward. A true flag
    // with no parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order with id updated first, so the error reports
      // addClassify_composeView when it and the banner are both absent.
      id = R.id.addClassify_composeView;
      ComposeView addClassifyComposeView = ViewBindings.findChildViewById(rootView, id);
      if (addClassifyComposeView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root is reused as main; if the layout root is not a ConstraintLayout this cast throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAddClassifyBinding((ConstraintLayout) rootView, addClassifyComposeView,
          bannerContainer, main);
    }
    // Turns the numeric id into its resource name so the NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
