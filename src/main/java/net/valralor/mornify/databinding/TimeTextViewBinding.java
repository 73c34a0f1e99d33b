/*
 * Binds the layout R.layout.time_text_view, whose RelativeLayout root holds two TextViews, each
 * resolved once by ID and kept in a final field. Both inflate overloads inflate that layout and
 * hand the new root to bind. bind throws NullPointerException naming the first absent view, so an
 * instance never holds a null field.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

public final class TimeTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mornifyTimetextviewFormat;

  @NonNull
  public final TextView mornifyTimetextviewTime;

  private TimeTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mornifyTimetextviewFormat, @NonNull TextView mornifyTimetextviewTime) {
    this.rootView = rootView;
    this.mornifyTimetextviewFormat = mornifyTimetextviewFormat;
    this.mornifyTimetextviewTime = mornifyTimetextviewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the new root, not the parent. The root is
    // added to parent afterwards only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.time_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The format view is looked up before the time view, so if both are absent only
      // mornify_timetextview_format is named.
      id = R.id.mornify_timetextview_format;
      TextView mornifyTimetextviewFormat = ViewBindings.findChildViewById(rootView, id);
      if (mornifyTimetextviewFormat == null) {
        break missingId;
      }

      id = R.id.mornify_timetextview_time;
      TextView mornifyTimetextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (mornifyTimetextviewTime == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new TimeTextViewBinding((RelativeLayout) rootView, mornifyTimetextviewFormat,
          mornifyTimetextviewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
