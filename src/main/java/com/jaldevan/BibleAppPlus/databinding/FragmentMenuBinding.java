/*
 * Binds the menu layout's thirteen named views to public final fields in one pass, so callers use
 * typed references instead of repeated findViewById calls. inflate builds the tree from
 * R.layout.fragment_menu and passes its root to bind. bind looks up each view in a fixed order,
 * stops at the first one absent and throws a NullPointerException carrying that id's resource
 * name. Only when every lookup succeeds is the root cast to RelativeLayout and stored with the
 * children, so a returned instance never holds a null field.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bookmarkBtn;

  @NonNull
  public final ImageView bookmarksBtn;

  @NonNull
  public final ImageView configBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final RelativeLayout editMenu;

  @NonNull
  public final TextView exitEdit;

  @NonNull
  public final LinearLayout leftBox;

  @NonNull
  public final RelativeLayout mainMenu;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView shareImgBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView bookmarkBtn, @NonNull ImageView bookmarksBtn, @NonNull ImageView configBtn,
      @NonNull ImageView copyBtn, @NonNull RelativeLayout editMenu, @NonNull TextView exitEdit,
      @NonNull LinearLayout leftBox, @NonNull RelativeLayout mainMenu,
      @NonNull ImageView searchBtn, @NonNull ImageView shareBtn, @NonNull ImageView shareImgBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookmarkBtn = bookmarkBtn;
    this.bookmarksBtn = bookmarksBtn;
    this.configBtn = configBtn;
    this.copyBtn = copyBtn;
    this.editMenu = editMenu;
    this.exitEdit = exitEdit;
    this.leftBox = leftBox;
    this.mainMenu = mainMenu;
    this.searchBtn = searchBtn;
    this.shareBtn = shareBtn;
    this.shareImgBtn = shareImgBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is still used to build the root's layout params.
    // The explicit addView below is what attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // Lookups run in field-declaration order and the first failure wins. If both bookmarkBtn and
    // titleTv were absent, the break at bookmarkBtn fires and the message names only bookmarkBtn.
    missingId: {
      // Each generic findViewById call casts its match to the declared type. A view with this id
      // but another class throws ClassCastException instead of reaching the null check.
      ImageView backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        id = R.id.backBtn;
        break missingId;
      }

      ImageView bookmarkBtn = rootView.findViewById(R.id.bookmarkBtn);
      if (bookmarkBtn == null) {
        id = R.id.bookmarkBtn;
        break missingId;
      }

      ImageView bookmarksBtn = rootView.findViewById(R.id.bookmarksBtn);
      if (bookmarksBtn == null) {
        id = R.id.bookmarksBtn;
        break missingId;
      }

      ImageView configBtn = rootView.findViewById(R.id.configBtn);
      if (configBtn == null) {
        id = R.id.configBtn;
        break missingId;
      }

      ImageView copyBtn = rootView.findViewById(R.id.copyBtn);
      if (copyBtn == null) {
        id = R.id.copyBtn;
        break missingId;
      }

      RelativeLayout editMenu = rootView.findViewById(R.id.editMenu);
      if (editMenu == null) {
        id = R.id.editMenu;
        break missingId;
      }

      TextView exitEdit = rootView.findViewById(R.id.exitEdit);
      if (exitEdit == null) {
        id = R.id.exitEdit;
        break missingId;
      }

      LinearLayout leftBox = rootView.findViewById(R.id.leftBox);
      if (leftBox == null) {
        id = R.id.leftBox;
        break missingId;
      }

      RelativeLayout mainMenu = rootView.findViewById(R.id.mainMenu);
      if (mainMenu == null) {
        id = R.id.mainMenu;
        break missingId;
      }

      ImageView searchBtn = rootView.findViewById(R.id.searchBtn);
      if (searchBtn == null) {
        id = R.id.searchBtn;
        break missingId;
      }

      ImageView shareBtn = rootView.findViewById(R.id.shareBtn);
      if (shareBtn == null) {
        id = R.id.shareBtn;
        break missingId;
      }

      ImageView shareImgBtn = rootView.findViewById(R.id.shareImgBtn);
      if (shareImgBtn == null) {
        id = R.id.shareImgBtn;
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        id = R.id.titleTv;
        break missingId;
      }

      // The root cast comes last, after all children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentMenuBinding((RelativeLayout) rootView, backBtn, bookmarkBtn, bookmarksBtn,
          configBtn, copyBtn, editMenu, exitEdit, leftBox, mainMenu, searchBtn, shareBtn,
          shareImgBtn, titleTv);
    }
    // Only a break reaches this point, which is why id is definitely assigned here. The labeled
    // block gives all thirteen checks one shared error path instead of a throw per view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
