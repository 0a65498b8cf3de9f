/*
 * Stand-in for PersianDatePicker (ir.hamsaa.persiandatepicker; not served by any registry
 * reachable here): only the members this app calls; the Persian (Jalali) date of a
 * java.util.Date, converted by ICU's Persian calendar.
 */
package ir.hamsaa.persiandatepicker.date;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Date;

public class PersianDateImpl {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    // ICU's Persian calendar: YEAR is the Persian year, MONTH 0 is Farvardin.
    private final Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

    /** Today. */
    public PersianDateImpl() {
        // Set from this class's own clock: ICU's "now" comes from the framework's clock, which a
        // test host may hold still, while the app's java.util dates use the wall clock.
        calendar.setTimeInMillis(System.currentTimeMillis());
    }

    public void setDate(Date date) {
        calendar.setTime(date);
    }

    public int getPersianYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** 1 (Farvardin) to 12 (Esfand). */
    public int getPersianMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getPersianDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getPersianMonthName() {
        return MONTH_NAMES[getPersianMonth() - 1];
    }
}
