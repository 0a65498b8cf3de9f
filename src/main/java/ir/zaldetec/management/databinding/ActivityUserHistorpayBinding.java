/*
 * Binds the activity_user_historpay layout: a ConstraintLayout root, one RecyclerView and one
 * TextView. Callers get an instance from inflate, which builds the layout and then calls bind, or
 * from bind on an existing tree. bind requires both children to be present under the root. It also
 * exposes the root a second time as main, so a returned instance never holds a null field.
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

public final class ActivityUserHistorpayBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView historpayList;
    /**
     * Not searched for. bind sets it to the root view, so it is identical to what getRoot returns.
     */
    @NonNull public final ConstraintLayout main;
    @NonNull public final TextView noitem;
    private ActivityUserHistorpayBinding(@NonNull ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView historpayList, @NonNull ConstraintLayout main, @NonNull TextView noitem) {
        this.rootView = rootView;
        this.historpayList = historpayList;
        this.main = main;
        this.noitem = noitem;
    }
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
    @NonNull public static ActivityUserHistorpayBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ActivityUserHistorpayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { View v = inflater.inflate(R.layout.activity_user_historpay, parent, false); if (attachToParent) parent.addView(v); return bind(v); }
    /**
     * Searches for historpay_list and then noitem among the root's descendants. The first one
     * missing ends the search, and its id stays in id for the error message.
     */
    @NonNull public static ActivityUserHistorpayBinding bind(@NonNull View v) {
        int id;
        missing: {
            id = R.id.historpay_list;
            androidx.recyclerview.widget.RecyclerView historpayList = ViewBindings.findChildViewById(v, id);
            if (historpayList == null) break missing;
            // Casting the root here means a layout whose root is another ViewGroup fails with
            // ClassCastException, not with the missing-view exception.
            ConstraintLayout main = (ConstraintLayout) v;
            id = R.id.noitem;
            TextView noitem = ViewBindings.findChildViewById(v, id);
            if (noitem == null) break missing;
            // Both children were found, so the root is passed as rootView and again as main.
            return new ActivityUserHistorpayBinding((ConstraintLayout)v, historpayList, main, noitem);
        }
        // Only reached through a break. The message carries the full resource name of the missing
        // id, for example the name of R.id.historpay_list when the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
