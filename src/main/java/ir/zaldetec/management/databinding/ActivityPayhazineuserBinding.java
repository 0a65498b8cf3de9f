/*
 * Binds the views of the activity_payhazineuser layout to typed fields so callers reach them
 * without their own lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind resolves each required child by id, in the order the fields are declared, and takes the
 * root itself as main. It then returns a holder whose final fields the private constructor sets
 * once. A child that cannot be found ends bind with a NullPointerException, so no partly filled
 * holder is ever returned.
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

import com.google.android.material.imageview.ShapeableImageView;

import ir.zaldetec.management.R;

/**
 * Wrapper class to hold only the required views
 */
public final class ActivityPayhazineuserBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bas64;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeableImageView photon;

  @NonNull
  public final TextView texnamecart;

  @NonNull
  public final TextView texnumbercart;

  @NonNull
  public final TextView textotal;

  @NonNull
  public final TextView textotalpay0;

  private ActivityPayhazineuserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bas64,
      @NonNull ConstraintLayout main, @NonNull ShapeableImageView photon,
      @NonNull TextView texnamecart, @NonNull TextView texnumbercart, @NonNull TextView textotal,
      @NonNull TextView textotalpay0) {
    this.rootView = rootView;
    this.bas64 = bas64;
    this.main = main;
    this.photon = photon;
    this.texnamecart = texnamecart;
    this.texnumbercart = texnumbercart;
    this.textotal = textotal;
    this.textotalpay0 = textotalpay0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayhazineuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayhazineuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than the
    // parent, and a non-null parent still supplies layout parameters for it. With attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_payhazineuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayhazineuserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.bas64;
      TextView bas64 = ViewBindings.findChildViewById(rootView, id);
      if (bas64 == null) {
        break missingId;
      }

      // main is the root cast, not a found child, so it is the same object getRoot returns; a root
      // of another class fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.photon;
      ShapeableImageView photon = ViewBindings.findChildViewById(rootView, id);
      if (photon == null) {
        break missingId;
      }

      id = R.id.texnamecart;
      TextView texnamecart = ViewBindings.findChildViewById(rootView, id);
      if (texnamecart == null) {
        break missingId;
      }

      id = R.id.texnumbercart;
      TextView texnumbercart = ViewBindings.findChildViewById(rootView, id);
      if (texnumbercart == null) {
        break missingId;
      }

      id = R.id.textotal;
      TextView textotal = ViewBindings.findChildViewById(rootView, id);
      if (textotal == null) {
        break missingId;
      }

      id = R.id.textotalpay0;
      TextView textotalpay0 = ViewBindings.findChildViewById(rootView, id);
      if (textotalpay0 == null) {
        break missingId;
      }

      return new ActivityPayhazineuserBinding((ConstraintLayout) rootView, bas64, main, photon,
          texnamecart, texnumbercart, textotal, textotalpay0);
    }
    // Only the first missing view is named: with photon and textotal both absent, photon is
    // reported because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes back as package:type/entry, for example "Missing required view with ID:
    // ir.zaldetec.management:id/photon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
