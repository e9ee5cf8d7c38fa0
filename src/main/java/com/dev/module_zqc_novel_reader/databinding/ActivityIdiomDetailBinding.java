/*
 * Binds the activity_idiom_detail layout: the root ConstraintLayout, a banner FrameLayout and the
 * detail ComposeView. Both inflate overloads end in bind, which resolves the two children by id
 * and throws if either is absent, so a returned binding always holds non-null views.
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

public final class ActivityIdiomDetailBinding implements ViewBinding {
  /**
   * Holds the same reference as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView idiomDetailComposeView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityIdiomDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView idiomDetailComposeView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.idiomDetailComposeView = idiomDetailComposeView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdiomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes without layout parameters until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still generates layout parameters from it, and the explicit
    // addView handles attaching. Requesting attachment with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_idiom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdiomDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is banner first, then ComposeView; id is updated before each lookup so the
      // message reflects the first gap.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.idiomDetail_composeView;
      ComposeView idiomDetailComposeView = ViewBindings.findChildViewById(rootView, id);
      if (idiomDetailComposeView == null) {
        break missingId;
      }

      // The root doubles as main, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityIdiomDetailBinding((ConstraintLayout) rootView, bannerContainer,
          idiomDetailComposeView, main);
    }
    // Converts the id into its resource name so the failure shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
