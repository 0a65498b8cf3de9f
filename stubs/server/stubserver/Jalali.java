// Stand-in for the app's PHP backend (which can't be had): Jalali (Persian calendar) dates,
// handed on to ICU's Persian calendar.
package stubserver;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ULocale;

public final class Jalali {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

    private Jalali() {}

    /** {year, month 1..12, day} of an instant in the default time zone. */
    public static int[] ymd(long millis) {
        Calendar c = Calendar.getInstance(PERSIAN);
        c.setTimeInMillis(millis);
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** "1403/05/12" */
    public static String date(long millis) {
        int[] d = ymd(millis);
        return String.format("%04d/%02d/%02d", d[0], d[1], d[2]);
    }

    /** "1403/05/12-14:30" (the app splits date and time on "-") */
    public static String dateTime(long millis) {
        Calendar c = Calendar.getInstance(PERSIAN);
        c.setTimeInMillis(millis);
        return date(millis) + String.format("-%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** Local midnight starting the Jalali day y/m/d. */
    public static long toMillis(int year, int month, int day) {
        Calendar c = Calendar.getInstance(PERSIAN);
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** "Y/m/d" (padded or not) → {year, month, day}, or null when it is not such a date. */
    public static int[] parse(String s) {
        String[] parts = s == null ? new String[0] : s.trim().split("/");
        if (parts.length < 2) return null;
        try {
            int y = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int d = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 1;
            return m >= 1 && m <= 12 ? new int[] {y, m, d} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
