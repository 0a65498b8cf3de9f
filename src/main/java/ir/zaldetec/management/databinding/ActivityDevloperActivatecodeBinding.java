/*
 * Binds the views of the activity_devloper_activatecode layout to typed fields, so callers reach
 * them without repeated id lookups. Callers either use an inflate method, which inflates the
 * layout and then calls bind, or pass an already inflated root straight to bind. bind looks up
 * each required id in a fixed order and hands every view to the private constructor. If any id is
 * absent it throws instead of returning a partial binding. The root must be a ConstraintLayout,
 * and that one object backs both getRoot and the main field.
 */
package ir.zaldetec.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once a binding exists.
 */
public final class ActivityDevloperActivatecodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ename;

  @NonNull
  public final EditText enamemogtama;

  @NonNull
  public final EditText ephone;

  @NonNull
  public final EditText eserch;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout ladressssr;

  @NonNull
  public final LinearLayout lazadback;

  @NonNull
  public final RecyclerView listActivatecode;

  /**
   * Holds the same object as rootView: bind casts the root itself and does not look up a child for
   * this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noitems;

  @NonNull
  public final TextView okuser;

  @NonNull
  public final TextView onvan;

  private ActivityDevloperActivatecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ename, @NonNull EditText enamemogtama, @NonNull EditText ephone,
      @NonNull EditText eserch, @NonNull LinearLayout l1, @NonNull LinearLayout ladressssr,
      @NonNull LinearLayout lazadback, @NonNull RecyclerView listActivatecode,
      @NonNull ConstraintLayout main, @NonNull TextView noitems, @NonNull TextView okuser,
      @NonNull TextView onvan) {
    this.rootView = rootView;
    this.ename = ename;
    this.enamemogtama = enamemogtama;
    this.ephone = ephone;
    this.eserch = eserch;
    this.l1 = l1;
    this.ladressssr = ladressssr;
    this.lazadback = lazadback;
    this.listActivatecode = listActivatecode;
    this.main = main;
    this.noitems = noitems;
    this.okuser = okuser;
    this.onvan = onvan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevloperActivatecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevloperActivatecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent. parent is still passed so the root gets layout params suited to it. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_devloper_activatecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevloperActivatecodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.ename;
      EditText ename = ViewBindings.findChildViewById(rootView, id);
      if (ename == null) {
        break missingId;
      }

      id = R.id.enamemogtama;
      EditText enamemogtama = ViewBindings.findChildViewById(rootView, id);
      if (enamemogtama == null) {
        break missingId;
      }

      id = R.id.ephone;
      EditText ephone = ViewBindings.findChildViewById(rootView, id);
      if (ephone == null) {
        break missingId;
      }

      id = R.id.eserch;
      EditText eserch = ViewBindings.findChildViewById(rootView, id);
      if (eserch == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.ladressssr;
      LinearLayout ladressssr = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr == null) {
        break missingId;
      }

      id = R.id.lazadback;
      LinearLayout lazadback = ViewBindings.findChildViewById(rootView, id);
      if (lazadback == null) {
        break missingId;
      }

      id = R.id.list_activatecode;
      RecyclerView listActivatecode = ViewBindings.findChildViewById(rootView, id);
      if (listActivatecode == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException. It sits
      // between the lookups, so the first eight ids have already been found by then.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noitems;
      TextView noitems = ViewBindings.findChildViewById(rootView, id);
      if (noitems == null) {
        break missingId;
      }

      id = R.id.okuser;
      TextView okuser = ViewBindings.findChildViewById(rootView, id);
      if (okuser == null) {
        break missingId;
      }

      id = R.id.onvan;
      TextView onvan = ViewBindings.findChildViewById(rootView, id);
      if (onvan == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned a view. rootView is passed
      // twice, once as the private root and once as main.
      return new ActivityDevloperActivatecodeBinding((ConstraintLayout) rootView, ename,
          enamemogtama, ephone, eserch, l1, ladressssr, lazadback, listActivatecode, main, noitems,
          okuser, onvan);
    }
    // id still holds the lookup that failed. For example, if ephone is absent, the block breaks
    // right after id was set to R.id.ephone, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
