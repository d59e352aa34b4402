package org.belriro.jagex.runescape.castlewars.team;

import org.belriro.jagex.runescape.castlewars.ServerImplemtation;
import org.belriro.jagex.runescape.game.Event;
import org.belriro.jagex.runescape.world.Location;
import org.belriro.jagex.runescape.world.Npc;

/**
 * Represents the barricades of a team, which can be put down
 * and picked up by the users. Contains a max limit of 10 barricades at any given time.
 */
public final class Barricades {

    /**
     * The flag picks both the normal and the flaming id for this team; every barricade this object
     * creates or converts uses them.
     */
    public Barricades(ServerImplemtation serverImplemtation, boolean zamorak) {
        this.serverImplemtation = serverImplemtation;
        barricadeId = zamorak ? ZAMORAK_BARRICADE : SARADOMIN_BARRICADE;
        flamingBarricadeId = zamorak ? FLAMING_ZAMORAK_BARRICADE : FLAMING_SARADOMIN_BARRICADE;
    }

    /**
     * Adds a barricade to the map if it can allow for one to be created.
     * @param location the location to place the barricade
     * @return flag indicating if a barricade was added
     */
    public boolean addBarricade(Location location) {
        // amount equals the number of non-null slots, so 10 means every slot is taken.
        if (amount == 10) {
            return false;
        }

        // Takes the first free slot, so slots cleared by removal are reused.
        for (int i = 0; i < 10; i++) {
            if (barricades[i] == null) {
                barricades[i] = serverImplemtation.createNpc(barricadeId, location);
                amount++;
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the specified barricade.
     * @param npc the barricade to remove
     */
    public void removeBarricade(final Npc npc) {
        // Unknown npcs are ignored, so a barricade already removed cannot lower amount a second
        // time.
        final int i = indexOf(npc);
        if (i == -1) {
            return;
        }
        serverImplemtation.removeNpc(npc);
        barricades[i] = null;
        amount--;
    }

    /**
     * Explodes the specified barricade.
     * @param npc the npc to explode
     */
    public void explodeBarricade(final Npc npc) {
        final int i = indexOf(npc);
        if (i == -1) {
            return;
        }
        // The graphic plays now, but removal waits one event delay so it can be seen.
        barricades[i].createGfx(EXPLODE_GFX);
        serverImplemtation.playEvent(new Event(1) {

            @Override
            public void execute() {
                // Looks the npc up again, so this does nothing if the barricade was removed in the
                // meantime.
                removeBarricade(npc);
            }
        });
    }

    /**
     * Sets the specified barricade to flaming and creates an event to remove it.
     * @param npc the barricade to flame
     */
    public void setFlaming(final Npc npc) {
        final int i = indexOf(npc);
        if (i == -1) {
            return;
        }
        // The slot must hold the replacement, since indexOf matches by equals and would not find
        // the old npc. amount is unchanged because the slot stays filled.
        Npc newNpc = serverImplemtation.replaceId(npc, flamingBarricadeId);
        barricades[i] = newNpc;
        serverImplemtation.playEvent(new Event(10) {

            @Override
            public void execute() {
                // If the flaming barricade was exploded or cleared first, it is no longer found
                // and this does nothing.
                removeBarricade(newNpc);
            }
        });
    }

    /**
     * Gets the barricade's index.
     * @param npc the barricade to check
     * @return the index, or -1 if none is found
     */
    private int indexOf(Npc npc) {
        for (int i = 0; i < 10; i++) {
            // npc is the receiver, so empty slots compare without error, but npc itself must not
            // be null.
            if (npc.equals(barricades[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks if a barricade exists at the specified location.
     * @param location the location of the barricade to check
     * @return <code>true</code> if a barricade has been created there already
     */
    public boolean barricadeExists(Location location) {
        for (int i = 0; i < 10; i++) {
            if (barricades[i] != null && location.equals(barricades[i].getLocation())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes all npc barricades for this team.
     */
    public void removeAllBarricades() {
        for (int i = 0; i < 10; i++) {
            if (barricades[i] != null) {
                serverImplemtation.removeNpc(barricades[i]);
                barricades[i] = null;
            }
        }
        // Any pending removal events will find nothing after this.
        amount = 0;
    }

    /**
     * The barricade id's for each team.
     */
    private static final int ZAMORAK_BARRICADE = 1532, FLAMING_ZAMORAK_BARRICADE = 1533, SARADOMIN_BARRICADE = 1534,
            FLAMING_SARADOMIN_BARRICADE = 1535;

    /**
     * The explosion id used when deleting barricades.
     */
    private static final int EXPLODE_GFX = 542;

    /**
     * The server implementation for this barricade.
     */
    private final ServerImplemtation serverImplemtation;

    /**
     * The array of barricades that belong to this team; a max of 10 at a time.
     */
    private final Npc[] barricades = new Npc[10];

    /**
     * The id of this team's barricades.
     */
    private final int barricadeId;

    /**
     * The flaming id of this team's barricades flaming form.
     */
    private final int flamingBarricadeId;

    /**
     * The amount of barricades that are inside the barricades array.
     */
    private int amount;
}
