// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime;

/**
 * A part of a screen that can fire events.
 */
public interface Component {
    /**
     * Returns what the component's events are dispatched to: its form.
     */
    HandlesEventDispatching getDispatchDelegate();
}
