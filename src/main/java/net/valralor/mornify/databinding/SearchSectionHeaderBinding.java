/*
 * Binds the search_section_header layout, a RelativeLayout root with one required TextView, to
 * typed fields. inflate builds the tree and passes the root to bind. bind looks up
 * section_header_textview and either returns the binding or throws a NullPointerException naming
 * that id.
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

public final class SearchSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sectionHeaderTextview;

  private SearchSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sectionHeaderTextview) {
    this.rootView = rootView;
    this.sectionHeaderTextview = sectionHeaderTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_header_textview;
      TextView sectionHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextview == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root given to bind is a RelativeLayout.
      return new SearchSectionHeaderBinding((RelativeLayout) rootView, sectionHeaderTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
