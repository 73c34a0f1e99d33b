/*
 * Binds R.layout.activity_labs, whose root is a LinearLayout, to typed fields: a toolbar, a close
 * image, a title, two RelativeLayout rows and two DiogoSwitch views. inflate builds the tree and
 * delegates to bind. bind resolves every id in a fixed order and constructs the binding only when
 * all are found, and getRoot then hands back the root.
 */
package net.valralor.mornify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;
import net.valralor.mornify.ui.widgets.DiogoSwitch;

public final class ActivityLabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DiogoSwitch flip;

  @NonNull
  public final RelativeLayout readTime;

  @NonNull
  public final RelativeLayout textToSpeech;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DiogoSwitch tts;

  private ActivityLabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull DiogoSwitch flip, @NonNull RelativeLayout readTime,
      @NonNull RelativeLayout textToSpeech, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull DiogoSwitch tts) {
    this.rootView = rootView;
    this.close = close;
    this.flip = flip;
    this.readTime = readTime;
    this.textToSpeech = textToSpeech;
    this.title = title;
    this.toolbar = toolbar;
    this.tts = tts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's root rather than the parent;
    // attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_labs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in id. The first
      // absent view in this order wins: close is reported even if the toolbar is missing too.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flip;
      DiogoSwitch flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      id = R.id.read_time;
      RelativeLayout readTime = ViewBindings.findChildViewById(rootView, id);
      if (readTime == null) {
        break missingId;
      }

      id = R.id.text_to_speech;
      RelativeLayout textToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeech == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tts;
      DiogoSwitch tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLabsBinding((LinearLayout) rootView, close, flip, readTime, textToSpeech,
          title, toolbar, tts);
    }
    // e.g. "net.valralor.mornify:id/tts" when the tts switch is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
