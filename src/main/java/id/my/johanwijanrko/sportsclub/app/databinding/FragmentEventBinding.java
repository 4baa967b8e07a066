/*
 * Wraps the view tree of the fragment_event layout behind typed final fields: a LinearLayout root
 * holding cabangList, emptyText, grupTabs and loadingIndicator. Both inflate overloads end in
 * bind, which looks up the four children by id, casts the root and calls the private constructor.
 * bind also accepts a tree inflated elsewhere.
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
 * A view binding for {@link LinearLayout} in {@code R.layout.fragment_event}.
 */
public final class FragmentEventBinding implements ViewBinding {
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

  private FragmentEventBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cabangList,
      @NonNull TextView emptyText, @NonNull TabLayout grupTabs,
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
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives a parent nor attaches, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only informs the root's layout
    // parameters here, and addView attaches afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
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

      // Casting to LinearLayout throws ClassCastException for a root of any other type.
      return new FragmentEventBinding((LinearLayout) rootView, cabangList, emptyText, grupTabs,
          loadingIndicator);
    }
    // id holds the first missing view in lookup order. With cabangList and grupTabs both absent,
    // the message names cabangList, resolved by getResourceName to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
