// Stand-in for Kawa's gnu.expr.ModuleInfo, written from this project's callers.
package gnu.expr;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the latest instance of each loaded module class.
 */
public class ModuleInfo {
    private static final Map<Class<?>, Object> instances = new WeakHashMap<>();

    public static synchronized void register(Object module) {
        instances.put(module.getClass(), module);
    }
}
