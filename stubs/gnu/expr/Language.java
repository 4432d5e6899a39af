// Stand-in for Kawa's gnu.expr.Language, written from this project's callers.
package gnu.expr;

/**
 * A programming language that code runs in.
 */
public abstract class Language {
    private static Language defaultLanguage;

    /**
     * Makes the language the default one for the code that runs after.
     */
    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
