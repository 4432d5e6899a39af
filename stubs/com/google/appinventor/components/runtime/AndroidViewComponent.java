// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import java.io.IOException;
import java.io.InputStream;

/**
 * A component shown as an Android view in its container.
 */
public abstract class AndroidViewComponent implements Component {
    protected final Form form;

    protected AndroidViewComponent(ComponentContainer container) {
        form = container.$form();
    }

    public abstract View getView();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void Height(int height) {
        getView().getLayoutParams().height = pixels(height, form.getResources().getDisplayMetrics().heightPixels);
        getView().requestLayout();
    }

    public void Width(int width) {
        getView().getLayoutParams().width = pixels(width, form.getResources().getDisplayMetrics().widthPixels);
        getView().requestLayout();
    }

    /**
     * Lengths are -1 for automatic, -2 to fill the parent, -1000 - p for p percent of the form's size, and
     * otherwise pixels that are scaled by the screen's density.
     */
    private int pixels(int length, int formSize) {
        if (length == -1) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (length == -2) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (length <= -1000) {
            return formSize * (-1000 - length) / 100;
        }
        return Math.round(length * form.getResources().getDisplayMetrics().density);
    }

    /**
     * Loads a picture from the app's assets.
     */
    protected Drawable asset(String path) throws IOException {
        try (InputStream in = form.getAssets().open(path)) {
            return new BitmapDrawable(form.getResources(), BitmapFactory.decodeStream(in));
        }
    }
}
