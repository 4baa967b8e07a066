/*
 * Wraps an inflated item_cabang_kategori layout with a LinearLayout root and exposes its
 * daftarButton and three TextViews as final fields. inflate, with or without a parent, inflates
 * the layout and hands the result to bind; bind can also be called directly on a view inflated
 * elsewhere. bind looks up the four children one at a time and builds an instance only once all
 * are found, so every field is non-null for the binding's lifetime.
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

// Item baris cabang/kategori.
public final class ItemCabangKategoriBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button daftarButton;
    public final TextView detailText;
    public final TextView kuotaText;
    public final TextView labelText;

    private ItemCabangKategoriBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button daftarButton,
        @NonNull TextView detailText,
        @NonNull TextView kuotaText,
        @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.daftarButton = daftarButton;
        this.detailText = detailText;
        this.kuotaText = kuotaText;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCabangKategoriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCabangKategoriBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is this item's root rather than parent;
        // adding it by hand afterwards keeps parent's layout params while still attaching when
        // asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_cabang_kategori, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCabangKategoriBinding bind(@NonNull View rootView) {
        // Children are checked in a fixed order: daftarButton, detailText, kuotaText, labelText.
        // The first missing one stops the search, so the ones after it are never looked up.
        int id = R.id.daftarButton;
        Button daftarButton = ViewBindings.findChildViewById(rootView, id);
        if (daftarButton != null) {
            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText != null) {
                id = R.id.kuotaText;
                TextView kuotaText = ViewBindings.findChildViewById(rootView, id);
                if (kuotaText != null) {
                    id = R.id.labelText;
                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        // The cast needs the layout root to be a LinearLayout; otherwise a
                        // ClassCastException is thrown here.
                        return new ItemCabangKategoriBinding(
                            (LinearLayout) rootView, daftarButton, detailText, kuotaText, labelText);
                    }
                }
            }
        }

        // id is reassigned before each lookup, so here it holds the one that failed; with
        // detailText missing, the message ends in the resource name for id/detailText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
