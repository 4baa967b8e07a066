/*
 * Wraps an inflated item_direktori layout with a LinearLayout root and exposes its labelText and
 * sublabelText views as final fields. Both inflate overloads lead into bind, which finds each
 * child by id and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

// Item direktori.
public final class ItemDirektoriBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    public final TextView sublabelText;

    private ItemDirektoriBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView labelText,
        @NonNull TextView sublabelText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.sublabelText = sublabelText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDirektoriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDirektoriBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets its layout params apply while still
        // returning the item root for bind; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_direktori, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDirektoriBinding bind(@NonNull View rootView) {
        int id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = R.id.sublabelText;
            TextView sublabelText = ViewBindings.findChildViewById(rootView, id);
            if (sublabelText != null) {
                // This is reached only when both lookups succeed; the cast throws
                // ClassCastException if the layout root is not a LinearLayout.
                return new ItemDirektoriBinding((LinearLayout) rootView, labelText, sublabelText);
            }
        }

        // id names whichever lookup failed: labelText if it was absent, otherwise sublabelText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
