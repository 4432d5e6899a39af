// Stand-in for Kawa's gnu.mapping.Environment, written from this project's callers.
package gnu.mapping;

import java.util.HashMap;

/**
 * A named table of bindings from symbols to values.
 */
public class Environment {
    private final String name;
    private final HashMap<Symbol, Object> bindings = new HashMap<>();

    private Environment(String name) {
        this.name = name;
    }

    public static Environment make(String name) {
        return new Environment(name);
    }

    /**
     * Binds the name, replacing any earlier binding.
     */
    public void put(Symbol key, Object value) {
        bindings.put(key, value);
    }

    public boolean isBound(Symbol key) {
        return bindings.containsKey(key);
    }

    /**
     * Throws for a name that is not bound.
     */
    public Object get(Symbol key) {
        if (!bindings.containsKey(key)) {
            throw new IllegalStateException("unbound location " + key + " in environment " + name);
        }
        return bindings.get(key);
    }

    @Override
    public String toString() {
        return name;
    }
}
