// Stand-in for the app's PHP backend (which can't be had): one PHP path whose action is chosen by
// a form field ("code", or "codeee" on /login2.php).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Actions implements Api {
    private final String selector;
    private final Map<String, Api> actions = new LinkedHashMap<>();

    public Actions(String selector) { this.selector = selector; }

    /** Adds (or replaces) the handler of one action. */
    public Actions on(String action, Api api) {
        actions.put(action, api);
        return this;
    }

    @Override
    public Object handle(Map<String, String> p) {
        String action = Params.str(p, selector);
        Api api = actions.get(action);
        if (api == null) return Reply.error("درخواست نامعتبر است (" + selector + "=" + action + ").");
        return api.handle(p);
    }
}
