/*
 * Binds a two-child layout, an icon and a label, under a RelativeLayout root. inflate creates the
 * layout and passes it to bind. bind finds the icon first, then the label, and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private IconLabelBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView icon,
      @NonNull final TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If the icon is found and the label is not, id has already moved on to 2131362716, so the
    // message names the label.
    missingId: {
      id = 2131362714;
      final ImageView icon = ViewBindings.findChildViewById(rootView, 2131362714);
      if (icon == null) {
        break missingId;
      }

      id = 2131362716;
      final TextView label = ViewBindings.findChildViewById(rootView, 2131362716);
      if (label == null) {
        break missingId;
      }

      return new IconLabelBinding((RelativeLayout) rootView, icon, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, with layout params taken from
    // parent. addView attaches it only when attachToParent is set.
    final View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
