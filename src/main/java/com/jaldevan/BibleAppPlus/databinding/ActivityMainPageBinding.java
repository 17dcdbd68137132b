/*
 * Binds the activity_main_page layout to typed fields. inflate builds the view tree, bind looks up
 * three FragmentContainerView children by id, and the private constructor stores them with the
 * RelativeLayout root. Control always ends in bind, so a layout missing any of the three ids fails
 * with a NullPointerException naming that id instead of leaving a null field. Callers keep the
 * instance and reach the containers through its final fields.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class ActivityMainPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer;

  @NonNull
  public final FragmentContainerView definitionFragmentContainer;

  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  private ActivityMainPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView bodyFragmentContainer,
      @NonNull FragmentContainerView definitionFragmentContainer,
      @NonNull FragmentContainerView menuFragmentContainer) {
    this.rootView = rootView;
    this.bodyFragmentContainer = bodyFragmentContainer;
    this.definitionFragmentContainer = definitionFragmentContainer;
    this.menuFragmentContainer = menuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below, so parent only supplies
    // layout parameters here; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both bodyFragmentContainer and menuFragmentContainer are
      // absent, the error names bodyFragmentContainer.
      id = R.id.bodyFragmentContainer;
      FragmentContainerView bodyFragmentContainer = rootView.findViewById(id);
      if (bodyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.definitionFragmentContainer;
      FragmentContainerView definitionFragmentContainer = rootView.findViewById(id);
      if (definitionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menuFragmentContainer;
      FragmentContainerView menuFragmentContainer = rootView.findViewById(id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMainPageBinding((RelativeLayout) rootView, bodyFragmentContainer,
          definitionFragmentContainer, menuFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
