/*
 * Shows one row per entry of tabages, each with a floor label and an EditText holding a count. The
 * count is displayed in the form NumberUtils.formatPrice produces, and commas are stripped before
 * parsing. It is stored as plain digits at the same index in both cuntvaheds and the static
 * DashboardFragment.cuntvahed. Each bind detaches the holder's previous watcher, fills the field,
 * then attaches a fresh TextWatcher and focus listener, and onViewRecycled detaches both again.
 * cuntvaheds needs at least as many entries as tabages, because every bound position is read from
 * it.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldetec.management.ui.dashboard.DashboardFragment;

import java.util.ArrayList;

/**
 * The row count comes from tabages, while cuntvaheds is read and written at the same positions.
 */
public class Adaptor_bloks_vahenintabage_list extends RecyclerView.Adapter<Adaptor_bloks_vahenintabage_list.holder> {
    Context context;
    ArrayList<String> tabages;
    ArrayList<String> cuntvaheds;
    /**
     * Shared by every row; while it is true, afterTextChanged returns at once, so text the adapter
     * writes itself is not parsed and stored again.
     */
    private boolean isUpdating = false;

    public Adaptor_bloks_vahenintabage_list(Context context, ArrayList<String> tabages, ArrayList<String> cuntvaheds) {
        this.context = context;
        this.tabages = tabages;
        this.cuntvaheds = cuntvaheds;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bloks_tabagatadd_list, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        // تنظیم متن طبقه
        if (position == 0) {
            // Position 0 gets a fixed label, and any other position gets the label text followed
            // by its index, so position 3 ends in "3".
            holder.tabage.setText("همکف");
        } else {
            holder.tabage.setText("طبقه " + String.valueOf(position));
        }

        // حذف TextWatcher قبلی
        if (holder.textWatcher != null) {
            // A reused holder would otherwise keep its old watcher next to the new one, and both
            // would reformat and store each edit.
            holder.ecuntvahed.removeTextChangedListener(holder.textWatcher);
        }

        // تنظیم مقدار اولیه - با جداکننده
        isUpdating = true;
        // A stored "1500" is parsed to 1500 and shown through formatPrice; an empty, null or
        // non-numeric value leaves the field blank.
        String currentValue = cuntvaheds.get(position);
        if (currentValue != null && !currentValue.isEmpty()) {
            try {
                int number = Integer.parseInt(currentValue);
                holder.ecuntvahed.setText(NumberUtils.formatPrice(number));
            } catch (NumberFormatException e) {
                holder.ecuntvahed.setText("");
            }
        } else {
            holder.ecuntvahed.setText("");
        }
        isUpdating = false;

        // ایجاد TextWatcher جدید برای فرمت‌بندی خودکار
        holder.textWatcher = new TextWatcher() {
            // Each watcher has its own copy, which holds the digit string it last stored, so an
            // edit whose digits are unchanged is not stored again.
            private String lastFormatted = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isUpdating) return;

                // Removing commas lets a displayed "1,500" parse as 1500.
                String input = s.toString().replace(",", "");

                if (lastFormatted.equals(input)) return;

                try {
                    if (!input.isEmpty()) {
                        // parseInt throws for non-digits or for values beyond int range; the catch
                        // below then clears isUpdating.
                        int number = Integer.parseInt(input);
                        String formatted = NumberUtils.formatPrice(number);

                        lastFormatted = input;

                        // ذخیره عدد بدون جداکننده در ArrayList
                        isUpdating = true;
                        // NO_POSITION means the holder is not tied to an adapter item; nothing is
                        // stored then, but the text is still reformatted.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            cuntvaheds.set(adapterPosition, String.valueOf(number)); // عدد بدون جداکننده
                            // The dashboard list is written only when it exists and already has an
                            // entry at this index.
                            if (DashboardFragment.cuntvahed != null && adapterPosition < DashboardFragment.cuntvahed.size()) {
                                DashboardFragment.cuntvahed.set(adapterPosition, String.valueOf(number));
                            }
                        }

                        // نمایش عدد با جداکننده
                        if (!holder.ecuntvahed.getText().toString().equals(formatted)) {
                            holder.ecuntvahed.setText(formatted);
                            holder.ecuntvahed.setSelection(formatted.length());
                        }
                        isUpdating = false;
                    } else {
                        // ورودی خالی - مقدار 0
                        lastFormatted = "";
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            cuntvaheds.set(adapterPosition, "0");
                            if (DashboardFragment.cuntvahed != null && adapterPosition < DashboardFragment.cuntvahed.size()) {
                                DashboardFragment.cuntvahed.set(adapterPosition, "0");
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    isUpdating = false;
                }
            }
        };

        // اضافه کردن TextWatcher
        holder.ecuntvahed.addTextChangedListener(holder.textWatcher);

        // اضافه کردن FocusChangeListener برای حالت فوکوس
        holder.ecuntvahed.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus loss the field is stored once more; for example, "2,000" is saved as
            // "2000", and an empty field is saved as "0".
            if (!hasFocus) {
                // وقتی فوکوس از EditText خارج می‌شود، مقدار فعلی ذخیره شود
                String currentText = holder.ecuntvahed.getText().toString().replace(",", "");
                if (currentText.isEmpty()) {
                    currentText = "0";
                }

                try {
                    int value = Integer.parseInt(currentText);
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // ذخیره عدد بدون جداکننده
                        cuntvaheds.set(adapterPosition, String.valueOf(value));
                        DashboardFragment.cuntvahed.set(adapterPosition, String.valueOf(value));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull holder holder) {
        super.onViewRecycled(holder);
        // حذف TextWatcher هنگام بازیافت View
        if (holder.textWatcher != null) {
            // The watcher and focus listener are removed so a pooled holder writes nothing until
            // it is bound again.
            holder.ecuntvahed.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }
        holder.ecuntvahed.setOnFocusChangeListener(null);
    }

    @Override
    public int getItemCount() {
        return tabages.size();
    }

    /**
     * The holder keeps its watcher so the next bind or a recycle can remove that exact instance.
     */
    public class holder extends RecyclerView.ViewHolder {
        TextView tabage;
        EditText ecuntvahed;
        TextWatcher textWatcher;

        public holder(@NonNull View itemView) {
            super(itemView);
            tabage = itemView.findViewById(R.id.tabage);
            ecuntvahed = itemView.findViewById(R.id.ecuntvahed);
            textWatcher = null;
        }
    }
}
