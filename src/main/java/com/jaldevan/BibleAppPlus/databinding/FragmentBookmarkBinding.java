/*
 * Binds the fragment_bookmark layout to five views under a RelativeLayout: a plain View bb0, a
 * filter Button, a ListView, an instruction TextView and a search EditText. inflate builds the
 * tree detached and hands it to bind, which resolves the five ids one after another. It constructs
 * the binding only if every lookup succeeds. A missing id stops binding with a
 * NullPointerException carrying that id's resource name, so callers never receive null fields.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bb0;

  @NonNull
  public final Button bookmarkFilterButton;

  @NonNull
  public final ListView bookmarksListView;

  @NonNull
  public final TextView instructionBookmarkSearch;

  @NonNull
  public final EditText searchBookmarkText;

  private FragmentBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull View bb0,
      @NonNull Button bookmarkFilterButton, @NonNull ListView bookmarksListView,
      @NonNull TextView instructionBookmarkSearch, @NonNull EditText searchBookmarkText) {
    this.rootView = rootView;
    this.bb0 = bb0;
    this.bookmarkFilterButton = bookmarkFilterButton;
    this.bookmarksListView = bookmarksListView;
    this.instructionBookmarkSearch = instructionBookmarkSearch;
    this.searchBookmarkText = searchBookmarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout parameters from parent; when
    // attachToParent is true, parent cannot be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The sequence is bb0, bookmarkFilterButton, bookmarksListView, instructionBookmarkSearch,
      // searchBookmarkText; when several are absent, only the first is reported.
      id = R.id.bb0;
      // bb0 is looked up as a plain View, so its concrete class is not checked.
      View bb0 = rootView.findViewById(id);
      if (bb0 == null) {
        break missingId;
      }

      id = R.id.bookmarkFilterButton;
      Button bookmarkFilterButton = rootView.findViewById(id);
      if (bookmarkFilterButton == null) {
        break missingId;
      }

      id = R.id.bookmarksListView;
      ListView bookmarksListView = rootView.findViewById(id);
      if (bookmarksListView == null) {
        break missingId;
      }

      id = R.id.instructionBookmarkSearch;
      TextView instructionBookmarkSearch = rootView.findViewById(id);
      if (instructionBookmarkSearch == null) {
        break missingId;
      }

      id = R.id.searchBookmarkText;
      EditText searchBookmarkText = rootView.findViewById(id);
      if (searchBookmarkText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root tag is another view type.
      return new FragmentBookmarkBinding((RelativeLayout) rootView, bb0, bookmarkFilterButton,
          bookmarksListView, instructionBookmarkSearch, searchBookmarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
