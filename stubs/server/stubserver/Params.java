// Stand-in for the app's PHP backend (which can't be had): reading the app's form fields.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Params {
    private Params() {}

    /** The field, trimmed, or "" when absent. */
    public static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** The field, or an error reply naming it when absent or empty. */
    public static String req(Map<String, String> p, String key) {
        String v = str(p, key);
        if (v.isEmpty()) throw Reply.fail("اطلاعات ارسالی ناقص است (" + key + ").");
        return v;
    }

    /** A numeric id, 0 when absent or not a number (the app sends "1" for "none selected"). */
    public static long id(Map<String, String> p, String key) {
        return parseLong(str(p, key), 0);
    }

    /** A positive numeric id, or an error reply. */
    public static long reqId(Map<String, String> p, String key) {
        long v = id(p, key);
        if (v <= 0) throw Reply.fail("شناسه نامعتبر است (" + key + ").");
        return v;
    }

    /** A whole number, or an error reply naming the field. */
    public static long reqLong(Map<String, String> p, String key) {
        String s = req(p, key);
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw Reply.fail("مقدار عددی نامعتبر است (" + key + ").");
        }
    }

    /** "12/15/20/" → [12, 15, 20]; empty parts dropped, a non-number is an error reply. */
    public static List<Long> ids(Map<String, String> p, String key) {
        List<Long> out = new ArrayList<>();
        for (String s : str(p, key).split("/")) {
            if (s.isBlank()) continue;
            long v = parseLong(s.trim(), -1);
            if (v <= 0) throw Reply.fail("فهرست شناسه ها نامعتبر است (" + key + ").");
            if (!out.contains(v)) out.add(v);
        }
        return out;
    }

    public static long parseLong(String s, long dflt) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
