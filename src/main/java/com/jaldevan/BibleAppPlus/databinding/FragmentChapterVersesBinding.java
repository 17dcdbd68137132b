/*
 * Binds the fragment_chapter_verses layout, a LinearLayout root with a TextView and a ProgressBar,
 * to final fields. inflate hands the detached tree to bind, which needs both ids present.
 * Otherwise it throws a NullPointerException naming the first missing one, so a returned binding
 * always has both views set.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentChapterVersesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterContentRecyclerViewTextView;

  @NonNull
  public final ProgressBar loadingAnimationVerse;

  private FragmentChapterVersesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterContentRecyclerViewTextView,
      @NonNull ProgressBar loadingAnimationVerse) {
    this.rootView = rootView;
    this.chapterContentRecyclerViewTextView = chapterContentRecyclerViewTextView;
    this.loadingAnimationVerse = loadingAnimationVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterVersesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterVersesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachment off and the addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chapter_verses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterVersesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The text view is checked before the progress bar, so if both are missing the message names
      // chapterContentRecyclerViewTextView.
      id = R.id.chapterContentRecyclerViewTextView;
      TextView chapterContentRecyclerViewTextView = rootView.findViewById(id);
      if (chapterContentRecyclerViewTextView == null) {
        break missingId;
      }

      id = R.id.loadingAnimationVerse;
      ProgressBar loadingAnimationVerse = rootView.findViewById(id);
      if (loadingAnimationVerse == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentChapterVersesBinding((LinearLayout) rootView,
          chapterContentRecyclerViewTextView, loadingAnimationVerse);
    }
    // Turns the failing id into its resource name so the exception points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
