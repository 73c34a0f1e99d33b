/*
 * bind finds five child views in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. An instance therefore exists only after every lookup
 * has succeeded. No inflate method is declared here, so callers hand bind a view that is already
 * inflated. The fields are final and stay fixed for the life of the binding.
 */
package net.valralor.mornify.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.valralor.mornify.R;

/**
 * Binding for R.layout.activity_send_feedback. Every field is a required view, looked up by id
 * under the root.
 */
public final class ActivitySendFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView invalidEmail;

  @NonNull
  public final Button send;

  private ActivitySendFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull EditText contentEditText, @NonNull EditText emailEditText,
      @NonNull TextView invalidEmail, @NonNull Button send) {
    this.rootView = rootView;
    this.close = close;
    this.contentEditText = contentEditText;
    this.emailEditText = emailEditText;
    this.invalidEmail = invalidEmail;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return. id still holds the ID
    // being looked up, so it names the missing view.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.invalid_email;
      TextView invalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmail == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySendFeedbackBinding((RelativeLayout) rootView, close, contentEditText,
          emailEditText, invalidEmail, send);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
