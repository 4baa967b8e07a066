/*
 * Gives typed, non-null access to the 32 child views of the activity_registrasi_wizard layout,
 * plus its ScrollView root. Both inflate overloads build the tree from that layout and end in
 * bind. bind checks every required id in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find. A binding is only built
 * once all lookups succeed, so code holding one can use any public field without null checks. The
 * fields are final, so a binding stays tied to the one view tree it was bound to.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

public final class ActivityRegistrasiWizardBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind gets it by casting the
   * view it was handed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addPlayerButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView bannerErrorText;

  /**
   * Each field's declared type must match the layout element with its id. findChildViewById
   * returns its result through an unchecked generic cast, so a mismatch surfaces as a
   * ClassCastException at the assignment in bind, not through the missingId path.
   */
  @NonNull
  public final Spinner cabangSpinner;

  /**
   * The group and the coachYes and coachNo radio buttons are looked up separately, so each must
   * carry its own id in the layout or bind fails.
   */
  @NonNull
  public final RadioGroup coachChoiceGroup;

  @NonNull
  public final EditText coachEmailInput;

  /**
   * coachFieldsGroup and namaEstafetGroup are bound as LinearLayout containers separately from
   * coachNamaInput, coachEmailInput, coachNoHpInput and namaEstafetInput, so each container and
   * each input needs its own id.
   */
  @NonNull
  public final LinearLayout coachFieldsGroup;

  @NonNull
  public final ImageView coachFotoPreview;

  @NonNull
  public final EditText coachNamaInput;

  @NonNull
  public final RadioButton coachNo;

  @NonNull
  public final EditText coachNoHpInput;

  @NonNull
  public final Button coachPickFotoButton;

  @NonNull
  public final RadioButton coachYes;

  @NonNull
  public final Spinner eventSpinner;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView kuotaInfoText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Spinner metodeSpinner;

  @NonNull
  public final LinearLayout namaEstafetGroup;

  @NonNull
  public final EditText namaEstafetInput;

  @NonNull
  public final EditText namaTimInput;

  /**
   * navButtonsRow is required in addition to backButton, nextButton and finishButton, each of
   * which is also looked up on its own.
   */
  @NonNull
  public final LinearLayout navButtonsRow;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView nomorRegistrasiText;

  @NonNull
  public final LinearLayout playersContainer;

  /**
   * step1Section to step4Section and successSection are all required at bind time. With several of
   * them absent, only the first in lookup order is reported, e.g. step2Section before
   * successSection.
   */
  @NonNull
  public final LinearLayout step1Section;

  @NonNull
  public final LinearLayout step2Section;

  @NonNull
  public final LinearLayout step3Section;

  @NonNull
  public final LinearLayout step4Section;

  @NonNull
  public final TextView stepIndicatorText;

  @NonNull
  public final LinearLayout successSection;

  @NonNull
  public final TextView summaryText;

  /**
   * Private, so instances come only from bind, which passes a found view for every one of these
   * parameters.
   */
  private ActivityRegistrasiWizardBinding(@NonNull ScrollView rootView,
      @NonNull Button addPlayerButton, @NonNull Button backButton,
      @NonNull TextView bannerErrorText, @NonNull Spinner cabangSpinner,
      @NonNull RadioGroup coachChoiceGroup, @NonNull EditText coachEmailInput,
      @NonNull LinearLayout coachFieldsGroup, @NonNull ImageView coachFotoPreview,
      @NonNull EditText coachNamaInput, @NonNull RadioButton coachNo,
      @NonNull EditText coachNoHpInput, @NonNull Button coachPickFotoButton,
      @NonNull RadioButton coachYes, @NonNull Spinner eventSpinner, @NonNull Button finishButton,
      @NonNull TextView kuotaInfoText, @NonNull ProgressBar loadingIndicator,
      @NonNull Spinner metodeSpinner, @NonNull LinearLayout namaEstafetGroup,
      @NonNull EditText namaEstafetInput, @NonNull EditText namaTimInput,
      @NonNull LinearLayout navButtonsRow, @NonNull Button nextButton,
      @NonNull TextView nomorRegistrasiText, @NonNull LinearLayout playersContainer,
      @NonNull LinearLayout step1Section, @NonNull LinearLayout step2Section,
      @NonNull LinearLayout step3Section, @NonNull LinearLayout step4Section,
      @NonNull TextView stepIndicatorText, @NonNull LinearLayout successSection,
      @NonNull TextView summaryText) {
    // Each argument is stored as the same reference, so changes made through a field act on the
    // live view in the inflated tree.
    this.rootView = rootView;
    this.addPlayerButton = addPlayerButton;
    this.backButton = backButton;
    this.bannerErrorText = bannerErrorText;
    this.cabangSpinner = cabangSpinner;
    this.coachChoiceGroup = coachChoiceGroup;
    this.coachEmailInput = coachEmailInput;
    this.coachFieldsGroup = coachFieldsGroup;
    this.coachFotoPreview = coachFotoPreview;
    this.coachNamaInput = coachNamaInput;
    this.coachNo = coachNo;
    this.coachNoHpInput = coachNoHpInput;
    this.coachPickFotoButton = coachPickFotoButton;
    this.coachYes = coachYes;
    this.eventSpinner = eventSpinner;
    this.finishButton = finishButton;
    this.kuotaInfoText = kuotaInfoText;
    this.loadingIndicator = loadingIndicator;
    this.metodeSpinner = metodeSpinner;
    this.namaEstafetGroup = namaEstafetGroup;
    this.namaEstafetInput = namaEstafetInput;
    this.namaTimInput = namaTimInput;
    this.navButtonsRow = navButtonsRow;
    this.nextButton = nextButton;
    this.nomorRegistrasiText = nomorRegistrasiText;
    this.playersContainer = playersContainer;
    this.step1Section = step1Section;
    this.step2Section = step2Section;
    this.step3Section = step3Section;
    this.step4Section = step4Section;
    this.stepIndicatorText = stepIndicatorText;
    this.successSection = successSection;
    this.summaryText = summaryText;
  }

  /**
   * Returns ScrollView rather than the View that ViewBinding declares, a covariant override that
   * spares callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout params from a parent.
   */
  @NonNull
  public static ActivityRegistrasiWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so a given parent only supplies the root's layout params. The
   * root is then added by hand, so bind always receives the layout root rather than parent. A true
   * attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityRegistrasiWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registrasi_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If the layout lacks coachFotoPreview, the first seven succeed, id
   * becomes R.id.coachFotoPreview, and the eighth returns null and breaks out of missingId. The
   * exception then names that id, and the remaining 24 ids are never searched.
   */
  @NonNull
  public static ActivityRegistrasiWizardBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.addPlayerButton;
      Button addPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerErrorText;
      TextView bannerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (bannerErrorText == null) {
        break missingId;
      }

      id = R.id.cabangSpinner;
      Spinner cabangSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cabangSpinner == null) {
        break missingId;
      }

      id = R.id.coachChoiceGroup;
      RadioGroup coachChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (coachChoiceGroup == null) {
        break missingId;
      }

      id = R.id.coachEmailInput;
      EditText coachEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (coachEmailInput == null) {
        break missingId;
      }

      id = R.id.coachFieldsGroup;
      LinearLayout coachFieldsGroup = ViewBindings.findChildViewById(rootView, id);
      if (coachFieldsGroup == null) {
        break missingId;
      }

      id = R.id.coachFotoPreview;
      ImageView coachFotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (coachFotoPreview == null) {
        break missingId;
      }

      id = R.id.coachNamaInput;
      EditText coachNamaInput = ViewBindings.findChildViewById(rootView, id);
      if (coachNamaInput == null) {
        break missingId;
      }

      id = R.id.coachNo;
      RadioButton coachNo = ViewBindings.findChildViewById(rootView, id);
      if (coachNo == null) {
        break missingId;
      }

      id = R.id.coachNoHpInput;
      EditText coachNoHpInput = ViewBindings.findChildViewById(rootView, id);
      if (coachNoHpInput == null) {
        break missingId;
      }

      id = R.id.coachPickFotoButton;
      Button coachPickFotoButton = ViewBindings.findChildViewById(rootView, id);
      if (coachPickFotoButton == null) {
        break missingId;
      }

      id = R.id.coachYes;
      RadioButton coachYes = ViewBindings.findChildViewById(rootView, id);
      if (coachYes == null) {
        break missingId;
      }

      id = R.id.eventSpinner;
      Spinner eventSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eventSpinner == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.kuotaInfoText;
      TextView kuotaInfoText = ViewBindings.findChildViewById(rootView, id);
      if (kuotaInfoText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.metodeSpinner;
      Spinner metodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (metodeSpinner == null) {
        break missingId;
      }

      id = R.id.namaEstafetGroup;
      LinearLayout namaEstafetGroup = ViewBindings.findChildViewById(rootView, id);
      if (namaEstafetGroup == null) {
        break missingId;
      }

      id = R.id.namaEstafetInput;
      EditText namaEstafetInput = ViewBindings.findChildViewById(rootView, id);
      if (namaEstafetInput == null) {
        break missingId;
      }

      id = R.id.namaTimInput;
      EditText namaTimInput = ViewBindings.findChildViewById(rootView, id);
      if (namaTimInput == null) {
        break missingId;
      }

      id = R.id.navButtonsRow;
      LinearLayout navButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (navButtonsRow == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nomorRegistrasiText;
      TextView nomorRegistrasiText = ViewBindings.findChildViewById(rootView, id);
      if (nomorRegistrasiText == null) {
        break missingId;
      }

      id = R.id.playersContainer;
      LinearLayout playersContainer = ViewBindings.findChildViewById(rootView, id);
      if (playersContainer == null) {
        break missingId;
      }

      id = R.id.step1Section;
      LinearLayout step1Section = ViewBindings.findChildViewById(rootView, id);
      if (step1Section == null) {
        break missingId;
      }

      id = R.id.step2Section;
      LinearLayout step2Section = ViewBindings.findChildViewById(rootView, id);
      if (step2Section == null) {
        break missingId;
      }

      id = R.id.step3Section;
      LinearLayout step3Section = ViewBindings.findChildViewById(rootView, id);
      if (step3Section == null) {
        break missingId;
      }

      id = R.id.step4Section;
      LinearLayout step4Section = ViewBindings.findChildViewById(rootView, id);
      if (step4Section == null) {
        break missingId;
      }

      id = R.id.stepIndicatorText;
      TextView stepIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorText == null) {
        break missingId;
      }

      id = R.id.successSection;
      LinearLayout successSection = ViewBindings.findChildViewById(rootView, id);
      if (successSection == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only after all 32 lookups returned a view. The ScrollView cast throws
      // ClassCastException if the root passed to bind is some other view type.
      return new ActivityRegistrasiWizardBinding((ScrollView) rootView, addPlayerButton, backButton,
          bannerErrorText, cabangSpinner, coachChoiceGroup, coachEmailInput, coachFieldsGroup,
          coachFotoPreview, coachNamaInput, coachNo, coachNoHpInput, coachPickFotoButton, coachYes,
          eventSpinner, finishButton, kuotaInfoText, loadingIndicator, metodeSpinner,
          namaEstafetGroup, namaEstafetInput, namaTimInput, navButtonsRow, nextButton,
          nomorRegistrasiText, playersContainer, step1Section, step2Section, step3Section,
          step4Section, stepIndicatorText, successSection, summaryText);
    }
    // Only reached through a break, so id names the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
