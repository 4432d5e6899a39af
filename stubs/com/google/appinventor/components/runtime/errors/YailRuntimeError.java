// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime.errors;

/**
 * An error of a block, with the type of error it is.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
