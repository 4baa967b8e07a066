/*
 * Holds typed references to the directory screen's title, list, empty-state text, load-more button
 * and loading indicator. inflate loads the layout and passes the root to bind. bind looks up the
 * five ids below the root in order and either builds the object or throws with the resource name
 * of the first id not found. The root must be a LinearLayout, because bind casts it to one.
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

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * A view binding for {@link LinearLayout} in {@code R.layout.activity_direktori}.
 */
public final class ActivityDirektoriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView titleText;

  private ActivityDirektoriBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView itemList, @NonNull Button loadMoreButton,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.loadMoreButton = loadMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirektoriBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent and no attach, which suits passing the result's root to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirektoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direktori, parent, false);
    // parent must be non-null when attachToParent is true. The view is added here because the
    // inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirektoriBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.itemList;
      // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set by
      // this class.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.loadMoreButton;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after every child lookup has succeeded. A root of another type fails
      // here with a ClassCastException, not with the missing-view exception.
      return new ActivityDirektoriBinding((LinearLayout) rootView, emptyText, itemList,
          loadMoreButton, loadingIndicator, titleText);
    }
    // The message uses the full resource name of the id held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
