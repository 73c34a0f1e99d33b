/*
 * Binds a row of four text views under a LinearLayout root. The binding comes either from an
 * existing view through bind or from inflate, which feeds a freshly inflated root to bind. bind
 * checks the caption, file number, file text and page number in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView fileNumber;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final TextView pageNumber;

  private StatsRowBinding(@NonNull final LinearLayout rootView, @NonNull final TextView caption,
      @NonNull final TextView fileNumber, @NonNull final TextView fileText,
      @NonNull final TextView pageNumber) {
    this.rootView = rootView;
    this.caption = caption;
    this.fileNumber = fileNumber;
    this.fileText = fileText;
    this.pageNumber = pageNumber;
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. With caption and fileNumber found but no fileText,
    // the message names 2131361983.
    missingId: {
      id = 2131361943;
      final TextView caption = ViewBindings.findChildViewById(rootView, 2131361943);
      if (caption == null) {
        break missingId;
      }

      id = 2131361950;
      // Each lookup is typed as TextView, so a view with this id of an unrelated class throws
      // ClassCastException instead of being reported as missing.
      final TextView fileNumber = ViewBindings.findChildViewById(rootView, 2131361950);
      if (fileNumber == null) {
        break missingId;
      }

      id = 2131361983;
      final TextView fileText = ViewBindings.findChildViewById(rootView, 2131361983);
      if (fileText == null) {
        break missingId;
      }

      id = 2131362257;
      final TextView pageNumber = ViewBindings.findChildViewById(rootView, 2131362257);
      if (pageNumber == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type throws
      // ClassCastException only once every child is found.
      return new StatsRowBinding((LinearLayout) rootView, caption, fileNumber, fileText, pageNumber);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here so inflate returns the row itself. addView attaches it afterwards only
    // when the caller asks.
    final View root = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
