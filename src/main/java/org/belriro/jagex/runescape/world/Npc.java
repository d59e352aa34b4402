package org.belriro.jagex.runescape.world;

/**
 * A {@code Npc} is a non-player entity in the world.
 */
public interface Npc {

    /**
     * @return the npc id
     */
    public int getId();

    /**
     * @return the npc location
     */
    public Location getLocation();

    /**
     * Creates the specified gfx on the npc's location allowing for
     * it to display a graphic item.
     *
     * @param gfxId the graphic item
     */
    public void createGfx(int gfxId);
}
