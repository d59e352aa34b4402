package org.belriro.jagex.runescape.game;

/**
 * An {@code Event} executes a specific task with the specified delay.
 */
public abstract class Event {

    /**
     * Creates a new event with the specified delay.
     * @param delay the amount of time to pause before executing
     */
    public Event(int delay) {
        // The unit is whatever the scheduler behind playEvent counts. Barricades passes 1 and 10.
        this.delay = delay;
    }

    /**
     * @return the delay
     */
    public int getDelay() {
        return delay;
    }

    /**
     * Execute the event.
     */
    public abstract void execute();

    /**
     * The amount of time to pause before next execution.
     */
    private final int delay;

}
