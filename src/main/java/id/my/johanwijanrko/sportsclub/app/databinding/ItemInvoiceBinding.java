/*
 * Wraps an inflated item_invoice layout with a LinearLayout root, exposing six TextViews and the
 * reorderButton and uploadBuktiButton buttons as final fields. Inflation goes through inflate,
 * which always ends in bind; bind can also wrap an existing view. bind finds the eight children in
 * the order the fields are declared, setting id before each lookup, and builds the binding only
 * after all succeed, so every public field is non-null. The first missing child ends the search
 * with a NullPointerException whose message carries that child's resource name.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

/**
 * Binding item invoice.
 */
public final class ItemInvoiceBinding implements ViewBinding {
    /**
     * This field is private and reached through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView buktiStatusText;
    public final TextView labelText;
    public final TextView noInvoiceText;
    public final Button reorderButton;
    public final TextView rincianText;
    public final TextView statusPill;
    public final TextView totalText;
    public final Button uploadBuktiButton;

    private ItemInvoiceBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView buktiStatusText,
        @NonNull TextView labelText,
        @NonNull TextView noInvoiceText,
        @NonNull Button reorderButton,
        @NonNull TextView rincianText,
        @NonNull TextView statusPill,
        @NonNull TextView totalText,
        @NonNull Button uploadBuktiButton
    ) {
        this.rootView = rootView;
        this.buktiStatusText = buktiStatusText;
        this.labelText = labelText;
        this.noInvoiceText = noInvoiceText;
        this.reorderButton = reorderButton;
        this.rincianText = rincianText;
        this.statusPill = statusPill;
        this.totalText = totalText;
        this.uploadBuktiButton = uploadBuktiButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the inflated item root, not parent, comes back to be bound.
        // parent still shapes the layout params and must be non-null when attachToParent is true,
        // since it is then used directly.
        View view = inflater.inflate(R.layout.item_invoice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View rootView) {
        // findChildViewById returns null when no descendant has the id, and each step below uses
        // that null to detect a missing view.
        int id = R.id.buktiStatusText;
        TextView buktiStatusText = ViewBindings.findChildViewById(rootView, id);
        if (buktiStatusText != null) {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.noInvoiceText;
                TextView noInvoiceText = ViewBindings.findChildViewById(rootView, id);
                if (noInvoiceText != null) {
                    id = R.id.reorderButton;
                    // The result is cast to Button at this assignment, so a view with this id but
                    // of another type fails with ClassCastException rather than being reported as
                    // missing.
                    Button reorderButton = ViewBindings.findChildViewById(rootView, id);
                    if (reorderButton != null) {
                        id = R.id.rincianText;
                        TextView rincianText = ViewBindings.findChildViewById(rootView, id);
                        if (rincianText != null) {
                            id = R.id.statusPill;
                            TextView statusPill = ViewBindings.findChildViewById(rootView, id);
                            if (statusPill != null) {
                                id = R.id.totalText;
                                TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                if (totalText != null) {
                                    id = R.id.uploadBuktiButton;
                                    Button uploadBuktiButton = ViewBindings.findChildViewById(rootView, id);
                                    if (uploadBuktiButton != null) {
                                        // This is reached only when all eight lookups returned
                                        // non-null; the root cast requires a LinearLayout root.
                                        return new ItemInvoiceBinding(
                                            (LinearLayout) rootView,
                                            buktiStatusText,
                                            labelText,
                                            noInvoiceText,
                                            reorderButton,
                                            rincianText,
                                            statusPill,
                                            totalText,
                                            uploadBuktiButton
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was updated before each lookup, so it names the failed one; for example, if only
        // totalText is absent, the six views before it were found and the message names
        // id/totalText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
