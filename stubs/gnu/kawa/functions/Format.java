// Stand-in for Kawa's gnu.kawa.functions.Format, written from this project's callers.
package gnu.kawa.functions;

/**
 * Formats text the way Scheme's format does, for the ~A directive.
 */
public class Format {
    /**
     * The first item is the format text; each ~A in it is replaced by the display text of the next item.
     */
    public static String formatToString(int start, Object[] args) {
        String format = args[start].toString();
        StringBuilder out = new StringBuilder();
        int next = start + 1;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
                out.append(args[next++]);
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
