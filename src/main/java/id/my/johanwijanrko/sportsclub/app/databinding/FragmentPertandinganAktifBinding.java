/*
 * Exposes the views of the fragment_pertandingan_aktif layout as typed final fields: a
 * LinearLayout root with two buttons, emptyText, grupTabs, list and loadingIndicator. Both inflate
 * overloads create the tree and pass it to bind, which finds all six children by id in a fixed
 * order, casts the root and builds the object. bind also works on a tree that already exists. The
 * references never change after construction.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link LinearLayout} in {@code R.layout.fragment_pertandingan_aktif}.
 */
public final class FragmentPertandinganAktifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bukuAcaraButton;

  @NonNull
  public final Button bukuHasilButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TabLayout grupTabs;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Private; bind is its only caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private FragmentPertandinganAktifBinding(@NonNull LinearLayout rootView,
      @NonNull Button bukuAcaraButton, @NonNull Button bukuHasilButton, @NonNull TextView emptyText,
      @NonNull TabLayout grupTabs, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.bukuAcaraButton = bukuAcaraButton;
    this.bukuHasilButton = bukuHasilButton;
    this.emptyText = emptyText;
    this.grupTabs = grupTabs;
    this.list = list;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPertandinganAktifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; adding getRoot to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPertandinganAktifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout parameters. addView
    // attaches afterwards when asked, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pertandingan_aktif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPertandinganAktifBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bukuAcaraButton;
      Button bukuAcaraButton = ViewBindings.findChildViewById(rootView, id);
      if (bukuAcaraButton == null) {
        break missingId;
      }

      id = R.id.bukuHasilButton;
      Button bukuHasilButton = ViewBindings.findChildViewById(rootView, id);
      if (bukuHasilButton == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.grupTabs;
      TabLayout grupTabs = ViewBindings.findChildViewById(rootView, id);
      if (grupTabs == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even after all six
      // children were found.
      return new FragmentPertandinganAktifBinding((LinearLayout) rootView, bukuAcaraButton,
          bukuHasilButton, emptyText, grupTabs, list, loadingIndicator);
    }
    // id names the first lookup that failed. For a tree missing both bukuHasilButton and list, the
    // message reports bukuHasilButton, as getResourceName gives it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
