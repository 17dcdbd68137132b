/*
 * Binds the dialog_bookmark layout to nine typed fields under a RelativeLayout root: a plain View
 * bb0, a bottom LinearLayout, delete, edit and open-chapter buttons, a ProgressBar, and note,
 * references and verses text views. inflate creates the tree and passes it to bind, which must
 * find all nine ids before the private constructor runs. The first failed lookup ends binding with
 * a NullPointerException that names it. Because only bind calls the constructor and every field is
 * final, a returned binding never holds a null view.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class DialogBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bb0;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button deleteBookmark;

  @NonNull
  public final Button editBookmark;

  @NonNull
  public final ProgressBar loadingAnimation;

  @NonNull
  public final TextView note;

  @NonNull
  public final Button openChapter;

  @NonNull
  public final TextView references;

  @NonNull
  public final TextView verses;

  private DialogBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull View bb0,
      @NonNull LinearLayout bottomContainer, @NonNull Button deleteBookmark,
      @NonNull Button editBookmark, @NonNull ProgressBar loadingAnimation, @NonNull TextView note,
      @NonNull Button openChapter, @NonNull TextView references, @NonNull TextView verses) {
    this.rootView = rootView;
    this.bb0 = bb0;
    this.bottomContainer = bottomContainer;
    this.deleteBookmark = deleteBookmark;
    this.editBookmark = editBookmark;
    this.loadingAnimation = loadingAnimation;
    this.note = note;
    this.openChapter = openChapter;
    this.references = references;
    this.verses = verses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached and attached manually below, so attachToParent true with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bb0 is typed as plain View, so any view class carrying this id is accepted.
      id = R.id.bb0;
      View bb0 = rootView.findViewById(id);
      if (bb0 == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.deleteBookmark;
      Button deleteBookmark = rootView.findViewById(id);
      if (deleteBookmark == null) {
        break missingId;
      }

      id = R.id.editBookmark;
      Button editBookmark = rootView.findViewById(id);
      if (editBookmark == null) {
        break missingId;
      }

      // Lookups run in a fixed order; if loadingAnimation and verses were both absent, the message
      // would name loadingAnimation.
      id = R.id.loadingAnimation;
      ProgressBar loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.openChapter;
      Button openChapter = rootView.findViewById(id);
      if (openChapter == null) {
        break missingId;
      }

      id = R.id.references;
      TextView references = rootView.findViewById(id);
      if (references == null) {
        break missingId;
      }

      id = R.id.verses;
      TextView verses = rootView.findViewById(id);
      if (verses == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogBookmarkBinding((RelativeLayout) rootView, bb0, bottomContainer,
          deleteBookmark, editBookmark, loadingAnimation, note, openChapter, references, verses);
    }
    // id still holds the lookup that failed, and getResourceName renders it as its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
