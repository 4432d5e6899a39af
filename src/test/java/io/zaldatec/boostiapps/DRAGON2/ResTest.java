/*
 * Robolectric tests that launch res as a real activity and check it through its views, its
 * environments and the dialogs it shows. start builds the screen through create, start and resume,
 * so $define and the Initialize event have already run. The click helper sets the caption, clicks,
 * and reads back the intent the click started. The alert helper reads the newest error alert, and
 * the handler helper makes procedures that record their arguments and can throw. Tests that
 * replace entries in the form or global environment take effect on the next event dispatched.
 */
package io.zaldatec.boostiapps.DRAGON2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the screen as Android starts the app's launcher activity, and drives its events, error paths and REPL
 * through it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResTest {
    /**
     * The key of the global variable g$text in global$Mnvar$Mnenvironment; tests read it and
     * replace its value to steer what Initialize does.
     */
    private static final SimpleSymbol G_TEXT = misc.string$To$Symbol("g$text");

    private static res start() {
        // setup runs onCreate, where the form builds itself and fires Initialize, so the returned
        // screen is already laid out and initialized.
        return Robolectric.buildActivity(res.class).setup().get();
    }

    private static String click(res screen, String caption) {
        // The caption is set first because the click handler decides from the button's text which
        // page to open.
        screen.Button3.Text(caption);
        screen.Button3.getView().performClick();
        // getNextStartedActivity removes the intent it returns, so each click reads only its own.
        // It is null when the click started nothing.
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getAction() + " " + started.getDataString();
    }

    /**
     * Returns the title and message of the newest alert, and checks that its one button ends the screen.
     */
    private static String alert(res screen) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Assumes an alert was already shown; with none, dialog is null and this line throws.
        assertTrue(dialog.isShowing());
        assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the work queued on the main looper after the button click, so that isFinishing
        // reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Gives "title: message", for example "Runtime Error: generic".
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    private static Procedure handler(List<Object> calls, RuntimeException failure) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                // Arguments are recorded before any throw, so failing calls are counted as well;
                // the permission test relies on this to get 2.
                calls.add(Arrays.asList(args));
                if (failure != null) {
                    throw failure;
                }
                return null;
            }
        };
    }

    @Test
    public void opensTheScreen() {
        res screen = start();
        assertEquals("AVACIONS", screen.getTitle().toString());
        // Passes when the action bar is either absent or hidden.
        assertFalse(screen.getActionBar() != null && screen.getActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View arrangement = screen.Vertical_Scroll_Arrangement1.getView();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().height);
        assertEquals(Color.WHITE, ((ColorDrawable) arrangement.getBackground()).getColor());
        // The scroll arrangement holds one LinearLayout at index 0, and the components are
        // children of that column.
        LinearLayout column = (LinearLayout) ((ViewGroup) arrangement).getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL, column.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        View[] order = {screen.Space1.getView(), screen.Image1.getView(), screen.Space2.getView(),
            screen.Button3.getView()};
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], column.getChildAt(i));
        }
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // Percent heights are the form height times the percent divided by 100 in integer math, so
        // 20 percent of 800 pixels is 160 and 10 percent is 80.
        assertEquals(metrics.heightPixels * 20 / 100, order[0].getLayoutParams().height);
        assertEquals(metrics.heightPixels * 10 / 100, order[2].getLayoutParams().height);
        ImageView image = (ImageView) order[1];
        // A fixed length is scaled by density and rounded, so 170 at density 1.5 is 255 pixels.
        assertEquals(Math.round(170 * metrics.density), image.getLayoutParams().width);
        assertEquals(Math.round(170 * metrics.density), image.getLayoutParams().height);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        TextView button = (TextView) order[3];
        assertEquals(metrics.widthPixels * 70 / 100, button.getLayoutParams().width);
        assertEquals(Math.round(60 * metrics.density), button.getLayoutParams().height);
        // The font size is in scaled pixels, so 25 at scaledDensity 2 is 50; the 0.01 delta allows
        // for float error.
        assertEquals(25 * metrics.scaledDensity, button.getTextSize(), 0.01);
        assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
        // The alpha is zero, so the text colour is fully transparent white.
        assertEquals(0x00FFFFFF, button.getCurrentTextColor());
        assertTrue(button.getClipToOutline());
        assertTrue(button.getBackground() instanceof BitmapDrawable);
        assertNotNull(screen.StartApp_Banner1);
        assertNotNull(screen.StartApp_Interstitial1);
        assertNotNull(screen.Activity_Starter1);
        assertEquals(Arrays.asList("A", "B", "C"), screen.global$Mnvar$Mnenvironment.get(G_TEXT));
    }

    @Test
    public void initializeLoadsTheAdsAndCaptionsTheButton() {
        res screen = start();
        // The starting list can give either caption, so only membership is checked.
        assertTrue(Arrays.asList("Free Coins", "Coins").contains(screen.Button3.Text()));
        // A visible banner shows that LoadAd ran during startup.
        assertEquals(View.VISIBLE, screen.StartApp_Banner1.getView().getVisibility());
        // With three equal items, Initialize gets the same result whichever item it picks: all "A"
        // gives "Free Coins" and all "B" gives "Coins".
        screen.global$Mnvar$Mnenvironment.put(G_TEXT, LList.list3("A", "A", "A"));
        EventDispatcher.dispatchEvent(screen, "Initialize");
        assertEquals("Free Coins", screen.Button3.Text());
        screen.global$Mnvar$Mnenvironment.put(G_TEXT, LList.list3("B", "B", "B"));
        EventDispatcher.dispatchEvent(screen, "Initialize");
        assertEquals("Coins", screen.Button3.Text());
    }

    @Test
    public void clickOpensTheCaptionsPage() {
        res screen = start();
        assertEquals("android.intent.action.VIEW http://site.example/dragoncity/gen.html", click(screen, "Free Coins"));
        assertEquals("android.intent.action.VIEW http://site.example/dragoncity/", click(screen, "Coins"));
        // The caption "Free" matches neither page, so nothing is started.
        assertNull(click(screen, "Free"));
    }

    @Test
    public void receivedInterstitialIsShown() {
        res screen = start();
        // The count is taken first because dialogs may already have been shown; the check is for
        // exactly one more.
        int shown = ShadowDialog.getShownDialogs().size();
        screen.StartApp_Interstitial1.LoadAd();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog placeholder = ShadowDialog.getLatestDialog();
        assertTrue(placeholder.isShowing());
        // Rules out an error alert, so the new dialog must be the interstitial itself.
        assertFalse(placeholder instanceof AlertDialog);
    }

    @Test
    public void failingHandlersShowTheErrorAndEndTheScreen() {
        res screen = start();
        // With this set, Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves, so the "Coins" click fails and its error is shown.
        shadowOf(screen.getApplication()).checkActivities(true);
        click(screen, "Coins");
        assertTrue(alert(screen).startsWith("Runtime Error: "));
        screen = start();
        // A string is put in place of the list, so selecting an item from g$text fails with the
        // select-list error.
        screen.global$Mnvar$Mnenvironment.put(G_TEXT, "ABC");
        EventDispatcher.dispatchEvent(screen, "Initialize");
        assertTrue(alert(screen).startsWith("Bad arguments to select list item: "));
    }

    @Test
    public void permissionFailuresGoToPermissionDenied() {
        res screen = start();
        List<Object> calls = new ArrayList<>();
        // The procedure bound under Button3$Click takes the place of the screen's own handler. Its
        // PermissionException becomes PermissionDenied, naming the event "Click" and the
        // permission "CAMERA".
        screen.addToFormEnvironment(misc.string$To$Symbol("Button3$Click"),
                handler(calls, new PermissionException("CAMERA")));
        click(screen, "Coins");
        assertEquals("Permission Denied: Permission CAMERA was denied in Click", alert(screen));
        screen = start();
        screen.addToFormEnvironment(misc.string$To$Symbol("res$PermissionNeeded"),
                handler(calls, new PermissionException("CAMERA")));
        // Registers the form itself under the name res, so PermissionNeeded reaches
        // res$PermissionNeeded.
        EventDispatcher.registerEventForDelegation(screen, "res", "PermissionNeeded");
        EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
        // A PermissionException thrown by the PermissionNeeded handler is shown as a runtime
        // error, not sent on to PermissionDenied.
        assertEquals("Runtime Error: The permission CAMERA is needed", alert(screen));
        // One call from each of the two screens, each recorded before its handler threw.
        assertEquals(2, calls.size());
    }

    @Test
    public void eventsReachOnlyBoundNamesAndGenericHandlers() {
        res screen = start();
        List<Object> calls = new ArrayList<>();
        EventDispatcher.registerEventForDelegation(screen, "Gone", "Click");
        // While Gone is unbound, the registration is passed over without error and no alert
        // appears.
        click(screen, "Free");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        screen.addToFormEnvironment(misc.string$To$Symbol("Gone"), screen.Button3);
        screen.addToFormEnvironment(misc.string$To$Symbol("Gone$Click"), handler(calls, null));
        screen.addToFormEnvironment(misc.string$To$Symbol("any$Button$Click"), handler(calls, null));
        click(screen, "Free");
        // Only the generic handler is recorded, with the button and notAlreadyHandled set to
        // false, because Button3's own handler already took the click.
        assertEquals(Arrays.asList(Arrays.asList(screen.Button3, Boolean.FALSE)), calls);
        screen.addToFormEnvironment(misc.string$To$Symbol("any$Button$Click"),
                handler(calls, new IllegalStateException("generic")));
        click(screen, "Free");
        assertEquals("Runtime Error: generic", alert(screen));
    }

    @Test
    public void replAppliesEverythingToTheRunningForm() throws Throwable {
        res running = start();
        // With the REPL flag on, running a new res applies its definitions to the running form;
        // the finally block turns the flag off again so later tests are not affected.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            new res().run();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        String[] names = {"Vertical_Scroll_Arrangement1", "Space1", "Image1", "Space2", "Button3", "StartApp_Banner1",
            "StartApp_Interstitial1", "Activity_Starter1"};
        for (String name : names) {
            Object component = running.lookupInFormEnvironment(misc.string$To$Symbol(name));
            assertEquals(name, running.getClass().getField(name).getType(), component.getClass());
            // Each name is bound to a new component of the field's type, not to the object that
            // the field still holds.
            assertFalse(name, component == running.getClass().getField(name).get(running));
        }
        com.google.appinventor.components.runtime.Button button = (com.google.appinventor.components.runtime.Button)
                running.lookupInFormEnvironment(misc.string$To$Symbol("Button3"));
        DisplayMetrics metrics = running.getResources().getDisplayMetrics();
        // The new button is given the same properties as the original: 70 percent width and font
        // size 25.
        assertEquals(metrics.widthPixels * 70 / 100, button.getView().getLayoutParams().width);
        assertEquals(25 * metrics.scaledDensity, ((TextView) button.getView()).getTextSize(), 0.01);
        assertEquals(Arrays.asList("A", "B", "C"), running.global$Mnvar$Mnenvironment.get(G_TEXT));
        button.Text("Coins");
        button.getView().performClick();
        // The new button is also wired to the click handler, so the caption "Coins" opens the main
        // page.
        assertEquals("http://site.example/dragoncity/", shadowOf(running).getNextStartedActivity().getDataString());
    }
}
