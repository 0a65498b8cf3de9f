/*
 * Binds the main layout, whose root must be a LinearLayout, to typed references. inflate builds
 * R.layout.activity_main and passes the root to bind. bind requires one child with ID nav_view and
 * throws if it is absent. Only that navigation view is looked up by ID.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.zaldetec.management.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final LinearLayout container;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root, and attaches
        // it manually only when asked. A non-null parent is then required.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when nav_view exists.
            final var parent = (LinearLayout) rootView;
            id = R.id.nav_view;
            // With var, this local is typed as View; the cast to BottomNavigationView is deferred
            // to the constructor call below.
            var navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }
            // The root layout itself is the container
            var container = parent;

            return new ActivityMainBinding((LinearLayout) rootView, container, (BottomNavigationView) navView);
        }
        // nav_view is the only lookup, so this message always names that ID.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
