/*
 * Binds the fragment_registrasi_list layout, whose LinearLayout root holds emptyText, grupTabs,
 * list and loadingIndicator, to typed final fields. Either inflate overload builds the tree and
 * delegates to bind, which resolves every child by id before calling the private constructor. A
 * returned object therefore has no null field, and getRoot hands the root to the host.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding for {@link LinearLayout} in {@code R.layout.fragment_registrasi_list}.
 */
public final class FragmentRegistrasiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TabLayout grupTabs;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Private, so every instance is produced by bind after its null checks.
   */
  private FragmentRegistrasiListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull TabLayout grupTabs, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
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
  public static FragmentRegistrasiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrasiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with the parent used only for layout parameters. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registrasi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrasiListBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRegistrasiListBinding((LinearLayout) rootView, emptyText, grupTabs, list,
          loadingIndicator);
    }
    // Reached only by a break, with id set to the first missing view. If grupTabs and list were
    // both absent, grupTabs is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
