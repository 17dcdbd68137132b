/*
 * Gives typed access to the navigation layout's six required views, including a ListView and a
 * RecyclerView, after a single lookup pass. inflate creates the tree from
 * R.layout.fragment_navigation and delegates to bind. bind finds each child by id and stops at the
 * first null with a NullPointerException naming that id. Otherwise it wraps the RelativeLayout
 * root and children in an instance whose fields are public and final.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TextView displayHistory;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView referenceSelectionContainerRv;

  private FragmentNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearHistory, @NonNull TextView displayHistory,
      @NonNull RelativeLayout historyContainer, @NonNull ListView historyListView,
      @NonNull View line, @NonNull RecyclerView referenceSelectionContainerRv) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.displayHistory = displayHistory;
    this.historyContainer = historyContainer;
    this.historyListView = historyListView;
    this.line = line;
    this.referenceSelectionContainerRv = referenceSelectionContainerRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form equals passing a null parent and false, so the root has no
    // parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. The addView below does the attaching and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // findViewById searches the root and all its descendants, so these views may be nested at any
    // depth. If an id repeats in the tree, the first match found is the one bound.
    missingId: {
      TextView clearHistory = rootView.findViewById(R.id.clearHistory);
      if (clearHistory == null) {
        id = R.id.clearHistory;
        break missingId;
      }

      TextView displayHistory = rootView.findViewById(R.id.displayHistory);
      if (displayHistory == null) {
        id = R.id.displayHistory;
        break missingId;
      }

      RelativeLayout historyContainer = rootView.findViewById(R.id.historyContainer);
      if (historyContainer == null) {
        id = R.id.historyContainer;
        break missingId;
      }

      ListView historyListView = rootView.findViewById(R.id.historyListView);
      if (historyListView == null) {
        id = R.id.historyListView;
        break missingId;
      }

      // This view is typed as plain View, so any widget with this id passes without a cast
      // failure; only its absence can stop the bind.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      RecyclerView referenceSelectionContainerRv = rootView.findViewById(R.id.referenceSelectionContainerRv);
      if (referenceSelectionContainerRv == null) {
        id = R.id.referenceSelectionContainerRv;
        break missingId;
      }

      // The success path returns from inside the labeled block, so the code after the block runs
      // only after a break.
      return new FragmentNavigationBinding((RelativeLayout) rootView, clearHistory, displayHistory,
          historyContainer, historyListView, line, referenceSelectionContainerRv);
    }
    // The message carries the full resource name for the missing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
