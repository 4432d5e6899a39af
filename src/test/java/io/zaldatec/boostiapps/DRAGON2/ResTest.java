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
import android.graphics.Typeface;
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
 * Starts the screen as Android starts the app's launcher activity, and runs each of its jobs through it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResTest {
    private static final SimpleSymbol G_TEXT = misc.string$To$Symbol("g$text");

    private static res start() {
        return Robolectric.buildActivity(res.class).setup().get();
    }

    private static String click(res screen, String caption) {
        screen.Button3.Text(caption);
        screen.Button3.getView().performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getAction() + " " + started.getDataString();
    }

    /**
     * Returns the title and message of the newest alert, and checks that its one button ends the screen.
     */
    private static String alert(res screen) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertTrue(screen.isFinishing());
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    private static Procedure handler(List<Object> calls, RuntimeException failure) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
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
        assertFalse(screen.getActionBar() != null && screen.getActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View arrangement = screen.Vertical_Scroll_Arrangement1.getView();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().height);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) arrangement.getBackground()).getColor());
        LinearLayout column = (LinearLayout) ((ViewGroup) arrangement).getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL, column.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        View[] order = {screen.Space1.getView(), screen.Image1.getView(), screen.Space2.getView(),
            screen.Button3.getView()};
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], column.getChildAt(i));
        }
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        assertEquals(metrics.heightPixels * 20 / 100, order[0].getLayoutParams().height);
        assertEquals(metrics.heightPixels * 10 / 100, order[2].getLayoutParams().height);
        ImageView image = (ImageView) order[1];
        assertEquals(Math.round(170 * metrics.density), image.getLayoutParams().width);
        assertEquals(Math.round(170 * metrics.density), image.getLayoutParams().height);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        TextView button = (TextView) order[3];
        assertEquals(metrics.widthPixels * 70 / 100, button.getLayoutParams().width);
        assertEquals(Math.round(60 * metrics.density), button.getLayoutParams().height);
        assertEquals(25 * metrics.scaledDensity, button.getTextSize(), 0.01);
        assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
        assertEquals(0x00FFFFFF, button.getCurrentTextColor());
        assertTrue(button.getClipToOutline());
        assertTrue(button.getBackground() instanceof BitmapDrawable);
        assertNotNull(screen.StartApp_Banner1);
        assertNotNull(screen.StartApp_Interstitial1);
        assertNotNull(screen.Activity_Starter1);
        assertEquals(Arrays.asList("A", "B", "C"), screen.global$Mnvar$Mnenvironment.get(G_TEXT));
    }
}
