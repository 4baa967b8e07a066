/*
 * Gives typed access to the views of the fragment_sertifikat layout: a ScrollView root holding an
 * EditText, a Button, a ProgressBar, errorText, the resultCard LinearLayout and four result text
 * views. The inflate overloads build the tree and call bind, which looks up all nine children by
 * id in a fixed order before constructing the object. bind can also wrap an existing tree. Every
 * field is final and non-null, so callers can use any of them without checks.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link ScrollView} in {@code R.layout.fragment_sertifikat}.
 */
public final class FragmentSertifikatBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final EditText noSertifikatInput;

  @NonNull
  public final TextView resultCabang;

  @NonNull
  public final LinearLayout resultCard;

  @NonNull
  public final TextView resultNama;

  @NonNull
  public final TextView resultPeringkat;

  @NonNull
  public final TextView resultSekolah;

  @NonNull
  public final Button validasiButton;

  /**
   * Private; only bind calls it, passing the nine views in field order after each lookup has
   * succeeded.
   */
  private FragmentSertifikatBinding(@NonNull ScrollView rootView, @NonNull TextView errorText,
      @NonNull ProgressBar loadingIndicator, @NonNull EditText noSertifikatInput,
      @NonNull TextView resultCabang, @NonNull LinearLayout resultCard,
      @NonNull TextView resultNama, @NonNull TextView resultPeringkat,
      @NonNull TextView resultSekolah, @NonNull Button validasiButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingIndicator = loadingIndicator;
    this.noSertifikatInput = noSertifikatInput;
    this.resultCabang = resultCabang;
    this.resultCard = resultCard;
    this.resultNama = resultNama;
    this.resultPeringkat = resultPeringkat;
    this.resultSekolah = resultSekolah;
    this.validasiButton = validasiButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSertifikatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSertifikatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only supplies layout parameters for the
    // root. Attachment happens through addView when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sertifikat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSertifikatBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.noSertifikatInput;
      EditText noSertifikatInput = ViewBindings.findChildViewById(rootView, id);
      if (noSertifikatInput == null) {
        break missingId;
      }

      id = R.id.resultCabang;
      TextView resultCabang = ViewBindings.findChildViewById(rootView, id);
      if (resultCabang == null) {
        break missingId;
      }

      id = R.id.resultCard;
      LinearLayout resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.resultNama;
      TextView resultNama = ViewBindings.findChildViewById(rootView, id);
      if (resultNama == null) {
        break missingId;
      }

      id = R.id.resultPeringkat;
      TextView resultPeringkat = ViewBindings.findChildViewById(rootView, id);
      if (resultPeringkat == null) {
        break missingId;
      }

      id = R.id.resultSekolah;
      TextView resultSekolah = ViewBindings.findChildViewById(rootView, id);
      if (resultSekolah == null) {
        break missingId;
      }

      id = R.id.validasiButton;
      Button validasiButton = ViewBindings.findChildViewById(rootView, id);
      if (validasiButton == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the root is of another type, even after
      // all nine lookups succeeded.
      return new FragmentSertifikatBinding((ScrollView) rootView, errorText, loadingIndicator,
          noSertifikatInput, resultCabang, resultCard, resultNama, resultPeringkat, resultSekolah,
          validasiButton);
    }
    // Only a break reaches here, so id holds the first missing view in lookup order. If errorText
    // and validasiButton were both absent, errorText is named, since it is checked first.
    // getResourceName turns the id into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
