/*
 * Maps the preference screen's 29 required views, from buttons and seek bars to ten SwitchCompat
 * toggles, onto public final fields so callers can reach each one directly. inflate builds the
 * tree from R.layout.fragment_preference and passes the root to bind. bind checks every view in
 * declaration order, breaks out of its labeled block at the first absent id and throws a
 * NullPointerException naming it. The root here is a ScrollView, so both the cast in bind and the
 * return type of getRoot use ScrollView rather than a RelativeLayout.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentPreferenceBinding implements ViewBinding {
  /**
   * The root is held as a ScrollView, and getRoot returns it with that type so callers get
   * ScrollView methods without their own cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutAppTxt;

  /**
   * This field is declared as plain View, so bind accepts whatever class the layout gives this id.
   * The same holds for b1 through b5.
   */
  @NonNull
  public final View b0;

  @NonNull
  public final View b1;

  @NonNull
  public final View b2;

  @NonNull
  public final View b3;

  @NonNull
  public final View b4;

  @NonNull
  public final View b5;

  @NonNull
  public final TextView changeThemeTextview;

  /**
   * The view with this id must be an AppCompatSeekBar at runtime, or the typed lookup in bind
   * throws ClassCastException; textSizeSeekBar has the same requirement.
   */
  @NonNull
  public final AppCompatSeekBar definitionBoxSizeSeekBar;

  @NonNull
  public final TextView definitionBoxSizeSelection;

  @NonNull
  public final Button restartTutorialButton;

  @NonNull
  public final TextView restartTutorialText;

  @NonNull
  public final Button selectDarkThemeButton;

  @NonNull
  public final Button selectLightThemeButton;

  @NonNull
  public final LinearLayout selectThemeButtons;

  @NonNull
  public final Button selectYellowThemeButton;

  /**
   * Each switch field must hold a SwitchCompat at runtime, because bind assigns the generic lookup
   * straight to that type.
   */
  @NonNull
  public final SwitchCompat switchBigVerseNumber;

  @NonNull
  public final SwitchCompat switchDeityName;

  @NonNull
  public final SwitchCompat switchDisableScreenAlwaysOn;

  @NonNull
  public final SwitchCompat switchDisplayByParagraph;

  @NonNull
  public final SwitchCompat switchHideMenu;

  @NonNull
  public final SwitchCompat switchHideStrongDefContainer;

  @NonNull
  public final SwitchCompat switchHighlightClickableWords;

  @NonNull
  public final SwitchCompat switchRedLetter;

  @NonNull
  public final SwitchCompat switchThreeTap;

  @NonNull
  public final SwitchCompat switchVerseNumber;

  @NonNull
  public final TextView textSizeExample;

  @NonNull
  public final AppCompatSeekBar textSizeSeekBar;

  @NonNull
  public final TextView textSizeSelection;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument
   * non-null. Parameters and assignments follow the same alphabetical order as the fields and
   * lookups, and the fields hold the very view objects found in the tree.
   */
  private FragmentPreferenceBinding(@NonNull ScrollView rootView, @NonNull TextView aboutAppTxt,
      @NonNull View b0, @NonNull View b1, @NonNull View b2, @NonNull View b3, @NonNull View b4,
      @NonNull View b5, @NonNull TextView changeThemeTextview,
      @NonNull AppCompatSeekBar definitionBoxSizeSeekBar,
      @NonNull TextView definitionBoxSizeSelection, @NonNull Button restartTutorialButton,
      @NonNull TextView restartTutorialText, @NonNull Button selectDarkThemeButton,
      @NonNull Button selectLightThemeButton, @NonNull LinearLayout selectThemeButtons,
      @NonNull Button selectYellowThemeButton, @NonNull SwitchCompat switchBigVerseNumber,
      @NonNull SwitchCompat switchDeityName, @NonNull SwitchCompat switchDisableScreenAlwaysOn,
      @NonNull SwitchCompat switchDisplayByParagraph, @NonNull SwitchCompat switchHideMenu,
      @NonNull SwitchCompat switchHideStrongDefContainer,
      @NonNull SwitchCompat switchHighlightClickableWords, @NonNull SwitchCompat switchRedLetter,
      @NonNull SwitchCompat switchThreeTap, @NonNull SwitchCompat switchVerseNumber,
      @NonNull TextView textSizeExample, @NonNull AppCompatSeekBar textSizeSeekBar,
      @NonNull TextView textSizeSelection) {
    this.rootView = rootView;
    this.aboutAppTxt = aboutAppTxt;
    this.b0 = b0;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.changeThemeTextview = changeThemeTextview;
    this.definitionBoxSizeSeekBar = definitionBoxSizeSeekBar;
    this.definitionBoxSizeSelection = definitionBoxSizeSelection;
    this.restartTutorialButton = restartTutorialButton;
    this.restartTutorialText = restartTutorialText;
    this.selectDarkThemeButton = selectDarkThemeButton;
    this.selectLightThemeButton = selectLightThemeButton;
    this.selectThemeButtons = selectThemeButtons;
    this.selectYellowThemeButton = selectYellowThemeButton;
    this.switchBigVerseNumber = switchBigVerseNumber;
    this.switchDeityName = switchDeityName;
    this.switchDisableScreenAlwaysOn = switchDisableScreenAlwaysOn;
    this.switchDisplayByParagraph = switchDisplayByParagraph;
    this.switchHideMenu = switchHideMenu;
    this.switchHideStrongDefContainer = switchHideStrongDefContainer;
    this.switchHighlightClickableWords = switchHighlightClickableWords;
    this.switchRedLetter = switchRedLetter;
    this.switchThreeTap = switchThreeTap;
    this.switchVerseNumber = switchVerseNumber;
    this.textSizeExample = textSizeExample;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textSizeSelection = textSizeSelection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this step. Attaching happens below and
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // Checks run in the alphabetical field order, so when several views are absent the reported id
    // is the earliest in that order. For example, if b3 and textSizeSeekBar are both missing, the
    // message names b3.
    missingId: {
      TextView aboutAppTxt = rootView.findViewById(R.id.aboutAppTxt);
      if (aboutAppTxt == null) {
        id = R.id.aboutAppTxt;
        break missingId;
      }

      // Plain View targets need no cast, so absence is the only way these six lookups can fail.
      View b0 = rootView.findViewById(R.id.b0);
      if (b0 == null) {
        id = R.id.b0;
        break missingId;
      }

      View b1 = rootView.findViewById(R.id.b1);
      if (b1 == null) {
        id = R.id.b1;
        break missingId;
      }

      View b2 = rootView.findViewById(R.id.b2);
      if (b2 == null) {
        id = R.id.b2;
        break missingId;
      }

      View b3 = rootView.findViewById(R.id.b3);
      if (b3 == null) {
        id = R.id.b3;
        break missingId;
      }

      View b4 = rootView.findViewById(R.id.b4);
      if (b4 == null) {
        id = R.id.b4;
        break missingId;
      }

      View b5 = rootView.findViewById(R.id.b5);
      if (b5 == null) {
        id = R.id.b5;
        break missingId;
      }

      TextView changeThemeTextview = rootView.findViewById(R.id.changeThemeTextview);
      if (changeThemeTextview == null) {
        id = R.id.changeThemeTextview;
        break missingId;
      }

      AppCompatSeekBar definitionBoxSizeSeekBar = rootView.findViewById(R.id.definitionBoxSizeSeekBar);
      if (definitionBoxSizeSeekBar == null) {
        id = R.id.definitionBoxSizeSeekBar;
        break missingId;
      }

      TextView definitionBoxSizeSelection = rootView.findViewById(R.id.definitionBoxSizeSelection);
      if (definitionBoxSizeSelection == null) {
        id = R.id.definitionBoxSizeSelection;
        break missingId;
      }

      // This lookup uses the snake_case id restart_tutorial_button while the field keeps its
      // camelCase name, so searching for one spelling will not find the other; restartTutorialText
      // works the same way.
      Button restartTutorialButton = rootView.findViewById(R.id.restart_tutorial_button);
      if (restartTutorialButton == null) {
        id = R.id.restart_tutorial_button;
        break missingId;
      }

      TextView restartTutorialText = rootView.findViewById(R.id.restart_tutorial_text);
      if (restartTutorialText == null) {
        id = R.id.restart_tutorial_text;
        break missingId;
      }

      Button selectDarkThemeButton = rootView.findViewById(R.id.selectDarkThemeButton);
      if (selectDarkThemeButton == null) {
        id = R.id.selectDarkThemeButton;
        break missingId;
      }

      Button selectLightThemeButton = rootView.findViewById(R.id.selectLightThemeButton);
      if (selectLightThemeButton == null) {
        id = R.id.selectLightThemeButton;
        break missingId;
      }

      LinearLayout selectThemeButtons = rootView.findViewById(R.id.selectThemeButtons);
      if (selectThemeButtons == null) {
        id = R.id.selectThemeButtons;
        break missingId;
      }

      Button selectYellowThemeButton = rootView.findViewById(R.id.selectYellowThemeButton);
      if (selectYellowThemeButton == null) {
        id = R.id.selectYellowThemeButton;
        break missingId;
      }

      // If the id exists but holds a class other than SwitchCompat, the lookup fails with
      // ClassCastException rather than the missing-view error. The same applies to each of the
      // switch lookups that follow.
      SwitchCompat switchBigVerseNumber = rootView.findViewById(R.id.switchBigVerseNumber);
      if (switchBigVerseNumber == null) {
        id = R.id.switchBigVerseNumber;
        break missingId;
      }

      SwitchCompat switchDeityName = rootView.findViewById(R.id.switchDeityName);
      if (switchDeityName == null) {
        id = R.id.switchDeityName;
        break missingId;
      }

      SwitchCompat switchDisableScreenAlwaysOn = rootView.findViewById(R.id.switchDisableScreenAlwaysOn);
      if (switchDisableScreenAlwaysOn == null) {
        id = R.id.switchDisableScreenAlwaysOn;
        break missingId;
      }

      SwitchCompat switchDisplayByParagraph = rootView.findViewById(R.id.switchDisplayByParagraph);
      if (switchDisplayByParagraph == null) {
        id = R.id.switchDisplayByParagraph;
        break missingId;
      }

      SwitchCompat switchHideMenu = rootView.findViewById(R.id.switchHideMenu);
      if (switchHideMenu == null) {
        id = R.id.switchHideMenu;
        break missingId;
      }

      SwitchCompat switchHideStrongDefContainer = rootView.findViewById(R.id.switchHideStrongDefContainer);
      if (switchHideStrongDefContainer == null) {
        id = R.id.switchHideStrongDefContainer;
        break missingId;
      }

      SwitchCompat switchHighlightClickableWords = rootView.findViewById(R.id.switchHighlightClickableWords);
      if (switchHighlightClickableWords == null) {
        id = R.id.switchHighlightClickableWords;
        break missingId;
      }

      SwitchCompat switchRedLetter = rootView.findViewById(R.id.switchRedLetter);
      if (switchRedLetter == null) {
        id = R.id.switchRedLetter;
        break missingId;
      }

      SwitchCompat switchThreeTap = rootView.findViewById(R.id.switchThreeTap);
      if (switchThreeTap == null) {
        id = R.id.switchThreeTap;
        break missingId;
      }

      SwitchCompat switchVerseNumber = rootView.findViewById(R.id.switchVerseNumber);
      if (switchVerseNumber == null) {
        id = R.id.switchVerseNumber;
        break missingId;
      }

      // This lookup and the two after it are the last three checks. A view absent here is reported
      // only when every earlier view was found.
      TextView textSizeExample = rootView.findViewById(R.id.textSizeExample);
      if (textSizeExample == null) {
        id = R.id.textSizeExample;
        break missingId;
      }

      AppCompatSeekBar textSizeSeekBar = rootView.findViewById(R.id.textSizeSeekBar);
      if (textSizeSeekBar == null) {
        id = R.id.textSizeSeekBar;
        break missingId;
      }

      TextView textSizeSelection = rootView.findViewById(R.id.textSizeSelection);
      if (textSizeSelection == null) {
        id = R.id.textSizeSelection;
        break missingId;
      }

      // The ScrollView cast happens only here, after every child is found, so a root of another
      // type throws ClassCastException only once all lookups have passed.
      return new FragmentPreferenceBinding((ScrollView) rootView, aboutAppTxt, b0, b1, b2, b3, b4,
          b5, changeThemeTextview, definitionBoxSizeSeekBar, definitionBoxSizeSelection,
          restartTutorialButton, restartTutorialText, selectDarkThemeButton, selectLightThemeButton,
          selectThemeButtons, selectYellowThemeButton, switchBigVerseNumber, switchDeityName,
          switchDisableScreenAlwaysOn, switchDisplayByParagraph, switchHideMenu,
          switchHideStrongDefContainer, switchHighlightClickableWords, switchRedLetter,
          switchThreeTap, switchVerseNumber, textSizeExample, textSizeSeekBar, textSizeSelection);
    }
    // Only a break reaches this point, which is why id is definitely assigned. getResourceName
    // converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
