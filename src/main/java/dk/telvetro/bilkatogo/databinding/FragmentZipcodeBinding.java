/*
 * Holds typed handles to the nine views of the zip code form: four digit inputs inside llDigits,
 * the info and error texts, the continue button and the root parentZipcode. Unlike the other data
 * bindings it declares no view model or variable, so it exposes views only and the caller drives
 * them directly. inflate creates a new view tree and bind wraps an existing one; both use
 * DataBindingUtil's default component when none is given. FragmentZipcodeBsfBinding keeps one of
 * these for its nested form.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;

/**
 * Base binding for fragment_zipcode: the zip code form, its four digit fields, info and error
 * texts and the continue button.
 */
public abstract class FragmentZipcodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText digitFour;

  @NonNull
  public final EditText digitOne;

  @NonNull
  public final EditText digitThree;

  @NonNull
  public final EditText digitTwo;

  @NonNull
  public final LinearLayout llDigits;

  @NonNull
  public final LinearLayout parentZipcode;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final AppCompatTextView txtInfo;

  /**
   * Parameters follow the alphabetical order of the field names, so digitFour comes before
   * digitOne and digitThree before digitTwo. Any positional call must match this order exactly, or
   * the digit fields end up swapped.
   */
  protected FragmentZipcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinue, EditText digitFour, EditText digitOne, EditText digitThree, EditText digitTwo, LinearLayout llDigits, LinearLayout parentZipcode, AppCompatTextView txtError, AppCompatTextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.digitFour = digitFour;
    this.digitOne = digitOne;
    this.digitThree = digitThree;
    this.digitTwo = digitTwo;
    this.llDigits = llDigits;
    this.parentZipcode = parentZipcode;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public static FragmentZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_zipcode under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentZipcodeBinding>inflateInternal(inflater, R.layout.fragment_zipcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place getRoot() itself.
    return ViewDataBinding.<FragmentZipcodeBinding>inflateInternal(inflater, R.layout.fragment_zipcode, null, false, component);
  }

  public static FragmentZipcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZipcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_zipcode.
    return (FragmentZipcodeBinding)bind(component, view, R.layout.fragment_zipcode);
  }
}
