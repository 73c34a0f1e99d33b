/*
 * Binds the volume-details layout to typed view references. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up each required child by id and returns an
 * instance holding them all. bind fails with a NullPointerException naming the first missing id,
 * so a layout edit that drops or renames one of these ids breaks every caller at bind time rather
 * than later. The root must be a BlurView, and the blurView field refers to that same root object.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import net.valralor.mornify.R;

public final class DetailsVolumeFragmentBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatButton defaultButton;

  @NonNull
  public final LinearLayout defaultTexts;

  @NonNull
  public final ImageView miscaro;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatSeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeTextview;

  /**
   * Private, so instances come only from bind, which passes the same root object as both rootView
   * and blurView.
   */
  private DetailsVolumeFragmentBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull AppCompatButton defaultButton, @NonNull LinearLayout defaultTexts,
      @NonNull ImageView miscaro, @NonNull AppCompatButton okButton,
      @NonNull AppCompatSeekBar volumeSeekbar, @NonNull TextView volumeTextview) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.defaultButton = defaultButton;
    this.defaultTexts = defaultTexts;
    this.miscaro = miscaro;
    this.okButton = okButton;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeTextview = volumeTextview;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsVolumeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsVolumeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies layout parameters; the explicit addView below does the attaching, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.details_volume_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsVolumeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast rather than searched for; a root of another type throws
      // ClassCastException here, before any child lookup runs.
      BlurView blurView = (BlurView) rootView;

      id = R.id.default_button;
      AppCompatButton defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.default_texts;
      // If default_button is found but default_texts is not, id still holds R.id.default_texts
      // when the break runs, so the exception names default_texts rather than an earlier view.
      LinearLayout defaultTexts = ViewBindings.findChildViewById(rootView, id);
      if (defaultTexts == null) {
        break missingId;
      }

      id = R.id.miscaro;
      ImageView miscaro = ViewBindings.findChildViewById(rootView, id);
      if (miscaro == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.volume_seekbar;
      AppCompatSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volume_textview;
      TextView volumeTextview = ViewBindings.findChildViewById(rootView, id);
      if (volumeTextview == null) {
        break missingId;
      }

      return new DetailsVolumeFragmentBinding((BlurView) rootView, blurView, defaultButton,
          defaultTexts, miscaro, okButton, volumeSeekbar, volumeTextview);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
