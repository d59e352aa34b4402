package org.belriro.jagex.runescape.castlewars;

import org.belriro.jagex.runescape.game.Event;
import org.belriro.jagex.runescape.world.Location;
import org.belriro.jagex.runescape.world.Npc;

/**
 * An interface allowing for interaction with the server.
 */
public interface ServerImplemtation {

    /**
     * Creates an npc with the specified id and location.
     * @param id the id of the npc to create
     * @param location the location to create the npc
     * @return created npc
     */
    Npc createNpc(int id, Location location);

    /**
     * Removes the specified npc from the world.
     * @param npc the removed npc
     */
    void removeNpc(Npc npc);

    /**
     * Replaces the specified npc with a new npc containing a different id.
     * @param oldNpc the previous npc to replace
     * @param newId the id of the npc to replace it with
     * @return newly created npc
     */
    Npc replaceId(Npc oldNpc, int newId);

    /**
     * Schedules an event.
     * @param event the event
     */
    void playEvent(Event event);
}
