/*
 * Wraps an inflated item_admin_stat layout, whose root must be a LinearLayout, and exposes its
 * label and value TextViews as final fields. Both inflate overloads end in bind, and bind can also
 * take a view inflated elsewhere. bind finds each child by id before it calls the private
 * constructor, so no instance holds a null view. A missing child stops the work with a
 * NullPointerException that names its id.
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

/**
 * Binding item statistik admin.
 */
public final class ItemAdminStatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView statLabelText;
    public final TextView statValueText;

    private ItemAdminStatBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView statLabelText,
        @NonNull TextView statValueText
    ) {
        this.rootView = rootView;
        this.statLabelText = statLabelText;
        this.statValueText = statValueText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdminStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdminStatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes the call return the item root instead of parent,
        // which bind needs, while parent still supplies layout params; parent must be non-null
        // when attachToParent is true, because addView is then called on it.
        View view = inflater.inflate(R.layout.item_admin_stat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAdminStatBinding bind(@NonNull View rootView) {
        int id = R.id.statLabelText;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.statValueText;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                return new ItemAdminStatBinding((LinearLayout) rootView, label, value);
            }
        }
        // id still holds the id whose lookup failed, so the message names that view; for example,
        // it names statValueText when only the label was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
