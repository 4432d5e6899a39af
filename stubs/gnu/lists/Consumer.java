// Stand-in for Kawa's gnu.lists.Consumer, written from this project's callers.
package gnu.lists;

/**
 * Takes the values that code writes out.
 */
public interface Consumer {
    void writeObject(Object value);
}
