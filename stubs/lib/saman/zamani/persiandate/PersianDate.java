/*
 * Stand-in for PersianDate (saman.zamani.persiandate; not served by any registry reachable here):
 * only the members this app calls; a Persian (Jalali) calendar date, converted by ICU's Persian
 * calendar.
 */
package saman.zamani.persiandate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class PersianDate {

    // ICU's Persian calendar: YEAR is the Persian year, MONTH 0 is Farvardin.
    final Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

    /** Today. */
    public PersianDate() {
        // Set from this class's own clock: ICU's "now" comes from the framework's clock, which a
        // test host may hold still, while the app's java.util dates use the wall clock.
        calendar.setTimeInMillis(System.currentTimeMillis());
    }

    public PersianDate setShYear(int year) {
        calendar.set(Calendar.YEAR, year);
        return this;
    }

    /** month: 1 (Farvardin) to 12 (Esfand). */
    public PersianDate setShMonth(int month) {
        calendar.set(Calendar.MONTH, month - 1);
        return this;
    }

    public PersianDate setShDay(int day) {
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return this;
    }

    int getShYear() {
        return calendar.get(Calendar.YEAR);
    }

    int getShMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    int getShDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
