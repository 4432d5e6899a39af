// Stand-in for Kawa's gnu.mapping.Symbol, written from this project's callers.
package gnu.mapping;

/**
 * A named symbol. Its text is its name.
 */
public class Symbol {
    protected final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
