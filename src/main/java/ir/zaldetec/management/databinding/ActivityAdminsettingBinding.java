/*
 * Binds the activity_adminsetting layout to typed fields: two EditTexts, four SwitchCompat
 * toggles, three RecyclerViews and a set of TextViews and LinearLayouts. Both inflate methods
 * create the tree and pass it to bind, and bind can also be called on an already inflated tree.
 * bind looks up twenty-three children by ID and fails on the first one that is absent. The
 * twenty-fourth field, main, is the root itself, which must be a ConstraintLayout. After
 * construction every field is final and non-null, so callers can use them without null checks for
 * the life of the binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zaldetec.management.R;

public final class ActivityAdminsettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that the main field holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView catiList2;

  @NonNull
  public final RecyclerView catiList4;

  @NonNull
  public final EditText enamemodir;

  @NonNull
  public final EditText enamenogtama;

  @NonNull
  public final LinearLayout ladressssr2;

  @NonNull
  public final LinearLayout ladressssr3;

  @NonNull
  public final LinearLayout ladressssr4;

  @NonNull
  public final LinearLayout lazadback2;

  @NonNull
  public final LinearLayout lazadback3;

  @NonNull
  public final LinearLayout lazadback4;

  @NonNull
  public final LinearLayout lscrollK;

  @NonNull
  public final LinearLayout lscrollK4;

  @NonNull
  public final LinearLayout lseiwchs;

  @NonNull
  public final LinearLayout lseiwchs4;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The declared type is a promise about the layout: findChildViewById returns a generic View
   * type, and the assignment casts it without a check. If the layout puts another widget type
   * under this ID, the lookup throws ClassCastException rather than the missing-view error. The
   * same holds for the other three SwitchCompat fields.
   */
  @NonNull
  public final SwitchCompat onlinepay;

  @NonNull
  public final SwitchCompat payofline;

  @NonNull
  public final RecyclerView recyclerViewButtons;

  @NonNull
  public final TextView tasnad;

  @NonNull
  public final TextView tofline;

  @NonNull
  public final TextView tonline;

  @NonNull
  public final TextView tsandog;

  @NonNull
  public final SwitchCompat viewpublicasnad;

  @NonNull
  public final SwitchCompat viewpublicsandog;

  /**
   * Private and only called from bind, after each of the twenty-three lookups has returned
   * non-null, so no argument reaching it is null.
   */
  private ActivityAdminsettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView catiList2, @NonNull RecyclerView catiList4,
      @NonNull EditText enamemodir, @NonNull EditText enamenogtama,
      @NonNull LinearLayout ladressssr2, @NonNull LinearLayout ladressssr3,
      @NonNull LinearLayout ladressssr4, @NonNull LinearLayout lazadback2,
      @NonNull LinearLayout lazadback3, @NonNull LinearLayout lazadback4,
      @NonNull LinearLayout lscrollK, @NonNull LinearLayout lscrollK4,
      @NonNull LinearLayout lseiwchs, @NonNull LinearLayout lseiwchs4,
      @NonNull ConstraintLayout main, @NonNull SwitchCompat onlinepay,
      @NonNull SwitchCompat payofline, @NonNull RecyclerView recyclerViewButtons,
      @NonNull TextView tasnad, @NonNull TextView tofline, @NonNull TextView tonline,
      @NonNull TextView tsandog, @NonNull SwitchCompat viewpublicasnad,
      @NonNull SwitchCompat viewpublicsandog) {
    this.rootView = rootView;
    this.catiList2 = catiList2;
    this.catiList4 = catiList4;
    this.enamemodir = enamemodir;
    this.enamenogtama = enamenogtama;
    this.ladressssr2 = ladressssr2;
    this.ladressssr3 = ladressssr3;
    this.ladressssr4 = ladressssr4;
    this.lazadback2 = lazadback2;
    this.lazadback3 = lazadback3;
    this.lazadback4 = lazadback4;
    this.lscrollK = lscrollK;
    this.lscrollK4 = lscrollK4;
    this.lseiwchs = lseiwchs;
    this.lseiwchs4 = lseiwchs4;
    this.main = main;
    this.onlinepay = onlinepay;
    this.payofline = payofline;
    this.recyclerViewButtons = recyclerViewButtons;
    this.tasnad = tasnad;
    this.tofline = tofline;
    this.tonline = tonline;
    this.tsandog = tsandog;
    this.viewpublicasnad = viewpublicasnad;
    this.viewpublicsandog = viewpublicsandog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; false stops the inflater from
    // attaching it. Attachment happens below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_adminsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminsettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id before searching, and a null result breaks out of this
    // block at once. Because the steps run in this fixed order, the reported ID is the first
    // missing one. For example, if lazadback3 and tsandog are both absent, the exception names
    // lazadback3 and tsandog is never looked up.
    missingId: {
      id = R.id.cati_list2;
      RecyclerView catiList2 = ViewBindings.findChildViewById(rootView, id);
      if (catiList2 == null) {
        break missingId;
      }

      id = R.id.cati_list4;
      RecyclerView catiList4 = ViewBindings.findChildViewById(rootView, id);
      if (catiList4 == null) {
        break missingId;
      }

      id = R.id.enamemodir;
      EditText enamemodir = ViewBindings.findChildViewById(rootView, id);
      if (enamemodir == null) {
        break missingId;
      }

      id = R.id.enamenogtama;
      EditText enamenogtama = ViewBindings.findChildViewById(rootView, id);
      if (enamenogtama == null) {
        break missingId;
      }

      id = R.id.ladressssr2;
      LinearLayout ladressssr2 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr2 == null) {
        break missingId;
      }

      id = R.id.ladressssr3;
      LinearLayout ladressssr3 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr3 == null) {
        break missingId;
      }

      id = R.id.ladressssr4;
      LinearLayout ladressssr4 = ViewBindings.findChildViewById(rootView, id);
      if (ladressssr4 == null) {
        break missingId;
      }

      id = R.id.lazadback2;
      LinearLayout lazadback2 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback2 == null) {
        break missingId;
      }

      id = R.id.lazadback3;
      LinearLayout lazadback3 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback3 == null) {
        break missingId;
      }

      id = R.id.lazadback4;
      LinearLayout lazadback4 = ViewBindings.findChildViewById(rootView, id);
      if (lazadback4 == null) {
        break missingId;
      }

      id = R.id.lscrollK;
      LinearLayout lscrollK = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK == null) {
        break missingId;
      }

      id = R.id.lscrollK4;
      LinearLayout lscrollK4 = ViewBindings.findChildViewById(rootView, id);
      if (lscrollK4 == null) {
        break missingId;
      }

      id = R.id.lseiwchs;
      LinearLayout lseiwchs = ViewBindings.findChildViewById(rootView, id);
      if (lseiwchs == null) {
        break missingId;
      }

      id = R.id.lseiwchs4;
      LinearLayout lseiwchs4 = ViewBindings.findChildViewById(rootView, id);
      if (lseiwchs4 == null) {
        break missingId;
      }

      // Not a lookup but a cast of the root, so there is no null check. It throws
      // ClassCastException if the layout root is not a ConstraintLayout, and this is only reached
      // after the fourteen lookups before it succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.onlinepay;
      SwitchCompat onlinepay = ViewBindings.findChildViewById(rootView, id);
      if (onlinepay == null) {
        break missingId;
      }

      id = R.id.payofline;
      SwitchCompat payofline = ViewBindings.findChildViewById(rootView, id);
      if (payofline == null) {
        break missingId;
      }

      id = R.id.recyclerViewButtons;
      RecyclerView recyclerViewButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewButtons == null) {
        break missingId;
      }

      id = R.id.tasnad;
      TextView tasnad = ViewBindings.findChildViewById(rootView, id);
      if (tasnad == null) {
        break missingId;
      }

      id = R.id.tofline;
      TextView tofline = ViewBindings.findChildViewById(rootView, id);
      if (tofline == null) {
        break missingId;
      }

      id = R.id.tonline;
      TextView tonline = ViewBindings.findChildViewById(rootView, id);
      if (tonline == null) {
        break missingId;
      }

      id = R.id.tsandog;
      TextView tsandog = ViewBindings.findChildViewById(rootView, id);
      if (tsandog == null) {
        break missingId;
      }

      id = R.id.viewpublicasnad;
      SwitchCompat viewpublicasnad = ViewBindings.findChildViewById(rootView, id);
      if (viewpublicasnad == null) {
        break missingId;
      }

      id = R.id.viewpublicsandog;
      SwitchCompat viewpublicsandog = ViewBindings.findChildViewById(rootView, id);
      if (viewpublicsandog == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and also passed as main, so the binding
      // holds the same view under two names.
      return new ActivityAdminsettingBinding((ConstraintLayout) rootView, catiList2, catiList4,
          enamemodir, enamenogtama, ladressssr2, ladressssr3, ladressssr4, lazadback2, lazadback3,
          lazadback4, lscrollK, lscrollK4, lseiwchs, lseiwchs4, main, onlinepay, payofline,
          recyclerViewButtons, tasnad, tofline, tonline, tsandog, viewpublicasnad,
          viewpublicsandog);
    }
    // Only reached after a break, with id still set to the failed lookup. getResourceName turns
    // the numeric ID into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
