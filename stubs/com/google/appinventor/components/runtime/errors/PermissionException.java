// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime.errors;

/**
 * Thrown where an action needs a permission that the app does not have.
 */
public class PermissionException extends RuntimeException {
    private final String permissionNeeded;

    public PermissionException(String permissionNeeded) {
        super("The permission " + permissionNeeded + " is needed");
        this.permissionNeeded = permissionNeeded;
    }

    public String getPermissionNeeded() {
        return permissionNeeded;
    }
}
