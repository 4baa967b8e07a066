/*
 * Holds typed references to the admin dashboard layout's views, so screen code reads fields
 * instead of calling findViewById. inflate loads the layout and hands the root to bind. bind looks
 * up all seven ids below the root in a fixed order and builds the object only when every one is
 * found; otherwise it throws with the resource name of the first missing id. The root is cast to
 * ScrollView, so the layout's top element must be a ScrollView.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding for {@link ScrollView} in {@code R.layout.activity_admin_dashboard}.
 */
public final class ActivityAdminDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView roleBadgeText;

  @NonNull
  public final TextView userNameText;

  private ActivityAdminDashboardBinding(@NonNull ScrollView rootView, @NonNull TextView avatarText,
      @NonNull LinearLayout cardsContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView logoutText, @NonNull LinearLayout menuContainer,
      @NonNull TextView roleBadgeText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.cardsContainer = cardsContainer;
    this.loadingIndicator = loadingIndicator;
    this.logoutText = logoutText;
    this.menuContainer = menuContainer;
    this.roleBadgeText = roleBadgeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element that need a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, even when the caller asks to
    // attach. When a parent is given, it still supplies the layout parameters, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_admin_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminDashboardBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.avatarText;
      // findChildViewById searches the views below rootView, not rootView itself, so a match
      // nested deep in the tree is accepted.
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.roleBadgeText;
      TextView roleBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (roleBadgeText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The ids are checked in the same order as the constructor arguments. Only the first missing
      // one is reported, so fixing it may expose the next.
      return new ActivityAdminDashboardBinding((ScrollView) rootView, avatarText, cardsContainer,
          loadingIndicator, logoutText, menuContainer, roleBadgeText, userNameText);
    }
    // getResourceName returns the full package:type/name form, so the message names the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
