/*
 * Holds the two views of the general web-view layout, a ProgressBar and a WebView on a
 * RelativeLayout root. inflate creates the layout and passes it to bind. bind finds both children
 * by ID and throws NullPointerException naming the first one that is absent.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class FragmentGeneralWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarWb;

  @NonNull
  public final WebView webViewGeneral;

  private FragmentGeneralWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarWb, @NonNull WebView webViewGeneral) {
    this.rootView = rootView;
    this.progressBarWb = progressBarWb;
    this.webViewGeneral = webViewGeneral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand, not by inflate, so parent must be non-null whenever
    // attachToParent is true. Passing parent still gives the root layout params that match it.
    View root = inflater.inflate(R.layout.fragment_general_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break from this block leaves the missing view's ID for
    // the message below.
    missingId: {
      id = R.id.progressBarWb;
      ProgressBar progressBarWb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWb == null) {
        break missingId;
      }

      id = R.id.webViewGeneral;
      WebView webViewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (webViewGeneral == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGeneralWebviewBinding((RelativeLayout) rootView, progressBarWb,
          webViewGeneral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
