// Plain stand-in for Kodular's StartApp interstitial ad: no ad service, no network. Loading an ad receives it at
// once, and showing it shows a blank full-screen placeholder.
package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.view.View;

/**
 * A full-screen ad, shown on request once it is received.
 */
public class KodularStartAppInterstitial implements Component {
    private final Form form;
    private String appId;

    public KodularStartAppInterstitial(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void AppId(String appId) {
        this.appId = appId;
    }

    public void LoadAd() {
        OnReceiveAd();
    }

    public void OnReceiveAd() {
        EventDispatcher.dispatchEvent(this, "OnReceiveAd");
    }

    public void ShowInterstitialAd() {
        Dialog placeholder = new Dialog(form, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        placeholder.setContentView(new View(form));
        placeholder.show();
    }
}
