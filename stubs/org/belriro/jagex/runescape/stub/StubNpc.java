package org.belriro.jagex.runescape.stub;

import org.belriro.jagex.runescape.world.Location;
import org.belriro.jagex.runescape.world.Npc;

/**
 * A stand-in for the game server's npc: an id on a tile, printing the graphics shown on it.
 */
public final class StubNpc implements Npc {

    /**
     * Creates an npc with the specified id on the specified tile.
     * @param id the npc id
     * @param location the npc location
     */
    public StubNpc(int id, Location location) {
        this.id = id;
        this.location = location;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void createGfx(int gfxId) {
        System.out.println("gfx " + gfxId + " on " + this);
    }

    /**
     * @return the npc's id and tile
     */
    @Override
    public String toString() {
        return "npc " + id + " at " + location;
    }

    /**
     * The npc id.
     */
    private final int id;

    /**
     * The npc location.
     */
    private final Location location;
}
