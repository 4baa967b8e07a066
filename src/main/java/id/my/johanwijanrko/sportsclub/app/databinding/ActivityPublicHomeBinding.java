/*
 * Holds typed references to the public home screen's bottom navigation and its three buttons.
 * inflate loads the layout and passes the root to bind. bind looks up bottomNav, juriButton,
 * loginButton and starterButton in that order below the root, then builds the object. If any one
 * is absent, it throws a NullPointerException naming the first absent id. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link LinearLayout} in {@code R.layout.activity_public_home}.
 */
public final class ActivityPublicHomeBinding implements ViewBinding {
  /**
   * This field is private and is reached through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final Button juriButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button starterButton;

  private ActivityPublicHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull Button juriButton,
      @NonNull Button loginButton, @NonNull Button starterButton) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.juriButton = juriButton;
    this.loginButton = loginButton;
    this.starterButton = starterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, the usual setup before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_home, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicHomeBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.bottomNav;
      // The bottom navigation is only located here; menu items and their selection handling are
      // set elsewhere.
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.juriButton;
      Button juriButton = ViewBindings.findChildViewById(rootView, id);
      if (juriButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.starterButton;
      Button starterButton = ViewBindings.findChildViewById(rootView, id);
      if (starterButton == null) {
        break missingId;
      }

      // The cast of the root comes after every lookup, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityPublicHomeBinding((LinearLayout) rootView, bottomNav, juriButton,
          loginButton, starterButton);
    }
    // Only the first missing id is named. With several absent views, each fix reveals the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
