/*
 * Gives typed, non-null access to the views of the activity_register layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind finds each required child by id and
 * then either returns a binding holding all eight of them or throws, naming the first id it could
 * not find. The root must be a ScrollView, since bind casts it and getRoot returns it as one.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView goToLogin;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText passwordConfirmationInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button registerButton;

  /**
   * Private, so a binding can only come from bind, which passes a found view for every parameter.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText emailInput,
      @NonNull TextView errorText, @NonNull TextView goToLogin,
      @NonNull ProgressBar loadingIndicator, @NonNull EditText nameInput,
      @NonNull EditText passwordConfirmationInput, @NonNull EditText passwordInput,
      @NonNull Button registerButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.goToLogin = goToLogin;
    this.loadingIndicator = loadingIndicator;
    this.nameInput = nameInput;
    this.passwordConfirmationInput = passwordConfirmationInput;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root gets no layout params from any
   * parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent afterwards, so bind
   * always receives the layout's own root. A true attachToParent needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of missingId and skips the return. If emailInput is found but
   * errorText is not, id still holds R.id.errorText, so that id is named in the exception and the
   * six later lookups never run.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.goToLogin;
      TextView goToLogin = ViewBindings.findChildViewById(rootView, id);
      if (goToLogin == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.passwordConfirmationInput;
      EditText passwordConfirmationInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ScrollView) rootView, emailInput, errorText, goToLogin,
          loadingIndicator, nameInput, passwordConfirmationInput, passwordInput, registerButton);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
