// Stand-in for App Inventor's YAIL runtime, written from this project's callers: the members that a compiled
// screen calls, doing their work on the current form.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

/**
 * The runtime of App Inventor's blocks. Names are looked up in the environments of this-form, the current form.
 */
public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /**
     * True only where the App Inventor companion runs the screen's code as a REPL.
     */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item",
            8194);
    public static final ModuleMethod random$Mninteger = new ModuleMethod($instance, 3, "random-integer", 8194);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 4, "yail-equal?", 8194);
    public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 5, "get-property", 8194);
    private static final Random random = new Random();

    /**
     * The module's state is set where it is declared, so running the module has nothing more to do.
     */
    @Override
    public void run() {}

    /**
     * Runs the primitives: 1 makes a list of its arguments, 2 gets a list's item counted from 1, 3 gives a random
     * integer with both ends included, 4 compares two values, and 5 reads a component's property.
     */
    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                return LList.makeList(args, 0);
            case 2:
                LList list = (LList) args[0];
                int index = ((Number) args[1]).intValue();
                if (index < 1 || index > list.size()) {
                    throw new YailRuntimeError("Select list item: Attempt to get item number " + index
                            + " of a list of length " + list.size(), "Invalid list index");
                }
                return list.get(index - 1);
            case 3:
                int low = ((Number) args[0]).intValue();
                return IntNum.make(low + random.nextInt(((Number) args[1]).intValue() - low + 1));
            case 4:
                boolean numbers = args[0] instanceof Number && args[1] instanceof Number;
                return (numbers ? ((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue()
                        : IsEqual.apply(args[0], args[1])) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return invoke(component(args[0]), args[1].toString(), new Object[0]);
        }
    }

    /**
     * Makes the active form this-form.
     */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /**
     * Readies the runtime for the screen's code: this-form becomes the active form.
     */
    public static void initRuntime() {
        setThisForm();
    }

    /**
     * Coerces the value to the type, number, text or boolean, and calls the component's setter for the property.
     * A symbol names a component in this-form's form environment.
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        try {
            return invoke(component(component), property.toString(), new Object[] {coerce(value, type, property)});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Coerces the arguments to their types and calls the component's method.
     */
    public static Object callComponentMethod(Object component, Object method, Object args, Object argTypes) {
        try {
            return invoke(component(component), method.toString(), coerceAll(args, argTypes, method));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Coerces each argument to its type (any, text, number, list or boolean), then applies the primitive. An
     * argument that cannot be coerced raises a YailRuntimeError that names the block.
     */
    public static Object callYailPrimitive(Object primitive, Object args, Object argTypes, Object blockName)
            throws Throwable {
        return ((Procedure) primitive).applyN(coerceAll(args, argTypes, blockName));
    }

    /**
     * Runs the body for each number from start to end, both included.
     */
    public static Object yailForRange(Object body, Object start, Object end, Object step) {
        try {
            int last = ((Number) end).intValue();
            int by = ((Number) step).intValue();
            for (int i = ((Number) start).intValue(); by > 0 ? i <= last : i >= last; i += by) {
                ((Procedure) body).apply1(IntNum.make(i));
            }
            return Values.empty;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment globals = environment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("form$Mnenvironment").put(name, value);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("global$Mnvar$Mnenvironment").put(name, value);
        return Values.empty;
    }

    /**
     * Makes the component in the container named in this-form's form environment, binds it under its name and
     * runs its init thunk, unless that is false.
     */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName,
            Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, component(containerName));
        addToCurrentFormEnvironment((Symbol) componentName, component);
        if (initThunk != Boolean.FALSE) {
            ((Procedure) initThunk).apply0();
        }
        return Values.empty;
    }

    /**
     * Reads one of this-form's environments from its public field.
     */
    private static Environment environment(String field) throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }

    private static Object component(Object component) throws Throwable {
        return component instanceof Symbol ? environment("form$Mnenvironment").get((Symbol) component) : component;
    }

    private static Object[] coerceAll(Object args, Object argTypes, Object blockName) {
        Object[] values = ((LList) args).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], ((LList) argTypes).get(i), blockName);
        }
        return values;
    }

    private static Object coerce(Object value, Object type, Object blockName) {
        switch (type.toString()) {
            case "any":
                return value;
            case "text":
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    return value.toString();
                }
                break;
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(value.toString().trim());
                } catch (RuntimeException notANumber) {
                    break;
                }
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                if (value instanceof LList) {
                    return value;
                }
        }
        throw new YailRuntimeError("The operation " + blockName + " cannot accept the argument " + value + " as "
                + type, "Bad arguments to " + blockName);
    }

    /**
     * Calls the object's public method of that name that takes as many arguments, with numbers narrowed to the
     * parameter's type.
     */
    private static Object invoke(Object target, String name, Object[] args) throws Throwable {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    args[i] = types[i] == int.class ? ((Number) args[i]).intValue()
                            : types[i] == float.class ? ((Number) args[i]).floatValue() : args[i];
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException exception) {
                    throw exception.getCause();
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
