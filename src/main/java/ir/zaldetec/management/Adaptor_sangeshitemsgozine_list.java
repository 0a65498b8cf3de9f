/*
 * Shows up to ten editable option texts, one per row, using two parallel caller-owned lists, `ids`
 * and `texs`, that must stay the same length. Each row's `TextWatcher` writes typing back into
 * `texs` at the row's current adapter position, so the caller's list always holds the latest text.
 * The close button removes the row's entry from both lists and refreshes the rows after it. After
 * creation and after each removal, `updaedchrng` updates the host Activity's counter text and add
 * section. `context` must be an Activity whose layout contains `infogozine` and `addgozine`.
 */
package ir.zaldetec.management;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adaptor_sangeshitemsgozine_list extends RecyclerView.Adapter<Adaptor_sangeshitemsgozine_list.holder> {
    Context context;
    /**
     * Stored by reference, so each `remove` and `set` here changes the caller's lists too.
     */
    ArrayList<String> ids;
    ArrayList<String> texs;




    public Adaptor_sangeshitemsgozine_list(Context context,
                                           ArrayList<String> ids ,
                                           ArrayList<String> texs
                                        ) {
        this.context = context;
        this.ids = ids;
        this.texs = texs;
        // Runs once at construction so the counter matches the starting list size before any row
        // is removed.
        updaedchrng(context,ids.size());
    }

    @NonNull
    @Override
    public Adaptor_sangeshitemsgozine_list.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view= LayoutInflater.from(context).inflate(R.layout.item_sangeshitemadd_list, parent, false);
        holder holders=new holder(view);

        return holders;

    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor_sangeshitemsgozine_list.holder holder,
                                 @SuppressLint("RecyclerView") int position) {

        // Both branches set visibility because holders are recycled; a holder last bound at
        // position 0 would otherwise keep `texback` hidden at another position.
        if (position==0){
            holder.texback.setVisibility(View.GONE);
        }
        else {
            holder.texback.setVisibility(View.VISIBLE);
        }






        holder.egozine2.removeTextChangedListener(holder.textWatcher); // حذف شنونده قبلی
        holder.egozine2.setText(texs.get(position));
        holder.textWatcher = new TextWatcher() { // ایجاد شنونده جدید
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // نیازی به پیاده سازی نیست
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read when the event fires rather than taken from `position`,
                // because rows shift after a removal; `NO_POSITION` is skipped since the row is
                // then no longer in the adapter.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    texs.set(currentPosition, s.toString());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // نیازی به پیاده سازی نیست
            }
        };
        holder.egozine2.addTextChangedListener(holder.textWatcher); // اضافه کردن شنونده جدید
        holder.btnClose2.setOnClickListener(v -> {
            // The entry is removed at the same index in both lists so `ids` and `texs` stay
            // aligned.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                ids.remove(currentPosition);
                texs.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                // Rebinding every later row keeps the first-row rule correct: removing row 0 of 3
                // moves the old row 1 to position 0, and its rebind hides `texback`.
                notifyItemRangeChanged(currentPosition, ids.size());
                updaedchrng(context,ids.size());
            }
        });




    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * The limit is ten: with size 7 the text reports 10 - 7 = 3 more options and `addgozine` stays
     * visible; at size 10 or above it shows the maximum message and hides `addgozine`.
     */
    public static void updaedchrng(Context context, int size) {
        TextView infogozine = ((Activity)context).findViewById(R.id.infogozine);
        LinearLayout addgozine = ((Activity)context).findViewById(R.id.addgozine);
        if (size<10){

            int ramsalf = 10-size;
            infogozine.setText("شما میتوانید "+ramsalf+ " گزینه دیگر اضافه کنید.");
            addgozine.setVisibility(View.VISIBLE);

        }
        else {
            infogozine.setText("شما حداکثر گزینه ها را اضافه نموده اید.");
            addgozine.setVisibility(View.GONE);


        }


    }


    /**
     * `textWatcher` holds the watcher attached in the most recent bind, so the next bind of this
     * holder can detach it.
     */
    public class holder extends RecyclerView.ViewHolder {
        LinearLayout btnClose2;
        EditText egozine2;
        TextView texback;
        TextWatcher textWatcher;





        public holder(@NonNull View itemView) {
            super(itemView);

            btnClose2 = itemView.findViewById(R.id.btnClose2);
            egozine2 = itemView.findViewById(R.id.egozine2);
            texback = itemView.findViewById(R.id.texback);

        }
    }




}
