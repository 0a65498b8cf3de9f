/*
 * An empty androidx ViewModel subclass with no fields or methods of its own.
 */
package ir.zaldetec.management.ui.notifications;

import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

}
