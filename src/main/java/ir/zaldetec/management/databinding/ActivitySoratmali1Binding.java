/*
 * Holds typed, final references to the views of the activity_soratmali1 layout: a ConstraintLayout
 * root and 31 children found by id. An instance comes either from inflate, which builds
 * R.layout.activity_soratmali1 and passes the new root to bind, or from bind called directly on a
 * view tree built elsewhere. bind looks up the children in a fixed order and stops at the first
 * one that is absent. An instance therefore exists only when all 31 children were found and the
 * root is a ConstraintLayout. Every field is set once in the private constructor, so the object
 * does not change after bind returns it.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivitySoratmali1Binding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and it is the same
     * object as the public field main.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * Each public child field below is filled by bind from a search under the root by its R.id.
     * Since bind refuses a tree where any of them is absent, none of these is null on a returned
     * instance.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView catiList;
    @NonNull public final androidx.recyclerview.widget.RecyclerView catiList2;
    @NonNull public final TextView deletepays;
    @NonNull public final TextView idspay;
    @NonNull public final TextView idvahed;
    @NonNull public final android.widget.LinearLayout ladressssr;
    @NonNull public final android.widget.LinearLayout ladressssr2;
    @NonNull public final android.widget.LinearLayout ladressssr4;
    @NonNull public final android.widget.LinearLayout lazadback;
    @NonNull public final android.widget.LinearLayout lazadback2;
    @NonNull public final android.widget.LinearLayout lazadback4;
    @NonNull public final androidx.recyclerview.widget.RecyclerView listVaheds;
    @NonNull public final androidx.recyclerview.widget.RecyclerView listVahedsBedehi;
    @NonNull public final androidx.recyclerview.widget.RecyclerView listVahedsbedehkar;
    @NonNull public final android.widget.LinearLayout lpardazash;
    @NonNull public final android.widget.LinearLayout lscrollK;
    @NonNull public final android.widget.LinearLayout lscrollK2;
    /**
     * This field is not looked up by id. bind fills it with the root view itself, so main and
     * getRoot() refer to one object.
     */
    @NonNull public final ConstraintLayout main;
    @NonNull public final TextView namesaken;
    @NonNull public final TextView nobedehi;
    @NonNull public final TextView okchengpay;
    @NonNull public final TextView phonesaken;
    @NonNull public final TextView pricebedehi;
    @NonNull public final ScrollView scrollvaheds;
    @NonNull public final ScrollView scrollvahedsbedehi;
    @NonNull public final TextView teball;
    @NonNull public final TextView tebnopay;
    @NonNull public final TextView tebpay;
    @NonNull public final TextView texnovahed;
    @NonNull public final TextView textitr;
    @NonNull public final TextView textotalvahed;
    @NonNull public final TextView textotalvahed0;
    /**
     * Private, so instances are made only through bind (directly or via inflate), which has
     * already checked every argument for null. The argument order must match the order in the call
     * at the end of bind, because several parameters share a type and a swap would still compile.
     */
    private ActivitySoratmali1Binding(@NonNull ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView catiList, @NonNull androidx.recyclerview.widget.RecyclerView catiList2, @NonNull TextView deletepays, @NonNull TextView idspay, @NonNull TextView idvahed, @NonNull android.widget.LinearLayout ladressssr, @NonNull android.widget.LinearLayout ladressssr2, @NonNull android.widget.LinearLayout ladressssr4, @NonNull android.widget.LinearLayout lazadback, @NonNull android.widget.LinearLayout lazadback2, @NonNull android.widget.LinearLayout lazadback4, @NonNull androidx.recyclerview.widget.RecyclerView listVaheds, @NonNull androidx.recyclerview.widget.RecyclerView listVahedsBedehi, @NonNull androidx.recyclerview.widget.RecyclerView listVahedsbedehkar, @NonNull android.widget.LinearLayout lpardazash, @NonNull android.widget.LinearLayout lscrollK, @NonNull android.widget.LinearLayout lscrollK2, @NonNull ConstraintLayout main, @NonNull TextView namesaken, @NonNull TextView nobedehi, @NonNull TextView okchengpay, @NonNull TextView phonesaken, @NonNull TextView pricebedehi, @NonNull ScrollView scrollvaheds, @NonNull ScrollView scrollvahedsbedehi, @NonNull TextView teball, @NonNull TextView tebnopay, @NonNull TextView tebpay, @NonNull TextView texnovahed, @NonNull TextView textitr, @NonNull TextView textotalvahed, @NonNull TextView textotalvahed0) {
        this.rootView = rootView;
        this.catiList = catiList;
        this.catiList2 = catiList2;
        this.deletepays = deletepays;
        this.idspay = idspay;
        this.idvahed = idvahed;
        this.ladressssr = ladressssr;
        this.ladressssr2 = ladressssr2;
        this.ladressssr4 = ladressssr4;
        this.lazadback = lazadback;
        this.lazadback2 = lazadback2;
        this.lazadback4 = lazadback4;
        this.listVaheds = listVaheds;
        this.listVahedsBedehi = listVahedsBedehi;
        this.listVahedsbedehkar = listVahedsbedehkar;
        this.lpardazash = lpardazash;
        this.lscrollK = lscrollK;
        this.lscrollK2 = lscrollK2;
        this.main = main;
        this.namesaken = namesaken;
        this.nobedehi = nobedehi;
        this.okchengpay = okchengpay;
        this.phonesaken = phonesaken;
        this.pricebedehi = pricebedehi;
        this.scrollvaheds = scrollvaheds;
        this.scrollvahedsbedehi = scrollvahedsbedehi;
        this.teball = teball;
        this.tebnopay = tebnopay;
        this.tebpay = tebpay;
        this.texnovahed = texnovahed;
        this.textitr = textitr;
        this.textotalvahed = textotalvahed;
        this.textotalvahed0 = textotalvahed0;
    }
    /**
     * Returns the top of the bound tree, which is the same object as main.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull public static ActivitySoratmali1Binding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies matching
     * layout params. The root is then added with addView when attachToParent is true. In either
     * case bind runs on the new root, so a layout lacking a required id fails here with the
     * exception from bind.
     */
    @NonNull public static ActivitySoratmali1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { View v = inflater.inflate(R.layout.activity_soratmali1, parent, false); if (attachToParent) parent.addView(v); return bind(v); }
    /**
     * findChildViewById searches only the children of v and their descendants, never v itself.
     * That is why main is taken straight from v instead of by id.
     */
    @NonNull public static ActivitySoratmali1Binding bind(@NonNull View v) {
        // Declared outside the labeled block so the throw after the block can still read the id of
        // the lookup that failed.
        int id;
        // Any failed lookup breaks out of this block and skips the rest. The block is left
        // normally only through its return, so control falling past it always means a view was
        // missing.
        missing: {
            // Lookups run in this fixed order and stop at the first miss. For example, if
            // cati_list2 is absent, id still holds R.id.cati_list2 when the block is left, and no
            // later id is checked.
            id = R.id.cati_list;
            androidx.recyclerview.widget.RecyclerView catiList = ViewBindings.findChildViewById(v, id);
            if (catiList == null) break missing;
            id = R.id.cati_list2;
            androidx.recyclerview.widget.RecyclerView catiList2 = ViewBindings.findChildViewById(v, id);
            if (catiList2 == null) break missing;
            id = R.id.deletepays;
            TextView deletepays = ViewBindings.findChildViewById(v, id);
            if (deletepays == null) break missing;
            id = R.id.idspay;
            TextView idspay = ViewBindings.findChildViewById(v, id);
            if (idspay == null) break missing;
            id = R.id.idvahed;
            TextView idvahed = ViewBindings.findChildViewById(v, id);
            if (idvahed == null) break missing;
            id = R.id.ladressssr;
            android.widget.LinearLayout ladressssr = ViewBindings.findChildViewById(v, id);
            if (ladressssr == null) break missing;
            id = R.id.ladressssr2;
            android.widget.LinearLayout ladressssr2 = ViewBindings.findChildViewById(v, id);
            if (ladressssr2 == null) break missing;
            id = R.id.ladressssr4;
            android.widget.LinearLayout ladressssr4 = ViewBindings.findChildViewById(v, id);
            if (ladressssr4 == null) break missing;
            id = R.id.lazadback;
            android.widget.LinearLayout lazadback = ViewBindings.findChildViewById(v, id);
            if (lazadback == null) break missing;
            id = R.id.lazadback2;
            android.widget.LinearLayout lazadback2 = ViewBindings.findChildViewById(v, id);
            if (lazadback2 == null) break missing;
            id = R.id.lazadback4;
            android.widget.LinearLayout lazadback4 = ViewBindings.findChildViewById(v, id);
            if (lazadback4 == null) break missing;
            id = R.id.list_vaheds;
            androidx.recyclerview.widget.RecyclerView listVaheds = ViewBindings.findChildViewById(v, id);
            if (listVaheds == null) break missing;
            id = R.id.list_vaheds_bedehi;
            androidx.recyclerview.widget.RecyclerView listVahedsBedehi = ViewBindings.findChildViewById(v, id);
            if (listVahedsBedehi == null) break missing;
            id = R.id.list_vahedsbedehkar;
            androidx.recyclerview.widget.RecyclerView listVahedsbedehkar = ViewBindings.findChildViewById(v, id);
            if (listVahedsbedehkar == null) break missing;
            id = R.id.lpardazash;
            android.widget.LinearLayout lpardazash = ViewBindings.findChildViewById(v, id);
            if (lpardazash == null) break missing;
            id = R.id.lscrollK;
            android.widget.LinearLayout lscrollK = ViewBindings.findChildViewById(v, id);
            if (lscrollK == null) break missing;
            id = R.id.lscrollK2;
            android.widget.LinearLayout lscrollK2 = ViewBindings.findChildViewById(v, id);
            if (lscrollK2 == null) break missing;
            // The root becomes main through a plain cast. A layout whose root is not a
            // ConstraintLayout therefore fails here with ClassCastException, not with the
            // missing-view error, and only after the seventeen lookups above have succeeded.
            ConstraintLayout main = (ConstraintLayout) v;
            // Lookups resume after main. main itself can never trigger a break, since it needs no
            // search.
            id = R.id.namesaken;
            TextView namesaken = ViewBindings.findChildViewById(v, id);
            if (namesaken == null) break missing;
            id = R.id.nobedehi;
            TextView nobedehi = ViewBindings.findChildViewById(v, id);
            if (nobedehi == null) break missing;
            id = R.id.okchengpay;
            TextView okchengpay = ViewBindings.findChildViewById(v, id);
            if (okchengpay == null) break missing;
            id = R.id.phonesaken;
            TextView phonesaken = ViewBindings.findChildViewById(v, id);
            if (phonesaken == null) break missing;
            id = R.id.pricebedehi;
            TextView pricebedehi = ViewBindings.findChildViewById(v, id);
            if (pricebedehi == null) break missing;
            // findChildViewById is generic, so the type comes from the variable being assigned. A
            // view with this id that is not a ScrollView fails with ClassCastException here, not
            // with a null.
            id = R.id.scrollvaheds;
            ScrollView scrollvaheds = ViewBindings.findChildViewById(v, id);
            if (scrollvaheds == null) break missing;
            id = R.id.scrollvahedsbedehi;
            ScrollView scrollvahedsbedehi = ViewBindings.findChildViewById(v, id);
            if (scrollvahedsbedehi == null) break missing;
            id = R.id.teball;
            TextView teball = ViewBindings.findChildViewById(v, id);
            if (teball == null) break missing;
            id = R.id.tebnopay;
            TextView tebnopay = ViewBindings.findChildViewById(v, id);
            if (tebnopay == null) break missing;
            id = R.id.tebpay;
            TextView tebpay = ViewBindings.findChildViewById(v, id);
            if (tebpay == null) break missing;
            id = R.id.texnovahed;
            TextView texnovahed = ViewBindings.findChildViewById(v, id);
            if (texnovahed == null) break missing;
            id = R.id.textitr;
            TextView textitr = ViewBindings.findChildViewById(v, id);
            if (textitr == null) break missing;
            id = R.id.textotalvahed;
            TextView textotalvahed = ViewBindings.findChildViewById(v, id);
            if (textotalvahed == null) break missing;
            id = R.id.textotalvahed0;
            TextView textotalvahed0 = ViewBindings.findChildViewById(v, id);
            if (textotalvahed0 == null) break missing;
            // Reached only when all 31 children were found. The root is passed twice, once as
            // rootView and once as main.
            return new ActivitySoratmali1Binding((ConstraintLayout)v, catiList, catiList2, deletepays, idspay, idvahed, ladressssr, ladressssr2, ladressssr4, lazadback, lazadback2, lazadback4, listVaheds, listVahedsBedehi, listVahedsbedehkar, lpardazash, lscrollK, lscrollK2, main, namesaken, nobedehi, okchengpay, phonesaken, pricebedehi, scrollvaheds, scrollvahedsbedehi, teball, tebnopay, tebpay, texnovahed, textitr, textotalvahed, textotalvahed0);
        }
        // Reached only after a break. getResourceName turns the numeric id left in id into its
        // full resource name. For example, a layout lacking textitr produces a message naming
        // R.id.textitr's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
