/*
 * Declares a ViewModel subclass that adds no fields or methods, so it holds no state of its own.
 */
package ir.zaldetec.management.ui.dashboard;

import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {
}
