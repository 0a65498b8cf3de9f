package ir.zaldetec.management;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter over a list of labels, shown in R.layout.spinner_item (text in
 * spinner_item_text) both closed and in the dropdown (ArrayAdapter uses the same layout for the
 * dropdown unless told otherwise).
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, ArrayList<String> list) {
        super(context, R.layout.spinner_item, R.id.spinner_item_text, list);
    }
}
