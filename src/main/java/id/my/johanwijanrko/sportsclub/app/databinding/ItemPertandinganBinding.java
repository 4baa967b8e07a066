/*
 * Wraps an inflated item_pertandingan layout with a LinearLayout root and exposes four TextViews:
 * cabangText, labelText, statusPill and venueText. inflate passes the inflated view to bind, and
 * bind may also be called on a view inflated elsewhere. bind finds each child by id in that order
 * and builds the binding only when all four exist. The first absent one ends the search with a
 * NullPointerException naming its id.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

// Item daftar pertandingan.
public final class ItemPertandinganBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView cabangText;
    public final TextView labelText;
    public final TextView statusPill;
    public final TextView venueText;

    private ItemPertandinganBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView cabangText,
        @NonNull TextView labelText,
        @NonNull TextView statusPill,
        @NonNull TextView venueText
    ) {
        this.rootView = rootView;
        this.cabangText = cabangText;
        this.labelText = labelText;
        this.statusPill = statusPill;
        this.venueText = venueText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPertandinganBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPertandinganBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the item root rather than parent, which bind
        // expects; the manual addView then attaches it and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_pertandingan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPertandinganBinding bind(@NonNull View rootView) {
        int id = R.id.cabangText;
        TextView cabangText = ViewBindings.findChildViewById(rootView, id);
        if (cabangText != null) {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.statusPill;
                // statusPill is typed as a TextView, so any view with this id must be a TextView
                // or the assignment throws ClassCastException.
                TextView statusPill = ViewBindings.findChildViewById(rootView, id);
                if (statusPill != null) {
                    id = R.id.venueText;
                    TextView venueText = ViewBindings.findChildViewById(rootView, id);
                    if (venueText != null) {
                        return new ItemPertandinganBinding(
                            (LinearLayout) rootView, cabangText, labelText, statusPill, venueText);
                    }
                }
            }
        }

        // If statusPill were missing, id would still be R.id.statusPill here, and venueText would
        // never have been looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
