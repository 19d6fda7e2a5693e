/*
 * Binds the activity_intro layout: a ViewPager2, a CircleIndicator3 and two AppCompatButtons,
 * signIn and signUp, under a ConstraintLayout root. inflate creates the views and hands the root
 * to bind, which finds each child by id in a fixed order. The first one missing aborts with
 * NullPointerException naming that id.
 */
package com.obvolin.obvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvolin.obvolin.R;
import me.relex.circleindicator.CircleIndicator3;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatButton signIn;

  @NonNull
  public final AppCompatButton signUp;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull ViewPager2 pager,
      @NonNull AppCompatButton signIn, @NonNull AppCompatButton signUp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.signIn = signIn;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only shapes layout params, and the
    // view is added explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // A true flag with a null parent fails here; the one-argument overload avoids this by passing
    // null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports exactly the view that was absent.
    int id;
    // A labelled block used as an early exit: any null lookup jumps past the return to the throw.
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches the whole tree under rootView, not just its direct children.
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.signIn;
      AppCompatButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signUp;
      AppCompatButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityIntroBinding((ConstraintLayout) rootView, indicator, pager, signIn,
          signUp);
    }
    // The message carries the full resource name, for example com.obvolin.obvolin:id/signUp, and
    // not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
