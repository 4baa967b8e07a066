/*
 * Gives typed, non-null access to the nine child views of the fragment_beranda layout and its
 * ScrollView root. inflate builds the tree from that layout and passes the root to bind. bind
 * looks up each id in field order and returns a binding only when every view is found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

public final class FragmentBerandaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button daftarButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * statPelatih, statPeserta and statSekolah are each bound as a LinearLayout next to a matching
   * Text field, so both the container and the text view need ids in the layout.
   */
  @NonNull
  public final LinearLayout statPelatih;

  @NonNull
  public final TextView statPelatihText;

  @NonNull
  public final LinearLayout statPeserta;

  @NonNull
  public final TextView statPesertaText;

  @NonNull
  public final LinearLayout statSekolah;

  @NonNull
  public final TextView statSekolahText;

  /**
   * statsRow is checked last, so a layout missing only statsRow passes the eight earlier lookups
   * before bind throws.
   */
  @NonNull
  public final LinearLayout statsRow;

  /**
   * Private, so a binding comes only from bind, which supplies a found view for each parameter.
   */
  private FragmentBerandaBinding(@NonNull ScrollView rootView, @NonNull Button daftarButton,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout statPelatih,
      @NonNull TextView statPelatihText, @NonNull LinearLayout statPeserta,
      @NonNull TextView statPesertaText, @NonNull LinearLayout statSekolah,
      @NonNull TextView statSekolahText, @NonNull LinearLayout statsRow) {
    this.rootView = rootView;
    this.daftarButton = daftarButton;
    this.loadingIndicator = loadingIndicator;
    this.statPelatih = statPelatih;
    this.statPelatihText = statPelatihText;
    this.statPeserta = statPeserta;
    this.statPesertaText = statPesertaText;
    this.statSekolah = statSekolah;
    this.statSekolahText = statSekolahText;
    this.statsRow = statsRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentBerandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout root even when parent is
   * given, and bind receives that root. A true attachToParent needs a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static FragmentBerandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beranda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if statPeserta is present but statPesertaText is not, id holds R.id.statPesertaText
   * when its lookup returns null. The break then skips the return, and the exception message ends
   * with that id's resource name.
   */
  @NonNull
  public static FragmentBerandaBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.daftarButton;
      Button daftarButton = ViewBindings.findChildViewById(rootView, id);
      if (daftarButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.statPelatih;
      LinearLayout statPelatih = ViewBindings.findChildViewById(rootView, id);
      if (statPelatih == null) {
        break missingId;
      }

      id = R.id.statPelatihText;
      TextView statPelatihText = ViewBindings.findChildViewById(rootView, id);
      if (statPelatihText == null) {
        break missingId;
      }

      id = R.id.statPeserta;
      LinearLayout statPeserta = ViewBindings.findChildViewById(rootView, id);
      if (statPeserta == null) {
        break missingId;
      }

      id = R.id.statPesertaText;
      TextView statPesertaText = ViewBindings.findChildViewById(rootView, id);
      if (statPesertaText == null) {
        break missingId;
      }

      id = R.id.statSekolah;
      LinearLayout statSekolah = ViewBindings.findChildViewById(rootView, id);
      if (statSekolah == null) {
        break missingId;
      }

      id = R.id.statSekolahText;
      TextView statSekolahText = ViewBindings.findChildViewById(rootView, id);
      if (statSekolahText == null) {
        break missingId;
      }

      id = R.id.statsRow;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a ScrollView.
      return new FragmentBerandaBinding((ScrollView) rootView, daftarButton, loadingIndicator,
          statPelatih, statPelatihText, statPeserta, statPesertaText, statSekolah, statSekolahText,
          statsRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
