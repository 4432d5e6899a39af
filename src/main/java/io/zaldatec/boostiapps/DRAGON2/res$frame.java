/*
 * Routes each ModuleMethod call of res to the member that the method's selector number stands for,
 * split by argument count into apply0, apply1, apply2 and apply4. Low-numbered selectors reach the
 * form's runtime hooks (environment lookups, event dispatch, error reporting), and higher ones
 * reach the screen's property and event bodies. Static bodies run on res itself, while the rest
 * run on $main, so $main must be set before any of those is applied. Members that return nothing
 * are answered with Values.empty, and yes/no results are boxed as Boolean.TRUE or Boolean.FALSE.
 */
package io.zaldatec.boostiapps.DRAGON2;

import com.google.appinventor.components.runtime.Component;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame that the ModuleMethods of res call into. Each selector runs the member of res that the table in the
 * constructor of res gives it.
 */
public class res$frame extends ModuleBody {
    /**
     * The res instance that the non-static selectors run on. While it is null, selectors that use
     * it, such as 18, 22, 33 and 38, throw a NullPointerException, but the static res bodies still
     * work.
     */
    res $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // The numbers here must match the selectors the ModuleMethods were made with; changing one
        // side alone sends a call to a different member.
        switch (method.selector) {
            case 17:
                return res.nullValueBody();
            case 18:
                // $define returns nothing, so the call answers with the empty multiple value
                // instead of null.
                $main.$define();
                return Values.empty;
            case 19:
                return res.makeListBody();
            case 20:
                return res.setupFormBody();
            case 22:
                return $main.res$Initialize();
            case 23:
                return res.initVerticalScrollBody();
            case 24:
                return res.initVerticalScrollBodyDesc();
            case 25:
                return res.initSpace1Body();
            case 26:
                return res.initSpace1BodyDesc();
            case 27:
                return res.initImage1Body();
            case 28:
                return res.initImage1BodyDesc();
            case 29:
                return res.initSpace2Body();
            case 30:
                return res.initSpace2BodyDesc();
            case 31:
                return res.initButton3Body();
            case 32:
                return res.initButton3BodyDesc();
            case 33:
                return $main.Button3$Click();
            case 34:
                return res.initBannerBody();
            case 35:
                return res.initBannerBodyDesc();
            case 36:
                return res.initInterstitialBody();
            case 37:
                return res.initInterstitialBodyDesc();
            case 38:
                return $main.StartApp_Interstitial1$OnReceiveAd();
            // A selector not listed under this argument count goes to ModuleBody's own handling.
            default:
                return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 1:
                return $main.getSimpleName(arg1);
            case 2:
                $main.androidLogForm(arg1);
                return Values.empty;
            // Selector 4 also appears in apply2, so the argument count decides between a plain
            // lookup and one that takes a second argument.
            case 4:
                return $main.lookupInFormEnvironment((Symbol) arg1);
            case 6:
                // The canonical Boolean instances are returned so that callers comparing by
                // identity, as apply4 does with Boolean.FALSE, see the expected value.
                return $main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 11:
                $main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 12:
                $main.sendError(arg1);
                return Values.empty;
            case 13:
                $main.processException(arg1);
                return Values.empty;
            case 21:
                return res.rangeBody(arg1);
            default:
                return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 3:
                $main.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            // The two-argument form of selector 4, which passes arg2 along with the symbol.
            case 4:
                return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 7:
                $main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 8:
                $main.addToEvents(arg1, arg2);
                return Values.empty;
            case 10:
                $main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 16:
                return $main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 9:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 14:
                // The names pass through text, so any object becomes its toString and null stays
                // null. A fourth argument that is not an Object[] fails the cast with
                // ClassCastException.
                return $main.dispatchEvent((Component) arg1, text(arg2), text(arg3), (Object[]) arg4) ? Boolean.TRUE
                        : Boolean.FALSE;
            case 15:
                // Only the Boolean.FALSE instance means false here; null or any other object gives
                // true, so a null arg3 is passed as true.
                $main.dispatchGenericEvent((Component) arg1, text(arg2), arg3 != Boolean.FALSE, (Object[]) arg4);
                return Values.empty;
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Converts only by toString, with no check of the type, so a symbol or a Scheme string both
     * become plain text.
     */
    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
