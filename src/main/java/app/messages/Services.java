/*
 * Two volatile static slots hold the method and event registries.
 */
package app.messages;

import bj.r0_2;

public final class Services {

    public static volatile r0_2<MethodRequest, MethodResponse> methodRegistry;
    public static volatile r0_2<EventRequest, EventResponse> eventRegistry;
}
