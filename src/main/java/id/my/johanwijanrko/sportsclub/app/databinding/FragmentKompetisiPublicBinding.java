/*
 * Holds typed references to the views of the fragment_kompetisi_public layout: a LinearLayout root
 * with cabangList, emptyText, grupTabs and loadingIndicator. Control runs from either inflate
 * overload into bind, or straight into bind for an existing tree. bind checks each child in a
 * fixed order and only then calls the private constructor, so all fields are non-null and never
 * reassigned.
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
 * A view binding for {@link LinearLayout} in {@code R.layout.fragment_kompetisi_public}.
 */
public final class FragmentKompetisiPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cabangList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TabLayout grupTabs;

  @NonNull
  public final ProgressBar loadingIndicator;

  private FragmentKompetisiPublicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cabangList, @NonNull TextView emptyText, @NonNull TabLayout grupTabs,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.cabangList = cabangList;
    this.emptyText = emptyText;
    this.grupTabs = grupTabs;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKompetisiPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflation with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKompetisiPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView only on request. The parent is still passed so the
    // root gets fitting layout parameters, and a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_kompetisi_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKompetisiPublicBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cabangList;
      RecyclerView cabangList = ViewBindings.findChildViewById(rootView, id);
      if (cabangList == null) {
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

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException if the layout's root is some
      // other type.
      return new FragmentKompetisiPublicBinding((LinearLayout) rootView, cabangList, emptyText,
          grupTabs, loadingIndicator);
    }
    // Reached only through a break, so id is the first view missing in lookup order. If emptyText
    // and loadingIndicator were both absent, emptyText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
