/*
 * Lifecycle ViewModel obtained by HomeFragment; it holds no state or methods.
 */
package ir.zaldetec.management.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {



}
