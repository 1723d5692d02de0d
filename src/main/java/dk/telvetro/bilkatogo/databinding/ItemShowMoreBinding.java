/*
 * Declares the binding type for the item_show_more layout, holding its single text view and
 * offering inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.item_show_more and cast the result to this type.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

/**
 * A view binding class for the 'item_show_more' layout file.
 * */
public abstract class ItemShowMoreBinding extends ViewDataBinding {

  public final AppCompatTextView txtShowMore;


  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
   */
  protected ItemShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatTextView txtShowMore
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtShowMore = txtShowMore;
  }

  @NonNull
  public static dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable Object unsafeUnwrappedBindingComponent) {
    // A null parent and false mean the view is inflated detached, so the caller must add the root
    // themselves.
    return (dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_show_more, null, false, unsafeUnwrappedBindingComponent);
  }

  @NonNull
  public static dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unsafeUnwrappedBindingComponent) {
    return (dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_show_more, root, attachToRoot, unsafeUnwrappedBindingComponent);
  }

  @Nullable
  public static dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding bind(@NonNull View view) {
    // The result is marked nullable, so callers should check it before use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding bind(@NonNull View view
    , @Nullable Object unsafeUnwrappedBindingComponent) {
    // Looks up the binding for this layout on an existing view, casting to this type.
    return (dk.telvetro.bilkatogo.databinding.ItemShowMoreBinding)bind(unsafeUnwrappedBindingComponent, view, R.layout.item_show_more);
  }
}
