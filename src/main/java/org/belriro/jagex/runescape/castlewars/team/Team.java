package org.belriro.jagex.runescape.castlewars.team;

import org.belriro.jagex.runescape.castlewars.ServerImplemtation;

/**
 * Represents a team's listed resources
 * for use in the CastleWars minigame.
 */
public abstract class Team {

    /**
     * Creates a team for the specified reference.
     * @param serverImplemtation the server implementation of this object
     */
    Team(ServerImplemtation serverImplemtation) {
        // The instanceof check already sees the subclass in the super constructor. Any subclass
        // other than Zamorak gets the Saradomin ids.
        barricades = new Barricades(serverImplemtation, this instanceof Zamorak);
    }

    /**
     * Clears all team resources.
     */
    public void clearResources() {
        barricades.removeAllBarricades();
    }

    /**
     * @return the barricades
     */
    public Barricades getBarricades() {
        return barricades;
    }

    /**
     * The barricades belonging to this team.
     */
    private final Barricades barricades;
}
