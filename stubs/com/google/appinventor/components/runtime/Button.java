// Stand-in for App Inventor's component runtime, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.graphics.Outline;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewOutlineProvider;
import java.io.IOException;

/**
 * A button that fires Click when it is clicked.
 */
public class Button extends AndroidViewComponent {
    private final android.widget.Button view;

    public Button(ComponentContainer container) {
        super(container);
        view = new android.widget.Button(form);
        view.setOnClickListener(clicked -> Click());
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void FontBold(boolean bold) {
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    /**
     * The image from the app's assets becomes the button's background.
     */
    public void Image(String path) throws IOException {
        view.setBackground(asset(path));
    }

    /**
     * Shape 1 rounds the button's corners.
     */
    public void Shape(int shape) {
        float radius = 10 * form.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View rounded, Outline outline) {
                outline.setRoundRect(0, 0, rounded.getWidth(), rounded.getHeight(), radius);
            }
        });
        // Only shape 1 clips to rounded corners here, so every other shape, 3 included, draws an
        // unclipped rectangle, whereas App Inventor draws shape 3 as an oval.
        view.setClipToOutline(shape == 1);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public String Text() {
        return view.getText().toString();
    }
}
