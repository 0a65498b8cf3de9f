/*
 * Binds the activity_user_ganon layout: a ConstraintLayout root, a RecyclerView and a TextView.
 * inflate builds the layout and passes its root to bind. bind searches for the two children by id,
 * takes the root itself as main, and throws if either child is missing. A returned instance
 * therefore always has all four references set.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityUserGanonBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView listGanonadmin;
    /**
     * The same object as rootView. bind assigns it from the root rather than by an id search.
     */
    @NonNull public final ConstraintLayout main;
    @NonNull public final TextView noitems;
    private ActivityUserGanonBinding(@NonNull ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView listGanonadmin, @NonNull ConstraintLayout main, @NonNull TextView noitems) {
        this.rootView = rootView;
        this.listGanonadmin = listGanonadmin;
        this.main = main;
        this.noitems = noitems;
    }
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
    @NonNull public static ActivityUserGanonBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ActivityUserGanonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { View v = inflater.inflate(R.layout.activity_user_ganon, parent, false); if (attachToParent) parent.addView(v); return bind(v); }
    /**
     * Looks up list_ganonadmin first and noitems second. A missing child stops the search at once,
     * and its id is carried to the throw below.
     */
    @NonNull public static ActivityUserGanonBinding bind(@NonNull View v) {
        int id;
        missing: {
            id = R.id.list_ganonadmin;
            androidx.recyclerview.widget.RecyclerView listGanonadmin = ViewBindings.findChildViewById(v, id);
            if (listGanonadmin == null) break missing;
            // A plain cast of the root. It throws ClassCastException if the layout root is not a
            // ConstraintLayout, before noitems is checked.
            ConstraintLayout main = (ConstraintLayout) v;
            id = R.id.noitems;
            TextView noitems = ViewBindings.findChildViewById(v, id);
            if (noitems == null) break missing;
            // The root appears twice, as rootView and as main.
            return new ActivityUserGanonBinding((ConstraintLayout)v, listGanonadmin, main, noitems);
        }
        // Reports the resource name of the id that was being searched when the block was left, for
        // example the name of R.id.noitems if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
