// Stand-in for the app's PHP backend (which can't be had): the reply shapes the app parses
// (status replies and "kol objects", server-api.md §1.2).
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    private Reply() {}

    /** Thrown by a handler to answer {"step":"error","tozih":message}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Fail(String tozih) { super(tozih); }
    }

    public static Fail fail(String tozih) { return new Fail(tozih); }

    /** An ordered JSON object from key, value, key, value, ... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** {"step":"ok", extra...} */
    public static Map<String, Object> ok(Object... kv) { return step("ok", kv); }

    /** {"step":step, extra...}; a non-"ok" step must carry a "tozih" (callers pass it). */
    public static Map<String, Object> step(String step, Object... kv) {
        Map<String, Object> m = map("step", step);
        m.putAll(map(kv));
        return m;
    }

    public static Map<String, Object> error(String tozih) { return step("error", "tozih", tozih); }

    /** {"kol":n, header..., "0":item0, ..., "n-1":item(n-1)}: the app's list shape. */
    public static Map<String, Object> kol(List<? extends Map<String, Object>> items, Object... header) {
        Map<String, Object> m = map("kol", items.size());
        m.putAll(map(header));
        for (int i = 0; i < items.size(); i++) m.put(String.valueOf(i), items.get(i));
        return m;
    }
}
