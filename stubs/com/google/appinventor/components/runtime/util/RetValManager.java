// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the texts that go back to the REPL until it collects them.
 */
public class RetValManager {
    public static final List<String> errors = new ArrayList<>();

    public static void sendError(String error) {
        errors.add(error);
    }
}
