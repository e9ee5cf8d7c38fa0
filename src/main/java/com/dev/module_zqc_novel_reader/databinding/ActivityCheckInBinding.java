/*
 * Binds the activity_check_in layout. bind finds the banner FrameLayout and the check-in
 * ComposeView under the root and stores them with the root in final fields, and both inflate
 * overloads route through it. A missing child stops construction with a NullPointerException
 * naming its id.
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

public final class ActivityCheckInBinding implements ViewBinding {
  /**
   * The same object as main, returned from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView checkInComposeView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView checkInComposeView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.checkInComposeView = checkInComposeView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout parameters at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout parameters, and addView then
    // attaches only when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The banner is checked before the ComposeView, and id tracks the current lookup so the
      // report names whichever one failed first.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.checkIn_composeView;
      ComposeView checkInComposeView = ViewBindings.findChildViewById(rootView, id);
      if (checkInComposeView == null) {
        break missingId;
      }

      // main is the root itself, cast to ConstraintLayout; another root type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCheckInBinding((ConstraintLayout) rootView, bannerContainer,
          checkInComposeView, main);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
