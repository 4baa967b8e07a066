/*
 * Gives typed access to the view tree of the fragment_dashboard layout. Both inflate overloads
 * build that tree and pass it to bind, which finds each child view by id and hands them, with the
 * root cast to ScrollView, to the private constructor. bind can also wrap a tree that already
 * exists. Each field is set once and keeps pointing at the same view for the object's whole
 * lifetime, and getRoot returns the ScrollView that a host displays.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;
import id.my.johanwijanrko.sportsclub.app.ui.dashboard.LineChartView;

/**
 * A view binding for {@link ScrollView} in {@code R.layout.fragment_dashboard}.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView chartSubtitleText;

  @NonNull
  public final TextView chartTitleText;

  @NonNull
  public final LineChartView chartView;

  @NonNull
  public final TextView dummyBadge;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Spinner registrasiSpinner;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentDashboardBinding(@NonNull ScrollView rootView,
      @NonNull TextView chartSubtitleText, @NonNull TextView chartTitleText,
      @NonNull LineChartView chartView, @NonNull TextView dummyBadge,
      @NonNull ProgressBar loadingIndicator, @NonNull Spinner registrasiSpinner) {
    this.rootView = rootView;
    this.chartSubtitleText = chartSubtitleText;
    this.chartTitleText = chartTitleText;
    this.chartView = chartView;
    this.dummyBadge = dummyBadge;
    this.loadingIndicator = loadingIndicator;
    this.registrasiSpinner = registrasiSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout parameters are made for the root
    // view, and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can make layout parameters for
    // the root. Attaching is done separately by addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.chartSubtitleText;
      TextView chartSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (chartSubtitleText == null) {
        break missingId;
      }

      id = R.id.chartTitleText;
      TextView chartTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chartTitleText == null) {
        break missingId;
      }

      id = R.id.chartView;
      LineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.dummyBadge;
      TextView dummyBadge = ViewBindings.findChildViewById(rootView, id);
      if (dummyBadge == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.registrasiSpinner;
      Spinner registrasiSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registrasiSpinner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView, even though every
      // child view was found.
      return new FragmentDashboardBinding((ScrollView) rootView, chartSubtitleText, chartTitleText,
          chartView, dummyBadge, loadingIndicator, registrasiSpinner);
    }
    // Reached only by a break, with id holding the first view not found in lookup order. If
    // chartTitleText and loadingIndicator were both absent, the message would name chartTitleText.
    // getResourceName turns the int id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
