/*
 * Holds typed references to one registration row: its number, label, detail text, status pill, and
 * edit and delete buttons. inflate loads the row layout and passes the root to bind. bind looks up
 * the six ids below the row's root in order and either builds the object or throws, naming the
 * first id it could not find. Because each row gets its own instance, the fields always point at
 * that row's views, never at those of another row.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link LinearLayout} in {@code R.layout.item_registrasi}.
 */
public final class ItemRegistrasiBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot as the row's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button hapusButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nomorText;

  @NonNull
  public final TextView statusPill;

  private ItemRegistrasiBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText,
      @NonNull Button editButton, @NonNull Button hapusButton, @NonNull TextView labelText,
      @NonNull TextView nomorText, @NonNull TextView statusPill) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.editButton = editButton;
    this.hapusButton = hapusButton;
    this.labelText = labelText;
    this.nomorText = nomorText;
    this.statusPill = statusPill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrasiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so layout parameters on the row's root that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list as parent and attachToParent false, the row takes its layout parameters from the
    // list but is not added to it, which a list that adds rows itself requires.
    View root = inflater.inflate(R.layout.item_registrasi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrasiBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.editButton;
      // The edit and delete buttons are only located here; their click handling is attached by
      // whatever code binds the row.
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.hapusButton;
      Button hapusButton = ViewBindings.findChildViewById(rootView, id);
      if (hapusButton == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.nomorText;
      TextView nomorText = ViewBindings.findChildViewById(rootView, id);
      if (nomorText == null) {
        break missingId;
      }

      id = R.id.statusPill;
      TextView statusPill = ViewBindings.findChildViewById(rootView, id);
      if (statusPill == null) {
        break missingId;
      }

      // The root is cast only after all six lookups have succeeded.
      return new ItemRegistrasiBinding((LinearLayout) rootView, detailText, editButton, hapusButton,
          labelText, nomorText, statusPill);
    }
    // The message carries the full resource name, so it points at the exact id missing from
    // item_registrasi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
