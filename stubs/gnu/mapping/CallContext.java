// Stand-in for Kawa's gnu.mapping.CallContext, written from this project's callers.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * The per-thread context of a call, holding the consumer that results are written to.
 */
public class CallContext {
    private static final ThreadLocal<CallContext> instance = ThreadLocal.withInitial(CallContext::new);
    public Consumer consumer;

    public static CallContext getInstance() {
        return instance.get();
    }
}
