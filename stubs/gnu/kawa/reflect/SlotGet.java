// Stand-in for Kawa's gnu.kawa.reflect.SlotGet, written from this project's callers.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/**
 * Reads the public field of an object by its name.
 */
public class SlotGet {
    public static final Procedure field = new Procedure() {
        @Override
        public Object apply2(Object object, Object name) throws Throwable {
            return object.getClass().getField(name.toString()).get(object);
        }
    };
}
