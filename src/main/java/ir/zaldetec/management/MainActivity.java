/*
 * Sets up the main screen by storing a key in ModelData, initializing PoolakeyBilling with that
 * key read back from ModelData, and wiring the bottom navigation view to the navigation controller
 * of the host fragment.
 */
package ir.zaldetec.management;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.zaldetec.management.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The key must be stored before the next line, because the init call reads it back through
        // ModelData.getKeybazar.
        ModelData.setKeybazar("YOUR_BAZAAR_RSA_PUBLIC_KEY");
PoolakeyBilling.INSTANCE.init(this, ModelData.getKeybazar());
        
        
        // setContentView must install the binding's root before findNavController, which looks up
        // the host fragment by id inside this activity's view hierarchy.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        BottomNavigationView navView = findViewById(R.id.nav_view);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        NavigationUI.setupWithNavController(binding.navView, navController);
    }


}
