/*
 * Holds typed references to the registration edit form: the spinner, the relay-name group and its
 * input, the player container, the number text, the error banner, the loading indicator and the
 * buttons. inflate loads the layout and hands the root to bind. bind checks all ten ids below the
 * root, in the order of the constructor arguments, and builds the object only when each is
 * present; otherwise it throws, naming the first missing id. Screen code reads the public fields
 * directly, so a view renamed or removed from the layout fails at bind time rather than later.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link ScrollView} in {@code R.layout.activity_edit_registrasi}.
 */
public final class ActivityEditRegistrasiBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot as a ScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addPlayerButton;

  @NonNull
  public final TextView bannerErrorText;

  @NonNull
  public final Spinner cabangSpinner;

  @NonNull
  public final LinearLayout formSection;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout namaEstafetGroup;

  @NonNull
  public final EditText namaEstafetInput;

  @NonNull
  public final TextView nomorRegistrasiText;

  @NonNull
  public final LinearLayout playersContainer;

  @NonNull
  public final Button simpanButton;

  private ActivityEditRegistrasiBinding(@NonNull ScrollView rootView,
      @NonNull Button addPlayerButton, @NonNull TextView bannerErrorText,
      @NonNull Spinner cabangSpinner, @NonNull LinearLayout formSection,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout namaEstafetGroup,
      @NonNull EditText namaEstafetInput, @NonNull TextView nomorRegistrasiText,
      @NonNull LinearLayout playersContainer, @NonNull Button simpanButton) {
    this.rootView = rootView;
    this.addPlayerButton = addPlayerButton;
    this.bannerErrorText = bannerErrorText;
    this.cabangSpinner = cabangSpinner;
    this.formSection = formSection;
    this.loadingIndicator = loadingIndicator;
    this.namaEstafetGroup = namaEstafetGroup;
    this.namaEstafetInput = namaEstafetInput;
    this.nomorRegistrasiText = nomorRegistrasiText;
    this.playersContainer = playersContainer;
    this.simpanButton = simpanButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRegistrasiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRegistrasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_registrasi, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRegistrasiBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.addPlayerButton;
      Button addPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerButton == null) {
        break missingId;
      }

      id = R.id.bannerErrorText;
      TextView bannerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (bannerErrorText == null) {
        break missingId;
      }

      id = R.id.cabangSpinner;
      // The spinner is only located here. Its adapter and selection handling belong to the screen
      // code.
      Spinner cabangSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cabangSpinner == null) {
        break missingId;
      }

      id = R.id.formSection;
      LinearLayout formSection = ViewBindings.findChildViewById(rootView, id);
      if (formSection == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.namaEstafetGroup;
      // The group and its input are looked up separately. Both are required even if the group is
      // hidden at runtime, because a hidden view stays in the tree, while a view left out of the
      // layout makes bind throw.
      LinearLayout namaEstafetGroup = ViewBindings.findChildViewById(rootView, id);
      if (namaEstafetGroup == null) {
        break missingId;
      }

      id = R.id.namaEstafetInput;
      EditText namaEstafetInput = ViewBindings.findChildViewById(rootView, id);
      if (namaEstafetInput == null) {
        break missingId;
      }

      id = R.id.nomorRegistrasiText;
      TextView nomorRegistrasiText = ViewBindings.findChildViewById(rootView, id);
      if (nomorRegistrasiText == null) {
        break missingId;
      }

      id = R.id.playersContainer;
      // This holds only the container. Rows added to it later are not tracked by this object and
      // have to be reached through the container's own children.
      LinearLayout playersContainer = ViewBindings.findChildViewById(rootView, id);
      if (playersContainer == null) {
        break missingId;
      }

      id = R.id.simpanButton;
      Button simpanButton = ViewBindings.findChildViewById(rootView, id);
      if (simpanButton == null) {
        break missingId;
      }

      // The ten arguments follow the lookup order above. Adding a view to the layout means adding
      // a field, a constructor parameter and a lookup step in matching positions.
      return new ActivityEditRegistrasiBinding((ScrollView) rootView, addPlayerButton,
          bannerErrorText, cabangSpinner, formSection, loadingIndicator, namaEstafetGroup,
          namaEstafetInput, nomorRegistrasiText, playersContainer, simpanButton);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
