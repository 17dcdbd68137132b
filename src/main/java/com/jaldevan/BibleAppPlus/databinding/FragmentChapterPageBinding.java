/*
 * Binds the fragment_chapter_page layout, a LinearLayout holding a RecyclerView and a ProgressBar,
 * to final fields. Both inflate overloads delegate to bind, which resolves the two children by id
 * and builds the binding only if both are present. A missing one raises a NullPointerException
 * naming it.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentChapterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterContentRecyclerView;

  @NonNull
  public final ProgressBar loadingAnimationChapter;

  private FragmentChapterPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterContentRecyclerView,
      @NonNull ProgressBar loadingAnimationChapter) {
    this.rootView = rootView;
    this.chapterContentRecyclerView = chapterContentRecyclerView;
    this.loadingAnimationChapter = loadingAnimationChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is created detached and, if attachToParent is true, added to parent below, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_chapter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so with both views absent the error names
      // chapterContentRecyclerView.
      id = R.id.chapterContentRecyclerView;
      RecyclerView chapterContentRecyclerView = rootView.findViewById(id);
      if (chapterContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingAnimationChapter;
      ProgressBar loadingAnimationChapter = rootView.findViewById(id);
      if (loadingAnimationChapter == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentChapterPageBinding((LinearLayout) rootView, chapterContentRecyclerView,
          loadingAnimationChapter);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
