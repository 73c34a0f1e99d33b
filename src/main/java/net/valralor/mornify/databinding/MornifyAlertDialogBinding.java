/*
 * Wraps a layout that holds a close TextView and a WebView under a RelativeLayout root. bind finds
 * both children, and only after both are found does it build the binding through the private
 * constructor.
 */
package net.valralor.mornify.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

/**
 * Binding for R.layout.mornify_alert_dialog. Every field is a required view, looked up by id
 * under the root.
 */
public final class MornifyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final WebView webview;

  private MornifyAlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MornifyAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at that view's ID, which skips the
    // return.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new MornifyAlertDialogBinding((RelativeLayout) rootView, close, webview);
    }
    // The numeric ID is turned into its resource name, so a missing webview is reported by its
    // webview name. The NullPointerException then propagates to the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
