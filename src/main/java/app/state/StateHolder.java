/*
 * Pairs a fixed EventDelegate with an EventHandler that stays null until some caller assigns it.
 */
package app.state;

import app.events.EventHandler;

public final class StateHolder {
    public final EventDelegate delegate;
    public EventHandler handler;

    public StateHolder(EventDelegate eventDelegate) {
        this.delegate = eventDelegate;
    }
}
