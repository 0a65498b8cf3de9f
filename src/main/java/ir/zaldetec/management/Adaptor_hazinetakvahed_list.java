/*
 * Edits a list of up to 15 expense rows, each with a text field and a price field, and writes
 * every change back into texs and pric at the row's current adapter position. The close button
 * removes a row from all three lists and refreshes the activity's counter and add button through
 * updaedchrng, which the constructor also calls once. The price field reformats its number on each
 * change and shifts the cursor by the length difference, so typing stays in place. Edits land in
 * the lists passed to the constructor, since only their references are stored.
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

public class  Adaptor_hazinetakvahed_list extends RecyclerView.Adapter<Adaptor_hazinetakvahed_list.holder> {
    /**
     * Keeps each field's current watcher so that a rebind can detach it before setText; otherwise
     * the old watcher would write the new row's text into the slot of the row the holder showed
     * before.
     */
    public class holder extends RecyclerView.ViewHolder {

        LinearLayout btnClose2;
        EditText egozine2,egozine20;
        TextView texback;
        TextWatcher textWatcher,textWatcher2;
        public holder(@NonNull View itemView) {
            super(itemView);

            btnClose2= itemView.findViewById(R.id.btnClose2);
            egozine2=itemView.findViewById(R.id.egozine2);
            egozine20=itemView.findViewById(R.id.egozine20);
            texback=itemView.findViewById(R.id.texback);
        }
    }
    Context context;
    ArrayList<String> ids,texs,pric;
    public Adaptor_hazinetakvahed_list(Context context, ArrayList<String> ids,
                                       ArrayList<String> texs, ArrayList<String> pric) {
        this.context = context;
        this.ids = ids;
        this.texs = texs;
        this.pric = pric;
        // Shows the counter and add-button state for the initial list size; the context must be an
        // Activity holding the infogozine and addgozine views.
        updaedchrng(context,ids.size());
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hazineitemadd_list, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, @SuppressLint("RecyclerView") int position) {
        // texback is hidden on the first row only.
        if (position==0){holder.texback.setVisibility(View.GONE);}else {holder.texback.setVisibility(View.VISIBLE);}



        // Detaching first keeps setText from firing the previous watcher, which would copy this
        // text into whatever position the holder had before.
        holder.egozine2.removeTextChangedListener(holder.textWatcher);holder.egozine2.setText(texs.get(position));
        holder.textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read at edit time rather than taken from the bind, because rows
                // shift after a removal.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {texs.set(currentPosition, s.toString());}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };
        holder.egozine2.addTextChangedListener(holder.textWatcher);
        holder.egozine20.removeTextChangedListener(holder.textWatcher2);holder.egozine20.setText(pric.get(position));
        holder.textWatcher2=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {pric.set(currentPosition, s.toString());}
            }
            @Override
            public void afterTextChanged(Editable s){}
        };
        holder.egozine20.addTextChangedListener(holder.textWatcher2);

        // Removes the row from all three lists at its current position. The range notify makes
        // later rows rebind with their new indices, and the counter is refreshed, so the add
        // button can reappear once the count drops under 15.
        holder.btnClose2.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                ids.remove(currentPosition);
                texs.remove(currentPosition);
                pric.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                notifyItemRangeChanged(currentPosition, ids.size());
                updaedchrng(context,ids.size());
            }
        });

        // حذف لیسنر قدیمی (اگر وجود داشته باشد) تا مشکلات چند بار اضافه شدن را از بین ببریم
        holder.egozine20.removeTextChangedListener(holder.textWatcher2);

        // تنظیم متن اولیه
        holder.egozine20.setText(pric.get(position));

        // --- شروع لیسنر جدید با اعمال فرمت‌دهنده ---
        holder.textWatcher2 = new TextWatcher() {
            // Guards against re-entry. The setText inside afterTextChanged fires this watcher
            // again, and the flag makes that nested call return at once.
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) return;
                isEditing = true;

                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    try {
                        String userInput = s.toString();
                        // An empty field stores an empty price and skips parsing, because
                        // Long.parseLong throws on an empty string.
                        if (userInput.isEmpty()) {
                            pric.set(currentPosition, "");
                            isEditing = false;
                            return;
                        }

                        // 1. حذف کاما برای پردازش عدد
                        String cleanString = userInput.replace(",", "");
                        // Any non-digit left after removing commas, or a value beyond the long
                        // range, throws into the catch below, and pric keeps its previous value
                        // for this edit.
                        long price = Long.parseLong(cleanString);

                        // 2. فرمت کردن با استفاده از کلاس کمکی یکپارچه
                        String formattedPrice = NumberUtils.formatPrice(price);

                        // 3. اعمال تغییرات در UI
                        if (!formattedPrice.equals(userInput)) {
                            // فقط اگر متن تغییر کرده باشد سِتش میکنیم (برای جلوگیری از حلقه بینهایت)

                            // ذخیره موقعیت فعلی مکان‌نما
                            int cursorPos = holder.egozine20.getSelectionStart();

                            holder.egozine20.setText(formattedPrice);

                            // محاسبه موقعیت جدید مکان‌نما
                            int lengthDiff = formattedPrice.length() - userInput.length();
                            // For example, input "12345" with the cursor at 5, formatted as
                            // "12,345", gives lengthDiff 1 and a new cursor of 6, just after the
                            // last digit. The clamps below keep the cursor inside the new text.
                            int newCursorPos = cursorPos + lengthDiff;

                            // مراقبت از محدوده مجاز
                            if (newCursorPos < 0) newCursorPos = 0;
                            if (newCursorPos > formattedPrice.length()) newCursorPos = formattedPrice.length();

                            holder.egozine20.setSelection(newCursorPos);
                        }

                        // 4. ذخیره در آرایه
                        pric.set(currentPosition, formattedPrice);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reset after both the success path and the catch path, so later edits are
                // formatted again.
                isEditing = false;
            }
        };
        holder.egozine20.addTextChangedListener(holder.textWatcher2);
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
    /**
     * Caps the list at 15 rows. For example, 12 rows shows that 3 more can be added and keeps the
     * add button visible, while 15 or more swaps in the limit message and hides the button.
     */
    public static void updaedchrng(Context context,int alldata){
        Activity activity=(Activity) context;
        TextView infogozine=activity.findViewById(R.id.infogozine);
        LinearLayout addgoze=activity.findViewById(R.id.addgozine);
        if (alldata<15){
            infogozine.setText("شما میتوانید "+(15-alldata)+" هزینه دیگر اضافه کنید.");
            addgoze.setVisibility(View.VISIBLE);
        }else {
            infogozine.setText("شما حداکثر گزینه ها را اضافه نموده اید.");
            addgoze.setVisibility(View.GONE);
        }

    }
}
