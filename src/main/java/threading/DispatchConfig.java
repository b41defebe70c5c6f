/*
 * Defines a call-configuration key that carries an ExecutionMode (blocking, future or async) to
 * select how a call is dispatched.
 */
package threading;

import rpc.CallConfig;

import java.util.logging.Logger;

public final class DispatchConfig {
    private static final Logger log = Logger.getLogger(DispatchConfig.class.getName());
    public static final CallConfig.Key<ExecutionMode> modeKey = CallConfig.Key.create("internal-stub-type");

    public enum ExecutionMode {
        BLOCKING,
        FUTURE,
        ASYNC
    }
}
