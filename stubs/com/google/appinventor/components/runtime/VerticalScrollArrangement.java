// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A container that shows its components one under the other, and scrolls.
 */
public class VerticalScrollArrangement extends AndroidViewComponent implements ComponentContainer {
    private final ScrollView view;
    private final LinearLayout layout;

    public VerticalScrollArrangement(ComponentContainer container) {
        super(container);
        view = new ScrollView(form);
        layout = new LinearLayout(form);
        layout.setOrientation(LinearLayout.VERTICAL);
        view.addView(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Form $form() {
        return form;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 1 is left, 2 right and 3 centre.
     */
    public void AlignHorizontal(int alignment) {
        layout.setGravity(Form.horizontalGravity(alignment));
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }
}
