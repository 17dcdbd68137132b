/*
 * Connects the inflated definition layout to typed fields, so callers reach its views without
 * their own lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_definition and passes it to bind. bind finds each required child once, fails
 * with a NullPointerException naming the first absent id, and otherwise stores the views in a new
 * immutable instance. The root serves as both the value of getRoot and the
 * strongDefinitionContainer field, so the two always refer to the same RelativeLayout.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentDefinitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout strongDefinitionContainer;

  @NonNull
  public final ScrollView strongDefinitionScrollView;

  @NonNull
  public final TextView strongDefinitionTextView;

  private FragmentDefinitionBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout strongDefinitionContainer,
      @NonNull ScrollView strongDefinitionScrollView,
      @NonNull TextView strongDefinitionTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.strongDefinitionContainer = strongDefinitionContainer;
    this.strongDefinitionScrollView = strongDefinitionScrollView;
    this.strongDefinitionTextView = strongDefinitionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the root.
    // Attachment happens in the next step only when asked, and parent must then be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefinitionBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // There is no lookup or null check here because the container is the root view itself. bind
      // therefore needs a RelativeLayout root, or this cast throws ClassCastException before the
      // later lookups run.
      RelativeLayout strongDefinitionContainer = (RelativeLayout) rootView;

      ScrollView strongDefinitionScrollView = rootView.findViewById(R.id.strongDefinitionScrollView);
      if (strongDefinitionScrollView == null) {
        id = R.id.strongDefinitionScrollView;
        break missingId;
      }

      TextView strongDefinitionTextView = rootView.findViewById(R.id.strongDefinitionTextView);
      if (strongDefinitionTextView == null) {
        id = R.id.strongDefinitionTextView;
        break missingId;
      }

      return new FragmentDefinitionBinding((RelativeLayout) rootView, divider,
          strongDefinitionContainer, strongDefinitionScrollView, strongDefinitionTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
