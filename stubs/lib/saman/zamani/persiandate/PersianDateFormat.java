/*
 * Stand-in for PersianDate (saman.zamani.persiandate; not served by any registry reachable here):
 * only the members this app calls; formats a PersianDate by a pattern of the letters Y (year),
 * m (month, two digits), d (day, two digits) and F (month name); other characters are copied.
 */
package saman.zamani.persiandate;

public class PersianDateFormat {

    private static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    /** E.g. "Y/m/d" gives "1403/05/09" and "F Y" gives "مرداد 1403". */
    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            switch (c) {
                case 'Y':
                    out.append(date.getShYear());
                    break;
                case 'm':
                    out.append(twoDigits(date.getShMonth()));
                    break;
                case 'd':
                    out.append(twoDigits(date.getShDay()));
                    break;
                case 'F':
                    out.append(MONTH_NAMES[date.getShMonth() - 1]);
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
