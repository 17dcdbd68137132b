/*
 * Binds the dialog_save_bookmark layout, whose root is a LinearLayout, to two EditText fields for
 * title and note and two TextViews. Both inflate overloads end in bind, which resolves the four
 * children by id. It builds the binding only if all four exist, and otherwise throws a
 * NullPointerException with the missing id's name.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class DialogSaveBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bookmarkNote;

  @NonNull
  public final EditText bookmarkTitle;

  @NonNull
  public final TextView bookmarkTitleTv;

  @NonNull
  public final TextView bookmarkVerses;

  private DialogSaveBookmarkBinding(@NonNull LinearLayout rootView, @NonNull EditText bookmarkNote,
      @NonNull EditText bookmarkTitle, @NonNull TextView bookmarkTitleTv,
      @NonNull TextView bookmarkVerses) {
    this.rootView = rootView;
    this.bookmarkNote = bookmarkNote;
    this.bookmarkTitle = bookmarkTitle;
    this.bookmarkTitleTv = bookmarkTitleTv;
    this.bookmarkVerses = bookmarkVerses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does that, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run bookmarkNote, bookmarkTitle, bookmarkTitleTv, bookmarkVerses, and this order
      // decides which id the error reports when several are absent.
      id = R.id.bookmarkNote;
      EditText bookmarkNote = rootView.findViewById(id);
      if (bookmarkNote == null) {
        break missingId;
      }

      id = R.id.bookmarkTitle;
      EditText bookmarkTitle = rootView.findViewById(id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.bookmarkTitleTv;
      TextView bookmarkTitleTv = rootView.findViewById(id);
      if (bookmarkTitleTv == null) {
        break missingId;
      }

      id = R.id.bookmarkVerses;
      TextView bookmarkVerses = rootView.findViewById(id);
      if (bookmarkVerses == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogSaveBookmarkBinding((LinearLayout) rootView, bookmarkNote, bookmarkTitle,
          bookmarkTitleTv, bookmarkVerses);
    }
    // Maps the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
