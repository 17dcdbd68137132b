/*
 * Binds the dialog_search_filter_gridview layout, whose root element is itself the GridView, so no
 * child lookup is needed and bind only checks and casts the root.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class DialogSearchFilterGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridview;

  private DialogSearchFilterGridviewBinding(@NonNull GridView rootView, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFilterGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_filter_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterGridviewBinding bind(@NonNull View rootView) {
    // With no ids to search, the only failure bind reports itself is a null root, thrown as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView gridview = (GridView) rootView;

    // rootView and gridview are the same object, so getRoot() and the gridview field return one
    // view; a root that is not a GridView throws ClassCastException at the cast above.
    return new DialogSearchFilterGridviewBinding((GridView) rootView, gridview);
  }
}
