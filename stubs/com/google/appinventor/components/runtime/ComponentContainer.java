// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime;

/**
 * Something that components are made in: the form or an arrangement.
 */
public interface ComponentContainer {
    Form $form();

    /**
     * Places the component's view in this container.
     */
    void $add(AndroidViewComponent component);
}
