/*
 * Binds the reading layout's single required child, a MyViewPager, to a public field alongside its
 * FrameLayout root. inflate builds R.layout.fragment_reading and calls bind. bind does one lookup
 * and throws immediately with the id's resource name if the view is absent, so it needs no labeled
 * block or shared id variable.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.MyViewPager;
import com.jaldevan.BibleAppPlus.R;

public final class FragmentReadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyViewPager chaptersContainerPager;

  private FragmentReadingBinding(@NonNull FrameLayout rootView,
      @NonNull MyViewPager chaptersContainerPager) {
    this.rootView = rootView;
    this.chaptersContainerPager = chaptersContainerPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under this method's control, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingBinding bind(@NonNull View rootView) {
    // The generic lookup casts to MyViewPager, so a view with this id but another class throws
    // ClassCastException before the null check.
    MyViewPager chaptersContainerPager = rootView.findViewById(R.id.chaptersContainerPager);
    if (chaptersContainerPager == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.chaptersContainerPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast throws ClassCastException for a root of any other type.
    return new FragmentReadingBinding((FrameLayout) rootView, chaptersContainerPager);
  }
}
