/*
 * Wraps an inflated item_player_row layout with a LinearLayout root and exposes its 28 child views
 * as final fields. Most are EditText inputs; the rest are a Spinner, an ImageView, two
 * RadioButtons with their RadioGroup, three Buttons and two TextViews. Both inflate overloads end
 * in bind, which can also wrap a view inflated elsewhere. bind finds the children one by one in
 * the order the fields are declared, reassigning id before each lookup, and calls the private
 * constructor only after all 28 succeed, so every field is non-null. The first missing child stops
 * the search and raises a NullPointerException naming that child's id.
 */
package id.my.johanwijanrko.sportsclub.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.johanwijanrko.sportsclub.app.R;

// Baris form pemain.
public final class ItemPlayerRowBinding implements ViewBinding {
    /**
     * The layout root, cast to LinearLayout in bind; it is private and reached only through
     * getRoot.
     */
    private final LinearLayout rootView;
    public final EditText alamatDomisiliInput;
    public final EditText alamatKtpInput;
    public final EditText asalSekolahInput;
    /**
     * The row's only Spinner. bind checks only that a view with its id exists and sets up no
     * adapter or entries.
     */
    public final Spinner atletSpinner;
    public final EditText beratKgInput;
    public final TextView dokumenStatusText;
    public final EditText emailInput;
    /**
     * Typed as ImageView, so bind accepts any ImageView subclass under this id.
     */
    public final ImageView fotoPreview;
    /**
     * genderL and genderP are looked up by their own ids, apart from jenisKelaminGroup, so the
     * layout must give all three views ids even if the buttons sit inside the group.
     */
    public final RadioButton genderL;
    public final RadioButton genderP;
    /**
     * The RadioGroup is bound separately from its buttons, and bind does not check that genderL
     * and genderP are its children.
     */
    public final RadioGroup jenisKelaminGroup;
    public final EditText kecamatanInput;
    public final EditText kotaInput;
    public final EditText namaInput;
    public final EditText nikInput;
    public final EditText nisnInput;
    public final EditText noHpInput;
    /**
     * pickDokumenButton, pickFotoButton and removePlayerButton are the row's three Buttons; bind
     * only binds them and sets no listeners.
     */
    public final Button pickDokumenButton;
    public final Button pickFotoButton;
    public final TextView playerRowTitle;
    public final Button removePlayerButton;
    /**
     * The four seed inputs are plain EditTexts, looked up one after another in bind: seedMInput,
     * seedSInput, seedSsInput and then seedTimeAsalInput.
     */
    public final EditText seedMInput;
    public final EditText seedSInput;
    public final EditText seedSsInput;
    public final EditText seedTimeAsalInput;
    public final EditText tanggalLahirInput;
    public final EditText tinggiCmInput;
    public final EditText whatsappInput;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; the
     * arguments follow the field declaration order one for one.
     */
    private ItemPlayerRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull EditText alamatDomisiliInput,
        @NonNull EditText alamatKtpInput,
        @NonNull EditText asalSekolahInput,
        @NonNull Spinner atletSpinner,
        @NonNull EditText beratKgInput,
        @NonNull TextView dokumenStatusText,
        @NonNull EditText emailInput,
        @NonNull ImageView fotoPreview,
        @NonNull RadioButton genderL,
        @NonNull RadioButton genderP,
        @NonNull RadioGroup jenisKelaminGroup,
        @NonNull EditText kecamatanInput,
        @NonNull EditText kotaInput,
        @NonNull EditText namaInput,
        @NonNull EditText nikInput,
        @NonNull EditText nisnInput,
        @NonNull EditText noHpInput,
        @NonNull Button pickDokumenButton,
        @NonNull Button pickFotoButton,
        @NonNull TextView playerRowTitle,
        @NonNull Button removePlayerButton,
        @NonNull EditText seedMInput,
        @NonNull EditText seedSInput,
        @NonNull EditText seedSsInput,
        @NonNull EditText seedTimeAsalInput,
        @NonNull EditText tanggalLahirInput,
        @NonNull EditText tinggiCmInput,
        @NonNull EditText whatsappInput
    ) {
        this.rootView = rootView;
        this.alamatDomisiliInput = alamatDomisiliInput;
        this.alamatKtpInput = alamatKtpInput;
        this.asalSekolahInput = asalSekolahInput;
        this.atletSpinner = atletSpinner;
        this.beratKgInput = beratKgInput;
        this.dokumenStatusText = dokumenStatusText;
        this.emailInput = emailInput;
        this.fotoPreview = fotoPreview;
        this.genderL = genderL;
        this.genderP = genderP;
        this.jenisKelaminGroup = jenisKelaminGroup;
        this.kecamatanInput = kecamatanInput;
        this.kotaInput = kotaInput;
        this.namaInput = namaInput;
        this.nikInput = nikInput;
        this.nisnInput = nisnInput;
        this.noHpInput = noHpInput;
        this.pickDokumenButton = pickDokumenButton;
        this.pickFotoButton = pickFotoButton;
        this.playerRowTitle = playerRowTitle;
        this.removePlayerButton = removePlayerButton;
        this.seedMInput = seedMInput;
        this.seedSInput = seedSInput;
        this.seedSsInput = seedSsInput;
        this.seedTimeAsalInput = seedTimeAsalInput;
        this.tanggalLahirInput = tanggalLahirInput;
        this.tinggiCmInput = tinggiCmInput;
        this.whatsappInput = whatsappInput;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to, and
     * returns the same view that was passed to bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so LayoutInflater creates no LayoutParams for
        // the row root from the layout's own layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayerRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false returns the item root rather than parent, which bind requires. parent
        // still generates layout params, and the addView below needs it non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_player_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so the same missing-view
        // check applies in both cases.
        return bind(root);
    }

    @NonNull
    public static ItemPlayerRowBinding bind(@NonNull View rootView) {
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the id; each null check below treats that as a missing view.
        int id = R.id.alamatDomisiliInput;
        EditText alamatDomisiliInput = ViewBindings.findChildViewById(rootView, id);
        if (alamatDomisiliInput != null) {
            id = R.id.alamatKtpInput;
            EditText alamatKtpInput = ViewBindings.findChildViewById(rootView, id);
            if (alamatKtpInput != null) {
                id = R.id.asalSekolahInput;
                EditText asalSekolahInput = ViewBindings.findChildViewById(rootView, id);
                if (asalSekolahInput != null) {
                    // A missing atletSpinner is reported only if the three inputs before it were
                    // all found.
                    id = R.id.atletSpinner;
                    Spinner atletSpinner = ViewBindings.findChildViewById(rootView, id);
                    if (atletSpinner != null) {
                        id = R.id.beratKgInput;
                        EditText beratKgInput = ViewBindings.findChildViewById(rootView, id);
                        if (beratKgInput != null) {
                            id = R.id.dokumenStatusText;
                            // If dokumenStatusText is missing, the five views found before it are
                            // dropped along with the exception, because no binding is built from a
                            // partial set.
                            TextView dokumenStatusText = ViewBindings.findChildViewById(rootView, id);
                            if (dokumenStatusText != null) {
                                id = R.id.emailInput;
                                EditText emailInput = ViewBindings.findChildViewById(rootView, id);
                                if (emailInput != null) {
                                    id = R.id.fotoPreview;
                                    // The generic lookup is cast to the declared type at each
                                    // assignment. So a fotoPreview that is not an ImageView throws
                                    // ClassCastException here instead of reaching the missing-view
                                    // message.
                                    ImageView fotoPreview = ViewBindings.findChildViewById(rootView, id);
                                    if (fotoPreview != null) {
                                        id = R.id.genderL;
                                        RadioButton genderL = ViewBindings.findChildViewById(rootView, id);
                                        if (genderL != null) {
                                            id = R.id.genderP;
                                            RadioButton genderP = ViewBindings.findChildViewById(rootView, id);
                                            if (genderP != null) {
                                                id = R.id.jenisKelaminGroup;
                                                // jenisKelaminGroup is checked after both radio
                                                // buttons, so if a button is missing the error names
                                                // that button, not the group.
                                                RadioGroup jenisKelaminGroup = ViewBindings.findChildViewById(rootView, id);
                                                if (jenisKelaminGroup != null) {
                                                    id = R.id.kecamatanInput;
                                                    EditText kecamatanInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (kecamatanInput != null) {
                                                        id = R.id.kotaInput;
                                                        EditText kotaInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (kotaInput != null) {
                                                            id = R.id.namaInput;
                                                            EditText namaInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (namaInput != null) {
                                                                id = R.id.nikInput;
                                                                EditText nikInput = ViewBindings.findChildViewById(rootView, id);
                                                                if (nikInput != null) {
                                                                    id = R.id.nisnInput;
                                                                    EditText nisnInput = ViewBindings.findChildViewById(rootView, id);
                                                                    if (nisnInput != null) {
                                                                        id = R.id.noHpInput;
                                                                        EditText noHpInput = ViewBindings.findChildViewById(rootView, id);
                                                                        if (noHpInput != null) {
                                                                            id = R.id.pickDokumenButton;
                                                                            Button pickDokumenButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (pickDokumenButton != null) {
                                                                                id = R.id.pickFotoButton;
                                                                                Button pickFotoButton = ViewBindings.findChildViewById(rootView, id);
                                                                                if (pickFotoButton != null) {
                                                                                    id = R.id.playerRowTitle;
                                                                                    TextView playerRowTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (playerRowTitle != null) {
                                                                                        id = R.id.removePlayerButton;
                                                                                        Button removePlayerButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (removePlayerButton != null) {
                                                                                            // The seed inputs are looked up in sequence. If
                                                                                            // seedSsInput is absent, seedMInput and seedSInput
                                                                                            // were found, but seedTimeAsalInput and every view
                                                                                            // after it are never searched.
                                                                                            id = R.id.seedMInput;
                                                                                            EditText seedMInput = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (seedMInput != null) {
                                                                                                id = R.id.seedSInput;
                                                                                                EditText seedSInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seedSInput != null) {
                                                                                                id = R.id.seedSsInput;
                                                                                                EditText seedSsInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seedSsInput != null) {
                                                                                                id = R.id.seedTimeAsalInput;
                                                                                                EditText seedTimeAsalInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seedTimeAsalInput != null) {
                                                                                                // tanggalLahirInput, tinggiCmInput and whatsappInput
                                                                                                // are the last three lookups. When tanggalLahirInput
                                                                                                // is missing, the 25 views before it were all found.
                                                                                                id = R.id.tanggalLahirInput;
                                                                                                EditText tanggalLahirInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tanggalLahirInput != null) {
                                                                                                id = R.id.tinggiCmInput;
                                                                                                EditText tinggiCmInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tinggiCmInput != null) {
                                                                                                id = R.id.whatsappInput;
                                                                                                EditText whatsappInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (whatsappInput != null) {
                                                                                                // This is reached only when all 28 lookups returned
                                                                                                // non-null; the cast to LinearLayout throws
                                                                                                // ClassCastException if the layout root is of
                                                                                                // another type.
                                                                                                return new ItemPlayerRowBinding(
                                                                                                    (LinearLayout) rootView,
                                                                                                    alamatDomisiliInput, alamatKtpInput,
                                                                                                    asalSekolahInput, atletSpinner,
                                                                                                    beratKgInput, dokumenStatusText,
                                                                                                    emailInput, fotoPreview, genderL,
                                                                                                    genderP, jenisKelaminGroup,
                                                                                                    kecamatanInput, kotaInput, namaInput,
                                                                                                    nikInput, nisnInput, noHpInput,
                                                                                                    pickDokumenButton, pickFotoButton,
                                                                                                    playerRowTitle, removePlayerButton,
                                                                                                    seedMInput, seedSInput, seedSsInput,
                                                                                                    seedTimeAsalInput, tanggalLahirInput,
                                                                                                    tinggiCmInput, whatsappInput
                                                                                                );
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id was reassigned before each lookup, so it holds the one that failed. For instance,
        // with every view present except whatsappInput, 27 lookups succeed and the message names
        // id/whatsappInput. Because the search stops at the first miss, a layout lacking several
        // views reports only the earliest one in declaration order.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a package:type/entry string, so the message ends with the package
        // name followed by the id entry, such as id/whatsappInput.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
