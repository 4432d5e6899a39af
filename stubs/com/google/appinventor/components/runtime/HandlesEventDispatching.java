// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime;

/**
 * Runs the event handlers of a screen.
 */
public interface HandlesEventDispatching {
    /**
     * Runs the handler for the event of the component registered under that name, and tells whether it did.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /**
     * Runs the handler for the event on any component of that type.
     */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
