/*
 * Holds typed references to every view with an id in the gift card layout, plus the bound
 * AddGiftCardViewModel, so callers reach views without lookups. The static inflate and bind
 * factories resolve R.layout.fragment_add_gift_card_bsf through ViewDataBinding. ViewDataBinding
 * returns the concrete subclass, which fills these fields through the protected constructor. The
 * view model is held in mViewModel: it is written through the abstract setViewModel and read
 * through getViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.AddGiftCardViewModel;
import dk.telvetro.bilkatogo.util.CustomKeyboard;

/**
 * Abstract, so callers rely only on the field set and the factories, while ViewDataBinding
 * supplies the concrete instance for this layout.
 */
public abstract class FragmentAddGiftCardBsfBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddGiftCard;

  @NonNull
  public final CustomKeyboard keyboard;

  @NonNull
  public final LinearLayout layoutErrorMsgContainer;

  @NonNull
  public final LinearLayout layoutGiftCardContent;

  @NonNull
  public final TextInputEditText numberCardEditText;

  @NonNull
  public final TextInputEditText securityCodeEditText;

  @NonNull
  public final AppCompatTextView txtCardNumberLimit;

  @NonNull
  public final AppCompatTextView txtConfirmationText;

  @NonNull
  public final AppCompatTextView txtEditTextTitle;

  @NonNull
  public final AppCompatTextView txtGiftCarErrorMsg;

  @NonNull
  public final AppCompatTextView txtSecurityCodeLimit;

  @Bindable
  protected AddGiftCardViewModel mViewModel;

  /**
   * Every view argument is stored as given. _localFieldCount goes to ViewDataBinding to size the
   * set of observed objects the subclass tracks.
   */
  protected FragmentAddGiftCardBsfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddGiftCard, CustomKeyboard keyboard, LinearLayout layoutErrorMsgContainer,
      LinearLayout layoutGiftCardContent, TextInputEditText numberCardEditText,
      TextInputEditText securityCodeEditText, AppCompatTextView txtCardNumberLimit,
      AppCompatTextView txtConfirmationText, AppCompatTextView txtEditTextTitle,
      AppCompatTextView txtGiftCarErrorMsg, AppCompatTextView txtSecurityCodeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddGiftCard = btnAddGiftCard;
    this.keyboard = keyboard;
    this.layoutErrorMsgContainer = layoutErrorMsgContainer;
    this.layoutGiftCardContent = layoutGiftCardContent;
    this.numberCardEditText = numberCardEditText;
    this.securityCodeEditText = securityCodeEditText;
    this.txtCardNumberLimit = txtCardNumberLimit;
    this.txtConfirmationText = txtConfirmationText;
    this.txtEditTextTitle = txtEditTextTitle;
    this.txtGiftCarErrorMsg = txtGiftCarErrorMsg;
    this.txtSecurityCodeLimit = txtSecurityCodeLimit;
  }

  /**
   * Subclasses decide whether storing the view model also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AddGiftCardViewModel viewModel);

  @Nullable
  public AddGiftCardViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddGiftCardBsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGiftCardBsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the gift card layout under root and returns the binding typed to this class,
    // created by ViewDataBinding for that layout id.
    return ViewDataBinding.<FragmentAddGiftCardBsfBinding>inflateInternal(inflater, R.layout.fragment_add_gift_card_bsf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGiftCardBsfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form with no parent and no attachment, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGiftCardBsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGiftCardBsfBinding>inflateInternal(inflater, R.layout.fragment_add_gift_card_bsf, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAddGiftCardBsfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGiftCardBsfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from fragment_add_gift_card_bsf; the layout id tells
    // ViewDataBinding which binding to build.
    return (FragmentAddGiftCardBsfBinding)bind(component, view, R.layout.fragment_add_gift_card_bsf);
  }
}
