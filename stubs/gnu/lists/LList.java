// Stand-in for Kawa's gnu.lists.LList, written from this project's callers.
package gnu.lists;

import java.util.AbstractList;

/**
 * A Scheme list: the empty list, or a chain of pairs that ends in it.
 */
public class LList extends AbstractList<Object> {
    public static final LList Empty = new LList();

    public static LList list2(Object first, Object second) {
        return new Pair(first, new Pair(second, Empty));
    }

    public static LList list3(Object first, Object second, Object third) {
        return new Pair(first, list2(second, third));
    }

    public static LList list4(Object first, Object second, Object third, Object fourth) {
        return new Pair(first, list3(second, third, fourth));
    }

    /**
     * Makes a list of the array's items from the start index on.
     */
    public static LList makeList(Object[] items, int start) {
        LList list = Empty;
        for (int i = items.length; --i >= start; ) {
            list = new Pair(items[i], list);
        }
        return list;
    }

    /**
     * Reverses the list by turning its pairs around, and returns the new first pair.
     */
    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list instanceof Pair) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    @Override
    public Object get(int index) {
        Object rest = this;
        for (int i = 0; i < index && rest instanceof Pair; i++) {
            rest = ((Pair) rest).cdr;
        }
        if (index < 0 || !(rest instanceof Pair)) {
            throw new IndexOutOfBoundsException("index " + index + " of a list of length " + size());
        }
        return ((Pair) rest).car;
    }

    @Override
    public int size() {
        int size = 0;
        for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr) {
            size++;
        }
        return size;
    }
}
