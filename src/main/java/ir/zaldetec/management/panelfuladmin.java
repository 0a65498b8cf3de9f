/*
 * Shows the admin dashboard as a three-column grid of five tiles and starts the screen that
 * belongs to a tapped tile. onCreate calls lodmeno, which builds the DashboardItem list and hands
 * it to Adaptor_menofuladmin_list. handleButtonClick is static, so it needs only a position and a
 * Context, and it maps positions 1 to 5 onto five activities.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class panelfuladmin extends AppCompatActivity {
    ArrayList<DashboardItem> list;

    Adaptor_menofuladmin_list adaptor_menofuladmin_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_panelfuladmin);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        lodmeno();
    }

    /**
     * Only positions 1 to 5 start an activity; 0, negative values and anything above 5 fall
     * through the switch and do nothing.
     */
    public static void handleButtonClick(int position, Context context) {
        switch (position) {
            case 1:

                context.startActivity(new Intent(context, barrasi_resid.class));
                break;
            case 2:


                context.startActivity(new Intent(context, hazine.class));
                break;
            case 3:


                context.startActivity(new Intent(context, blokhazineadmin.class));
                break;
            case 4:


                context.startActivity(new Intent(context, admintikets.class));
                break;

            case 5:


                context.startActivity(new Intent(context, sangesh_admin.class));
                break;
        }
    }



    /**
     * Each item gets a string id from "1" to "5", numerically the same as the cases in
     * handleButtonClick, plus a title, an icon, the string "0" and two parsed colours. The list is
     * kept in a field next to the adapter built from it.
     */
    private void lodmeno() {

        RecyclerView recyclerViewButtons = findViewById(R.id.recyclerViewButtons);
// Initialize data list
        list = new ArrayList<>();
        list.add(new DashboardItem("1", "آمار", R.drawable.amar, "0" ,Color.parseColor("#8B5CF6"), Color.parseColor("#F3E8FF")));
        list.add(new DashboardItem("2", "اشتراک ها", R.drawable.hazine, "0" ,Color.parseColor("#22C55E"), Color.parseColor("#DCFCE7")));
        list.add(new DashboardItem("3", "مجتمع ها", R.drawable.factor, "0" ,Color.parseColor("#3B82F6"), Color.parseColor("#DBEAFE")));
        list.add(new DashboardItem("4", "پرداخت ها", R.drawable.icons8_chat_480px, "0" ,Color.parseColor("#F59E0B"), Color.parseColor("#FEF3C7")));
        list.add(new DashboardItem("5", "پیغام همگانی", R.drawable.icons8_poll_500px, "0" ,Color.parseColor("#8B5CF6"), Color.parseColor("#EDE9FE")));

// Initialize adapter
        adaptor_menofuladmin_list = new Adaptor_menofuladmin_list(this, list);
        // Three columns lay the five tiles out as a full row of three above a row of two.
        recyclerViewButtons.setLayoutManager(new GridLayoutManager(this,3));
        recyclerViewButtons.setAdapter(adaptor_menofuladmin_list);

    }
}
