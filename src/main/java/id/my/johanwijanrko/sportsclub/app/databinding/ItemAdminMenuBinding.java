/*
 * Wraps the item_admin_menu layout, whose whole tree is a single TextView, so the binding holds
 * only that root and bind does no child lookups. Both inflate overloads end in bind, which casts
 * the root and constructs the object.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link TextView} in {@code R.layout.item_admin_menu}.
 */
public final class ItemAdminMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAdminMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admin_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMenuBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard, turning a null root
    // into a NullPointerException named rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemAdminMenuBinding((TextView) rootView);
  }
}
