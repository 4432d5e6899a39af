/*
 * Builds one app screen as a Form subclass in two phases. run(CallContext) checks the runtime flag
 * $Stthis$Mnis$Mnthe$Mnrepl$St. When the flag is not FALSE, it applies screen settings, creates
 * components and registers events at once. Otherwise it records each of those steps in queues
 * through the addTo* methods. $define calls run, then registers the queued events, creates the
 * components in the order they were queued, binds the global variables, forces the deferred screen
 * settings, and runs each component's property thunk. At run time dispatchEvent finds handlers by
 * name in the form environment: they load ads, build a random two-letter caption code on Button3
 * and open a web page on click.
 */
package io.zaldatec.boostiapps.DRAGON2;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.KodularStartAppBanner;
import com.google.appinventor.components.runtime.KodularStartAppInterstitial;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Keeps every component in a public field named exactly like its queued symbol, because $define
 * stores each created object through SlotSet and later reads it back through SlotGet by that name.
 * Implements Runnable so the no-argument run can drive the Kawa body run(CallContext) with a
 * discarding consumer.
 */
public class res extends Form implements Runnable {
    /**
     * Set to FALSE at the start of each run(CallContext) and not read anywhere else in this class.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * On the queued branch each component field stays null until $define builds the component.
     * Renaming a field without renaming its symbol makes the SlotSet in $define fail.
     */
    public ActivityStarter Activity_Starter1;
    public Button Button3;
    public Image Image1;
    public SpaceView Space1;
    public SpaceView Space2;
    public KodularStartAppBanner StartApp_Banner1;
    public KodularStartAppInterstitial StartApp_Interstitial1;
    public VerticalScrollArrangement Vertical_Scroll_Arrangement1;
    /**
     * Each entry is a four-item list: container symbol, class-name string, component symbol and
     * init thunk, or FALSE for no thunk. Entries are consed on the front, so the newest comes
     * first until $define reverses the list.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of component symbol and event symbol, newest first. $define registers them in that
     * order without reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Promises that $define forces, in the order they were queued, after the global variables are
     * bound and before the component thunks run.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to this form, to each created component and to the named handler ModuleMethods.
     * Container lookup, dispatchEvent and lookupHandler all read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Created in run under the name formed by appending "-global-vars" to the form symbol's name,
     * giving "res-global-vars". $define fills it through addToGlobalVarEnvironment.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Two-item lists of variable symbol and value thunk, newest first. $define reverses the list
     * before calling each thunk.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each public ModuleMethod wraps one method of this class behind the frame built in the
     * constructor, so that Scheme-level code can apply it like any procedure.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod res$Initialize;
    public final ModuleMethod Button3$Click;
    public final ModuleMethod StartApp_Interstitial1$OnReceiveAd;
    /**
     * These thunk fields are static but assigned in the constructor. They are null until an
     * instance exists, and each newly built instance replaces them with methods bound to its own
     * frame.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod makeListThunk = null;
    static ModuleMethod setupFormThunk = null;
    static ModuleMethod rangeBodyThunk = null;
    static ModuleMethod initVerticalScrollRepl = null;
    static ModuleMethod initVerticalScrollDesc = null;
    static ModuleMethod initSpace1Repl = null;
    static ModuleMethod initSpace1Desc = null;
    static ModuleMethod initImage1Repl = null;
    static ModuleMethod initImage1Desc = null;
    static ModuleMethod initSpace2Repl = null;
    static ModuleMethod initSpace2Desc = null;
    static ModuleMethod initButton3Repl = null;
    static ModuleMethod initButton3Desc = null;
    static ModuleMethod initBannerRepl = null;
    static ModuleMethod initBannerDesc = null;
    static ModuleMethod initInterstitialRepl = null;
    static ModuleMethod initInterstitialDesc = null;
    /**
     * Stays null through run and is set to this instance by $define only after run returns.
     */
    public static res res;
    /**
     * Interned symbols used as keys in the form environment and as property, method and event
     * names for the runtime's component calls.
     */
    static final SimpleSymbol SYM_ANY;
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_GET_SIMPLE_NAME;
    /**
     * Fully qualified class names for Invoke.make in $define. The *_REPL copies hold the same text
     * and are passed on the flag branch of run.
     */
    static final FString TYPE_ACTIVITY_STARTER;
    static final FString TYPE_ACTIVITY_STARTER_REPL;
    static final SimpleSymbol SYM_ON_RECEIVE_AD;
    static final SimpleSymbol SYM_INTERSTITIAL_RECEIVE_HANDLER;
    static final SimpleSymbol SYM_SHOW_INTERSTITIAL_AD;
    static final FString TYPE_STARTAPP_INTERSTITIAL;
    static final FString TYPE_STARTAPP_INTERSTITIAL_REPL;
    static final FString TYPE_STARTAPP_BANNER;
    static final FString TYPE_STARTAPP_BANNER_REPL;
    static final SimpleSymbol SYM_CLICK;
    static final SimpleSymbol SYM_BUTTON3_CLICK;
    /**
     * Argument-type list ("any" "any") for the "=" comparison against "Coins" in Button3$Click.
     * Each PairWithPosition also carries a source file and a character position.
     */
    static final PairWithPosition EQUALS_ARG_TYPES_COINS;
    static final SimpleSymbol SYM_START_ACTIVITY;
    static final SimpleSymbol SYM_DATA_URI;
    static final SimpleSymbol SYM_ACTION;
    static final SimpleSymbol SYM_ACTIVITY_STARTER1;
    static final PairWithPosition EQUALS_ARG_TYPES_FREE_COINS;
    static final FString TYPE_BUTTON;
    /**
     * Numeric property values, passed with SYM_NUMBER so setAndCoerceProperty$Ex coerces them as
     * numbers.
     */
    static final IntNum BUTTON_TEXT_COLOR_VALUE;
    static final SimpleSymbol SYM_TEXT_COLOR;
    static final SimpleSymbol SYM_SHAPE;
    static final SimpleSymbol SYM_IMAGE;
    static final IntNum BUTTON_WIDTH_VALUE;
    static final IntNum BUTTON_HEIGHT_VALUE;
    static final IntNum BUTTON_FONT_SIZE_VALUE;
    static final SimpleSymbol SYM_FONT_SIZE;
    static final SimpleSymbol SYM_FONT_BOLD;
    static final IntNum BUTTON_BACKGROUND_VALUE;
    static final FString TYPE_BUTTON_REPL;
    static final FString TYPE_SPACE2;
    static final IntNum SPACE2_HEIGHT_VALUE;
    static final SimpleSymbol SYM_SPACE2;
    static final FString TYPE_SPACE2_REPL;
    static final FString TYPE_IMAGE;
    static final SimpleSymbol SYM_SCALE_PICTURE_TO_FIT;
    static final SimpleSymbol SYM_PICTURE;
    static final IntNum IMAGE1_SIZE_VALUE;
    static final SimpleSymbol SYM_IMAGE1;
    static final FString TYPE_IMAGE_REPL;
    static final FString TYPE_SPACE1;
    static final IntNum SPACE1_HEIGHT_VALUE;
    static final SimpleSymbol SYM_SPACE1;
    static final FString TYPE_SPACE1_REPL;
    static final FString TYPE_VERTICAL_SCROLL_ARRANGEMENT;
    static final SimpleSymbol SYM_WIDTH;
    static final IntNum FILL_PARENT_VALUE;
    static final SimpleSymbol SYM_HEIGHT;
    static final IntNum BACKGROUND_COLOR_VALUE;
    static final SimpleSymbol SYM_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_VERTICAL_SCROLL_ARRANGEMENT1;
    static final FString TYPE_VERTICAL_SCROLL_ARRANGEMENT_REPL;
    static final SimpleSymbol SYM_INITIALIZE;
    static final SimpleSymbol SYM_RES_INITIALIZE;
    /**
     * Nine separate ("any" "any") type lists, one for each two-letter comparison in rangeBody, so
     * each comparison carries its own source position.
     */
    static final PairWithPosition EQUALS_ARG_TYPES_CC;
    static final PairWithPosition EQUALS_ARG_TYPES_CB;
    static final PairWithPosition EQUALS_ARG_TYPES_CA;
    static final PairWithPosition EQUALS_ARG_TYPES_BC;
    static final PairWithPosition EQUALS_ARG_TYPES_BB;
    static final PairWithPosition EQUALS_ARG_TYPES_BA;
    static final PairWithPosition EQUALS_ARG_TYPES_AC;
    static final PairWithPosition EQUALS_ARG_TYPES_AB;
    static final PairWithPosition EQUALS_ARG_TYPES_AA;
    static final SimpleSymbol SYM_TEXT;
    /**
     * Types ("text" "text") for the join that appends one letter to the button text.
     */
    static final PairWithPosition JOIN_ARG_TYPES;
    static final SimpleSymbol SYM_NUMBER;
    /**
     * Types ("list" "number") for the "select list item" call on g$text.
     */
    static final PairWithPosition SELECT_ITEM_ARG_TYPES;
    /**
     * Types ("number" "number") for random integer, whose bounds ONE and THREE give an index of 1,
     * 2 or 3.
     */
    static final PairWithPosition RANDOM_INTEGER_ARG_TYPES;
    /**
     * Serves as the range start and step in res$Initialize, as the lower random bound, and as
     * Button3's Shape value.
     */
    static final IntNum ONE;
    static final SimpleSymbol SYM_TEXT_PROPERTY;
    static final SimpleSymbol SYM_BUTTON3;
    static final SimpleSymbol SYM_STARTAPP_BANNER1;
    static final SimpleSymbol SYM_LOAD_AD;
    static final SimpleSymbol SYM_STARTAPP_INTERSTITIAL1;
    static final SimpleSymbol SYM_TITLE_VISIBLE;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_SPLASH_ENABLED;
    static final SimpleSymbol SYM_SHOW_STATUS_BAR;
    static final SimpleSymbol SYM_BOOLEAN;
    static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;
    static final SimpleSymbol SYM_SCREEN_ORIENTATION;
    static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_APP_ID;
    /**
     * Serves as the range end, so the loop body runs for 1 and 2, and as the screen's
     * AlignVertical value.
     */
    static final IntNum TWO;
    static final SimpleSymbol SYM_ALIGN_VERTICAL;
    /**
     * Serves as the upper random bound, so that it can select any of the three items in g$text,
     * and as the AlignHorizontal value of the screen and the arrangement.
     */
    static final IntNum THREE;
    static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
    static final IntNum ACCENT_COLOR_VALUE;
    static final SimpleSymbol SYM_ACCENT_COLOR;
    /**
     * Three "any" types, one for each item "A", "B" and "C" given to make a list. The _REPL copy
     * is used only on the flag branch of run.
     */
    static final PairWithPosition MAKE_LIST_ARG_TYPES;
    static final PairWithPosition MAKE_LIST_ARG_TYPES_REPL;
    /**
     * Name of the one global variable, bound to the list ("A" "B" "C") that rangeBody draws
     * letters from.
     */
    static final SimpleSymbol SYM_GLOBAL_TEXT;
    /**
     * Global variable $define binds to null through nullValueThunk. rangeBody passes
     * runtime.$Stthe$Mnnull$Mnvalue$St as the default when it looks up g$text.
     */
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_RES;

    static {
        // A failure while building any of these constants passes through rethrow$ unchanged rather
        // than being wrapped.
        try {
            // readResolve swaps each new SimpleSymbol for the interned one with the same name.
            // Bindings keyed by these symbols therefore match symbols of the same name created
            // elsewhere.
            SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            TYPE_ACTIVITY_STARTER = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            TYPE_ACTIVITY_STARTER_REPL = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            SYM_ON_RECEIVE_AD = (SimpleSymbol) new SimpleSymbol("OnReceiveAd").readResolve();
            SYM_INTERSTITIAL_RECEIVE_HANDLER = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$OnReceiveAd").readResolve();
            SYM_SHOW_INTERSTITIAL_AD = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
            TYPE_STARTAPP_INTERSTITIAL = new FString("com.google.appinventor.components.runtime.KodularStartAppInterstitial");
            TYPE_STARTAPP_INTERSTITIAL_REPL = new FString("com.google.appinventor.components.runtime.KodularStartAppInterstitial");
            TYPE_STARTAPP_BANNER = new FString("com.google.appinventor.components.runtime.KodularStartAppBanner");
            TYPE_STARTAPP_BANNER_REPL = new FString("com.google.appinventor.components.runtime.KodularStartAppBanner");
            SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            SYM_BUTTON3_CLICK = (SimpleSymbol) new SimpleSymbol("Button3$Click").readResolve();
            // The inner pair holds the second type with its own position, and the outer pair holds
            // the first type. Together they form a two-element list ending in LList.Empty.
            EQUALS_ARG_TYPES_COINS = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    365063),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    365058);
            SYM_START_ACTIVITY = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
            SYM_DATA_URI = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
            SYM_ACTION = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
            SYM_ACTIVITY_STARTER1 = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
            EQUALS_ARG_TYPES_FREE_COINS = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    364656),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    364651);
            TYPE_BUTTON = new FString("com.google.appinventor.components.runtime.Button");
            BUTTON_TEXT_COLOR_VALUE = IntNum.make(16777215);
            SYM_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            SYM_SHAPE = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            SYM_IMAGE = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            BUTTON_WIDTH_VALUE = IntNum.make(-1070);
            BUTTON_HEIGHT_VALUE = IntNum.make(60);
            BUTTON_FONT_SIZE_VALUE = IntNum.make(25);
            SYM_FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            SYM_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            // Two-word IntNum whose low word holds the ARGB colour.
            BUTTON_BACKGROUND_VALUE = IntNum.make(new int[] {-71109, 0});
            TYPE_BUTTON_REPL = new FString("com.google.appinventor.components.runtime.Button");
            TYPE_SPACE2 = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE2_HEIGHT_VALUE = IntNum.make(-1010);
            SYM_SPACE2 = (SimpleSymbol) new SimpleSymbol("Space2").readResolve();
            TYPE_SPACE2_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            TYPE_IMAGE = new FString("com.google.appinventor.components.runtime.Image");
            SYM_SCALE_PICTURE_TO_FIT = (SimpleSymbol) new SimpleSymbol("ScalePictureToFit").readResolve();
            SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            IMAGE1_SIZE_VALUE = IntNum.make(170);
            SYM_IMAGE1 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            TYPE_IMAGE_REPL = new FString("com.google.appinventor.components.runtime.Image");
            TYPE_SPACE1 = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE1_HEIGHT_VALUE = IntNum.make(-1020);
            SYM_SPACE1 = (SimpleSymbol) new SimpleSymbol("Space1").readResolve();
            TYPE_SPACE1_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            TYPE_VERTICAL_SCROLL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
            SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            FILL_PARENT_VALUE = IntNum.make(-2);
            SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            BACKGROUND_COLOR_VALUE = IntNum.make(new int[] {-1, 0});
            SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            SYM_VERTICAL_SCROLL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Vertical_Scroll_Arrangement1").readResolve();
            TYPE_VERTICAL_SCROLL_ARRANGEMENT_REPL = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
            SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SYM_RES_INITIALIZE = (SimpleSymbol) new SimpleSymbol("res$Initialize").readResolve();
            EQUALS_ARG_TYPES_CC = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108667),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108662);
            EQUALS_ARG_TYPES_CB = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108485),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108480);
            EQUALS_ARG_TYPES_CA = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108298),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108293);
            EQUALS_ARG_TYPES_BC = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108116),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    108111);
            EQUALS_ARG_TYPES_BB = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107934),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107929);
            EQUALS_ARG_TYPES_BA = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107747),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107742);
            EQUALS_ARG_TYPES_AC = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107565),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107560);
            EQUALS_ARG_TYPES_AB = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107383),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107378);
            EQUALS_ARG_TYPES_AA = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107196),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107191);
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            JOIN_ARG_TYPES = PairWithPosition.make(SYM_TEXT,
                    PairWithPosition.make(SYM_TEXT, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107076),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107070);
            // Only needed to build SELECT_ITEM_ARG_TYPES, so it is kept local rather than stored
            // in a field.
            SimpleSymbol listSymbol = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            SELECT_ITEM_ARG_TYPES = PairWithPosition.make(listSymbol,
                    PairWithPosition.make(SYM_NUMBER, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107039),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107033);
            RANDOM_INTEGER_ARG_TYPES = PairWithPosition.make(SYM_NUMBER,
                    PairWithPosition.make(SYM_NUMBER, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    107005),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    106997);
            ONE = IntNum.make(1);
            SYM_TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            SYM_BUTTON3 = (SimpleSymbol) new SimpleSymbol("Button3").readResolve();
            SYM_STARTAPP_BANNER1 = (SimpleSymbol) new SimpleSymbol("StartApp_Banner1").readResolve();
            SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            SYM_STARTAPP_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1").readResolve();
            SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SYM_SPLASH_ENABLED = (SimpleSymbol) new SimpleSymbol("SplashEnabled").readResolve();
            SYM_SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            SYM_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            SYM_RECEIVE_SHARED_TEXT = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            SYM_APP_ID = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            TWO = IntNum.make(2);
            SYM_ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            THREE = IntNum.make(3);
            SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            ACCENT_COLOR_VALUE = IntNum.make(new int[] {-17871605, 0});
            SYM_ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            MAKE_LIST_ARG_TYPES = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    32861),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    32857),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    32852);
            MAKE_LIST_ARG_TYPES_REPL = PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY,
                    PairWithPosition.make(SYM_ANY, LList.Empty,
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    32861),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    32857),
                    "/tmp/1577536855690_0.3671328010007502-0/youngandroidproject/../src/io/zaldatec/sampleuser/DRAGON2/res.yail",
                    32852);
            SYM_GLOBAL_TEXT = (SimpleSymbol) new SimpleSymbol("g$text").readResolve();
            SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_RES = (SimpleSymbol) new SimpleSymbol("res").readResolve();
        } catch (Throwable thrown) {
            // Rethrows the original throwable, so a checked exception leaves the static
            // initializer without a wrapping exception.
            throw rethrow$(thrown);
        }
    }

    /**
     * Body that $define triggers through run(). It resets all queues and environments, and then
     * handles each setting, component and handler in screen order. On the flag branch the step is
     * applied at once and its result is written to the context consumer. Otherwise the step is
     * queued for $define.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, giving "res".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_RES));
        FString globalEnvironmentName = strings.stringAppend(new Object[] {misc.symbol$To$String(SYM_RES),
                "-global-vars"});
        // stringAppend returns an FString, and it is converted to a String here because
        // Environment.make takes a name string.
        global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null
                : globalEnvironmentName.toString());
        res = null;
        form$Mnname$Mnsymbol = SYM_RES;
        // Emptying all four queues means a second call to run starts from nothing instead of
        // adding duplicate components or events.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // On the flag branch g$text is bound at once in the current form environment. On the
        // queued branch only the thunk is stored, and makeListBody builds the list later.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_TEXT,
                    runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3("A", "B", "C"),
                    MAKE_LIST_ARG_TYPES_REPL, "make a list")), result);
        } else {
            addToGlobalVars(SYM_GLOBAL_TEXT, makeListThunk);
        }
        // Applies the twelve screen properties now, or defers the same twelve calls in
        // setupFormBody until $define forces the promise.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_ALIGN_HORIZONTAL, THREE, SYM_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_ALIGN_VERTICAL, TWO, SYM_NUMBER);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_APP_NAME, "brawlstars1", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SPLASH_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_TITLE, "AVACIONS", SYM_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN),
                    result);
        } else {
            // Wrapping the thunk in a Promise lets $define run it through misc.force after the
            // global variables exist.
            addToFormDoAfterCreation(new Promise(setupFormThunk));
        }
        // Binds the handler under its full name. lookupHandler must find this exact symbol when
        // the Initialize event for "res" is dispatched.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_RES_INITIALIZE, res$Initialize);
        } else {
            addToFormEnvironment(SYM_RES_INITIALIZE, res$Initialize);
        }
        // On the queued branch the registration waits until $define has set res and bound the
        // form.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "res",
                    "Initialize");
        } else {
            addToEvents(SYM_RES, SYM_INITIALIZE);
        }
        // Clears the field before the component is rebuilt. The arrangement must be queued before
        // its four children, because their container is looked up by its symbol when the children
        // are created.
        Vertical_Scroll_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_RES, TYPE_VERTICAL_SCROLL_ARRANGEMENT_REPL,
                    SYM_VERTICAL_SCROLL_ARRANGEMENT1, initVerticalScrollRepl), result);
        } else {
            addToComponents(SYM_RES, TYPE_VERTICAL_SCROLL_ARRANGEMENT, SYM_VERTICAL_SCROLL_ARRANGEMENT1,
                    initVerticalScrollDesc);
        }
        Space1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The container is the arrangement rather than the form. Queue order sets on-screen
            // order: Space1, Image1, Space2, then Button3.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_SPACE1_REPL,
                    SYM_SPACE1, initSpace1Repl), result);
        } else {
            addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_SPACE1, SYM_SPACE1, initSpace1Desc);
        }
        Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_IMAGE_REPL,
                    SYM_IMAGE1, initImage1Repl), result);
        } else {
            addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_IMAGE, SYM_IMAGE1, initImage1Desc);
        }
        Space2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_SPACE2_REPL,
                    SYM_SPACE2, initSpace2Repl), result);
        } else {
            addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_SPACE2, SYM_SPACE2, initSpace2Desc);
        }
        Button3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_BUTTON_REPL,
                    SYM_BUTTON3, initButton3Repl), result);
        } else {
            addToComponents(SYM_VERTICAL_SCROLL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON3, initButton3Desc);
        }
        // Binds the click handler under "Button3$Click", the name that dispatchEvent resolves
        // through lookupHandler.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_BUTTON3_CLICK, Button3$Click);
        } else {
            addToFormEnvironment(SYM_BUTTON3_CLICK, Button3$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3",
                    "Click");
        } else {
            addToEvents(SYM_BUTTON3, SYM_CLICK);
        }
        // Both ad components are children of the form itself, not of the arrangement.
        StartApp_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_RES, TYPE_STARTAPP_BANNER_REPL, SYM_STARTAPP_BANNER1,
                    initBannerRepl), result);
        } else {
            addToComponents(SYM_RES, TYPE_STARTAPP_BANNER, SYM_STARTAPP_BANNER1, initBannerDesc);
        }
        StartApp_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_RES, TYPE_STARTAPP_INTERSTITIAL_REPL,
                    SYM_STARTAPP_INTERSTITIAL1, initInterstitialRepl), result);
        } else {
            addToComponents(SYM_RES, TYPE_STARTAPP_INTERSTITIAL, SYM_STARTAPP_INTERSTITIAL1, initInterstitialDesc);
        }
        // OnReceiveAd is registered so that an ad loaded by res$Initialize is shown through
        // StartApp_Interstitial1$OnReceiveAd.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_INTERSTITIAL_RECEIVE_HANDLER, StartApp_Interstitial1$OnReceiveAd);
        } else {
            addToFormEnvironment(SYM_INTERSTITIAL_RECEIVE_HANDLER, StartApp_Interstitial1$OnReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Interstitial1", "OnReceiveAd");
        } else {
            addToEvents(SYM_STARTAPP_INTERSTITIAL1, SYM_ON_RECEIVE_AD);
        }
        // FALSE as the init thunk means no properties are set. $define skips the thunk step for
        // this entry but still creates the component.
        Activity_Starter1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_RES, TYPE_ACTIVITY_STARTER_REPL,
                    SYM_ACTIVITY_STARTER1, Boolean.FALSE), result);
        } else {
            addToComponents(SYM_RES, TYPE_ACTIVITY_STARTER, SYM_ACTIVITY_STARTER1, Boolean.FALSE);
        }
        // Called after every step has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Value thunk for g$text. It builds a fresh three-item list each time it is called.
     */
    static Object makeListBody() throws Throwable {
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3("A", "B", "C"), MAKE_LIST_ARG_TYPES,
                "make a list");
    }

    /**
     * Sets the screen properties one by one and returns the result of the last call. It matches,
     * call for call, the block on the flag branch of run.
     */
    static Object setupFormBody() {
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_ALIGN_HORIZONTAL, THREE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_ALIGN_VERTICAL, TWO, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_APP_NAME, "brawlstars1", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_SPLASH_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_TITLE, "AVACIONS", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_RES, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
    }

    /**
     * Handler for the screen's Initialize event. It requests both ads, clears the button caption
     * and runs the two-step caption loop. It returns the loop's result.
     */
    public Object res$Initialize() {
        // setThisForm makes this screen current before any component or property call below.
        runtime.setThisForm();
        // The interstitial is shown only after its ad arrives, through the OnReceiveAd handler.
        // The banner needs no further call.
        runtime.callComponentMethod(SYM_STARTAPP_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
        runtime.callComponentMethod(SYM_STARTAPP_BANNER1, SYM_LOAD_AD, LList.Empty, LList.Empty);
        // Clearing the caption first means the loop always starts from an empty string, even if
        // Initialize runs more than once.
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "", SYM_TEXT);
        // Runs the range body twice, building a two-letter code on the button.
        return runtime.yailForRange(rangeBodyThunk, ONE, TWO, ONE);
    }

    // Appends a random letter to the button text, then maps a complete code to a caption.
    static Object rangeBody(Object iteration) throws Throwable {
        // Reading from the inside out: pick a random integer from 1 to 3, take that item of
        // g$text, join it to the current caption and store the result back as the caption. With
        // picks 2 then 1, the caption goes from "" to "B" to "BA".
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_TEXT, runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(ONE, THREE), RANDOM_INTEGER_ARG_TYPES,
                "random integer")),
                SELECT_ITEM_ARG_TYPES, "select list item")), JOIN_ARG_TYPES, "join"), SYM_TEXT);
        // Holds the result of whichever caption change applies, or Values.empty.
        Object outcome;
        // The nine comparisons cover every two-letter code that three letters can form. None of
        // them matches after the first pass, when the caption holds a single letter. Only the
        // second pass maps the code.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "AA"), EQUALS_ARG_TYPES_AA, "=")
                != Boolean.FALSE) {
            // Codes ending in "A" (AA, BA and CA) give "Free Coins". That is 3 of the 9 equally
            // likely codes.
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Free Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "AB"), EQUALS_ARG_TYPES_AB, "=")
                != Boolean.FALSE) {
            // The six codes that do not end in "A" become "Coins". Both captions are the exact
            // strings that Button3$Click compares against.
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "AC"), EQUALS_ARG_TYPES_AC, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "BA"), EQUALS_ARG_TYPES_BA, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Free Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "BB"), EQUALS_ARG_TYPES_BB, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "BC"), EQUALS_ARG_TYPES_BC, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "CA"), EQUALS_ARG_TYPES_CA, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Free Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "CB"), EQUALS_ARG_TYPES_CB, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Coins", SYM_TEXT);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "CC"), EQUALS_ARG_TYPES_CC, "=")
                != Boolean.FALSE) {
            outcome = runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Coins", SYM_TEXT);
        } else {
            // Reached after the first pass, when the caption is still one letter.
            outcome = Values.empty;
        }
        return outcome;
    }

    /**
     * Init thunk on the flag branch for the arrangement. It sets both Height and Width to
     * FILL_PARENT_VALUE and returns the last call's result.
     */
    static Object initVerticalScrollBody() {
        runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, THREE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE,
                SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_HEIGHT, FILL_PARENT_VALUE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_WIDTH, FILL_PARENT_VALUE,
                SYM_NUMBER);
    }

    /**
     * Queued-branch copy of initVerticalScrollBody, run by $define once the arrangement exists.
     */
    static Object initVerticalScrollBodyDesc() {
        runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, THREE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE,
                SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_HEIGHT, FILL_PARENT_VALUE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_SCROLL_ARRANGEMENT1, SYM_WIDTH, FILL_PARENT_VALUE,
                SYM_NUMBER);
    }

    /**
     * Sets only Space1's Height. It pairs with Space2 to place Image1 and Button3 inside the
     * arrangement.
     */
    static Object initSpace1Body() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_HEIGHT, SPACE1_HEIGHT_VALUE, SYM_NUMBER);
    }

    /**
     * Queued-branch copy of initSpace1Body.
     */
    static Object initSpace1BodyDesc() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_HEIGHT, SPACE1_HEIGHT_VALUE, SYM_NUMBER);
    }

    /**
     * Gives Image1 the same Height and Width, IMAGE1_SIZE_VALUE, and scales the picture to fit
     * them.
     */
    static Object initImage1Body() {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, IMAGE1_SIZE_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, IMAGE1_SIZE_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "icon.png", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, SYM_BOOLEAN);
    }

    /**
     * Queued-branch copy of initImage1Body.
     */
    static Object initImage1BodyDesc() {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, IMAGE1_SIZE_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, IMAGE1_SIZE_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "icon.png", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, SYM_BOOLEAN);
    }

    /**
     * Sets only Space2's Height, the gap between Image1 and Button3.
     */
    static Object initSpace2Body() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_HEIGHT, SPACE2_HEIGHT_VALUE, SYM_NUMBER);
    }

    /**
     * Queued-branch copy of initSpace2Body.
     */
    static Object initSpace2BodyDesc() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_HEIGHT, SPACE2_HEIGHT_VALUE, SYM_NUMBER);
    }

    /**
     * Sets Button3's look only. Its caption is left unset here because res$Initialize writes it
     * later.
     */
    static Object initButton3Body() {
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_BACKGROUND_COLOR, BUTTON_BACKGROUND_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_FONT_SIZE, BUTTON_FONT_SIZE_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_HEIGHT, BUTTON_HEIGHT_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_WIDTH, BUTTON_WIDTH_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_IMAGE, "Untitled-1_copy.png", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_SHAPE, ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_COLOR, BUTTON_TEXT_COLOR_VALUE, SYM_NUMBER);
    }

    /**
     * Queued-branch copy of initButton3Body.
     */
    static Object initButton3BodyDesc() {
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_BACKGROUND_COLOR, BUTTON_BACKGROUND_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_FONT_SIZE, BUTTON_FONT_SIZE_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_HEIGHT, BUTTON_HEIGHT_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_WIDTH, BUTTON_WIDTH_VALUE, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_IMAGE, "Untitled-1_copy.png", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_SHAPE, ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_COLOR, BUTTON_TEXT_COLOR_VALUE, SYM_NUMBER);
    }

    /**
     * Handler for Button3 Click. It opens one web address when the caption is "Free Coins" and a
     * second one when it is "Coins". Any other caption, such as the empty text before Initialize
     * ends, returns Values.empty and starts nothing.
     */
    public Object Button3$Click() throws Throwable {
        // setThisForm makes this screen current before the component calls.
        runtime.setThisForm();
        Object outcome;
        // The comparison uses exact text, so a caption that differs in case or spacing falls
        // through to the next branch.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "Free Coins"),
                EQUALS_ARG_TYPES_FREE_COINS, "=") != Boolean.FALSE) {
            // Action and DataUri must both be set before StartActivity, because Activity_Starter1
            // has no init thunk to set them earlier.
            runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_ACTION, "android.intent.action.VIEW", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_DATA_URI, "http://site.example/dragoncity/gen.html",
                    SYM_TEXT);
            // The result of StartActivity is what this handler returns.
            outcome = runtime.callComponentMethod(SYM_ACTIVITY_STARTER1, SYM_START_ACTIVITY, LList.Empty, LList.Empty);
        } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.get$Mnproperty.apply2(SYM_BUTTON3, SYM_TEXT_PROPERTY), "Coins"),
                EQUALS_ARG_TYPES_COINS, "=") != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_ACTION, "android.intent.action.VIEW", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_ACTIVITY_STARTER1, SYM_DATA_URI, "http://site.example/dragoncity/",
                    SYM_TEXT);
            outcome = runtime.callComponentMethod(SYM_ACTIVITY_STARTER1, SYM_START_ACTIVITY, LList.Empty, LList.Empty);
        } else {
            outcome = Values.empty;
        }
        return outcome;
    }

    /**
     * Sets the banner's AppId before any LoadAd call, since the component thunks run in $define
     * before Initialize can fire.
     */
    static Object initBannerBody() {
        return runtime.setAndCoerceProperty$Ex(SYM_STARTAPP_BANNER1, SYM_APP_ID, "YOUR_STARTAPP_APP_ID", SYM_TEXT);
    }

    /**
     * Queued-branch copy of initBannerBody.
     */
    static Object initBannerBodyDesc() {
        return runtime.setAndCoerceProperty$Ex(SYM_STARTAPP_BANNER1, SYM_APP_ID, "YOUR_STARTAPP_APP_ID", SYM_TEXT);
    }

    /**
     * Sets the interstitial's AppId, which LoadAd in res$Initialize relies on.
     */
    static Object initInterstitialBody() {
        return runtime.setAndCoerceProperty$Ex(SYM_STARTAPP_INTERSTITIAL1, SYM_APP_ID, "YOUR_STARTAPP_APP_ID", SYM_TEXT);
    }

    /**
     * Queued-branch copy of initInterstitialBody.
     */
    static Object initInterstitialBodyDesc() {
        return runtime.setAndCoerceProperty$Ex(SYM_STARTAPP_INTERSTITIAL1, SYM_APP_ID, "YOUR_STARTAPP_APP_ID", SYM_TEXT);
    }

    /**
     * Shows the interstitial as soon as its ad arrives. It returns the result of
     * ShowInterstitialAd.
     */
    public Object StartApp_Interstitial1$OnReceiveAd() {
        runtime.setThisForm();
        return runtime.callComponentMethod(SYM_STARTAPP_INTERSTITIAL1, SYM_SHOW_INTERSTITIAL_AD, LList.Empty,
                LList.Empty);
    }

    /**
     * Returns the unqualified class name, for example "Button". dispatchGenericEvent builds its
     * handler name from it.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * Every caller formats a message before calling this, but the body here discards it.
     */
    public void androidLogForm(Object message) {}

    /**
     * Later bindings under the same symbol replace earlier ones. Bindings made here are what
     * dispatchEvent and container lookup read.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name,
                form$Mnenvironment, object}));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns default$Mnvalue when the environment has not been created yet or the name is
     * unbound. A name bound to null therefore still returns null, not the default.
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name)
                : default$Mnvalue;
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check for a null environment, so it requires
     * run to have created it.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Same pattern as addToFormEnvironment, but it writes to the environment named
     * "res-global-vars".
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name,
                global$Mnvar$Mnenvironment, object}));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Conses a (component . event) pair onto the front. Registering the same pair twice leaves two
     * entries.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * Conses the four-item entry onto the front. $define reverses the list, so creation order
     * equals the order of calls here.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * The thunk is stored, not called. Its value is computed only in $define.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Conses onto the front. $define reverses the list, so thunks are forced in the order they
     * were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form on, or null for a null error.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Shows a runtime error alert built from the exception's message. The title comes from
     * getErrorType for a YailRuntimeError and is "Runtime Error" otherwise. Any failure while
     * doing this is rethrown unchanged.
     */
    public void processException(Object ex) {
        try {
            Object message;
            // GetNamedPart fetches getMessage from ex and applyToArgs calls it with no arguments.
            // A null message is passed as null instead of being turned into a string.
            RuntimeErrorAlert.alert(this,
                    (message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE))) == null
                    ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs the handler for a registered component event and reports whether it ran without
     * throwing. It returns false in four cases: the name is unbound, the bound object is a
     * different component, a PermissionException occurs, or any other throwable occurs.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        // Handlers and components are keyed by symbols, so the incoming name is turned into one
        // first.
        SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        // A name that is no longer bound is unregistered, so later events under that name stop
        // being delegated to this form.
        if (isBoundInFormEnvironment(registeredObject)) {
            // The check uses reference identity. An event from an object that only shares the
            // registered name is ignored.
            if (lookupInFormEnvironment(registeredObject) == componentObject) {
                // For "Button3" and "Click" this must resolve the "Button3$Click" symbol bound in
                // run. Event arguments are passed to the handler as a list.
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(exception);
                    } else {
                        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    /**
     * Looks up a handler named "any$" plus the component's simple class name, "$" and the event.
     * For a Button Click that is "any$Button$Click". It applies the handler only when that name is
     * bound.
     */
    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
            Object[] args) {
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[] {"any$",
                getSimpleName(componentObject), "$", eventName})));
        // lookupInFormEnvironment returns FALSE for an unbound name, so an unbound name does
        // nothing here.
        if (handler != Boolean.FALSE) {
            try {
                // The generic handler receives the component, then TRUE or FALSE for
                // notAlreadyHandled, then the event's own arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(exception);
                } else {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Converts both names to strings, with null kept as null, and looks the full event name up in
     * the form environment. It returns FALSE when no handler is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen. The order matters: the form must be bound before the components that use
     * it as their container, the components before the global variables and deferred settings, and
     * those before each component's property thunk and initialization.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default language before run, since run applies Scheme procedures
            // and thunks.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception thrown from run is shown through processException, and $define then
                // continues with whatever was queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Until this point res is null, because run set it to null.
            res = this;
            // Binds the form under "res", so entries whose container is the form find it when
            // their components are created.
            addToFormEnvironment(SYM_RES, this);
            Pair eventPair;
            // Registers each queued (component . event) pair by its string names, newest first,
            // since this list is not reversed.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                eventPair = (Pair) rest;
                Object event$Mninfo = eventPair.getCar();
                Object componentName;
                Object eventName;
                EventDispatcher.registerEventForDelegation(this,
                        (componentName = lists.car.apply1(event$Mninfo)) == null ? null : componentName.toString(),
                        (eventName = lists.cdr.apply1(event$Mninfo)) == null ? null : eventName.toString());
            }
            try {
                // The reversed list restores the order of the addToComponents calls. It is walked
                // three times: to create, to run thunks and to initialize.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued after run, so after reversal *the-null-value* is bound after g$text.
                addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
                Pair componentPair;
                for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
                    componentPair = (Pair) rest;
                    Object component$Mninfo = componentPair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    // The container must already be bound. If it is not, the lookup yields FALSE
                    // and that value is passed on as the container.
                    Symbol containerName = (Symbol) lists.car.apply1(component$Mninfo);
                    Object component$Mncontainer = lookupInFormEnvironment(containerName);
                    // Invoke.make builds an instance of the named class, with the container as its
                    // constructor argument.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new object in the field whose name is the component symbol, then
                    // binds it in the form environment. Children looked up later can then find it
                    // as their container.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
                }
                // After reversal the order is g$text, then *the-null-value*.
                LList globalVarDescriptors = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object rest = globalVarDescriptors; rest != LList.Empty; rest = varPair.getCdr()) {
                    varPair = (Pair) rest;
                    Object var$Mnval = varPair.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    // Each value thunk is called with no arguments, and its result is bound under
                    // the variable's symbol.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val$Mnthunk));
                }
                Pair thunkPair;
                // Forces the promise holding setupFormBody. The screen properties are therefore
                // set only after the components and variables exist.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = thunkPair.getCdr()) {
                    thunkPair = (Pair) rest;
                    misc.force(thunkPair.getCar());
                }
                Pair initPair;
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    initPair = (Pair) rest;
                    Object component$Mninfo = initPair.getCar();
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // Entries whose init thunk is FALSE, such as Activity_Starter1, are skipped.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }
                Pair initializePair;
                // Runs last, after every component exists and has its properties set. Each
                // component is read back from its field by name.
                for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
                    initializePair = (Pair) rest;
                    Object component$Mninfo = initializePair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
                return;
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Joins the names of the given symbols into one interned symbol. For example, Button3 and
     * $Click give Button3$Click. An argument that is not a Symbol causes a ClassCastException,
     * which is rethrown unchanged.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) {
        try {
            LList names = LList.Empty;
            Object rest = LList.makeList(argsArray, 0);
            while (rest != LList.Empty) {
                Pair pair = (Pair) rest;
                rest = pair.getCdr();
                Symbol symbol = (Symbol) pair.getCar();
                // Names are consed in reverse, and reverseInPlace restores the argument order
                // before the join.
                names = Pair.make(misc.symbol$To$String(symbol), names);
            }
            CharSequence joined = (CharSequence) Scheme.apply.apply2(strings.string$Mnappend,
                    LList.reverseInPlace(names));
            return misc.string$To$Symbol(joined);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Value thunk for *the-null-value*, which $define binds to null.
     */
    static Object nullValueBody() {
        return null;
    }

    /**
     * Registers the module with Kawa and builds one frame shared by all the ModuleMethods. It must
     * run before $define, because $define and run rely on the handler methods and on the static
     * thunks set here.
     */
    public res() {
        ModuleInfo.register(this);
        // The frame keeps a reference back to this instance in $main, so the methods it wraps act
        // on this screen.
        res$frame frame = new res$frame();
        frame.$main = this;
        // The last argument is Kawa's arity code, the minimum plus the maximum shifted left by 12
        // bits. 4097 means exactly one argument, 8194 exactly two, 16388 exactly four and 0 none.
        // The 8193 used for lookup-in-form-environment allows one or two, matching its overload
        // with a default.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
        // Selectors 17, 19 to 21, 23 to 32 and 34 to 37 have no name: they are the thunks handed to
        // the queues and the range loop. The handlers 22, 33 and 38 are named after their symbols.
        nullValueThunk = new ModuleMethod(frame, 17, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime1937284103817069522.scm:615");
        $define = new ModuleMethod(frame, 18, "$define", 0);
        makeListThunk = new ModuleMethod(frame, 19, null, 0);
        setupFormThunk = new ModuleMethod(frame, 20, null, 0);
        // Takes one argument, the loop value that yailForRange passes to rangeBody.
        rangeBodyThunk = new ModuleMethod(frame, 21, null, 4097);
        res$Initialize = new ModuleMethod(frame, 22, SYM_RES_INITIALIZE, 0);
        initVerticalScrollRepl = new ModuleMethod(frame, 23, null, 0);
        initVerticalScrollDesc = new ModuleMethod(frame, 24, null, 0);
        initSpace1Repl = new ModuleMethod(frame, 25, null, 0);
        initSpace1Desc = new ModuleMethod(frame, 26, null, 0);
        initImage1Repl = new ModuleMethod(frame, 27, null, 0);
        initImage1Desc = new ModuleMethod(frame, 28, null, 0);
        initSpace2Repl = new ModuleMethod(frame, 29, null, 0);
        initSpace2Desc = new ModuleMethod(frame, 30, null, 0);
        initButton3Repl = new ModuleMethod(frame, 31, null, 0);
        initButton3Desc = new ModuleMethod(frame, 32, null, 0);
        Button3$Click = new ModuleMethod(frame, 33, SYM_BUTTON3_CLICK, 0);
        initBannerRepl = new ModuleMethod(frame, 34, null, 0);
        initBannerDesc = new ModuleMethod(frame, 35, null, 0);
        initInterstitialRepl = new ModuleMethod(frame, 36, null, 0);
        initInterstitialDesc = new ModuleMethod(frame, 37, null, 0);
        StartApp_Interstitial1$OnReceiveAd = new ModuleMethod(frame, 38, SYM_INTERSTITIAL_RECEIVE_HANDLER, 0);
    }

    /**
     * Uses FALSE as the default, which dispatchGenericEvent tests for and which component creation
     * receives for an unbound container.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Runs run(CallContext) with the output consumer swapped for VoidConsumer, so values written
     * on the flag branch are discarded.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer savedConsumer = context.consumer;
        // The original consumer is saved first so that runCleanup can receive it along with any
        // failure.
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        // The failure, or null, and the saved consumer go to ModuleBody.runCleanup, which finishes
        // the run.
        ModuleBody.runCleanup(context, failure, savedConsumer);
    }

    /**
     * Relies on erased generics: the cast to T is unchecked, so any throwable, checked or not,
     * leaves without being declared or wrapped. The RuntimeException return type lets callers
     * write "throw rethrow$(...)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
