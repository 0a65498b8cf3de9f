// Stand-in for the app's PHP backend (which can't be had): one endpoint's handler.
package stubserver;

import java.util.Map;

/** Handles one POST to a PHP path: the decoded form fields in, a Map/List for {@link Json} out. */
@FunctionalInterface
public interface Api {
    Object handle(Map<String, String> p);
}
