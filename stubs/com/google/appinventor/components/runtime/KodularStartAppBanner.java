// Plain stand-in for Kodular's StartApp banner ad: no ad service, no network. Its view is a blank placeholder.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A banner ad's place on the screen. The placeholder shows once an ad is loaded.
 */
public class KodularStartAppBanner extends AndroidViewComponent {
    private final View view;
    private String appId;

    public KodularStartAppBanner(ComponentContainer container) {
        super(container);
        view = new View(form);
        view.setVisibility(View.GONE);
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void AppId(String appId) {
        this.appId = appId;
    }

    public void LoadAd() {
        view.setVisibility(View.VISIBLE);
    }
}
