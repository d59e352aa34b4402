package org.belriro.jagex.runescape.castlewars.team;

import org.belriro.jagex.runescape.castlewars.ServerImplemtation;

/**
 * Represents the Zamorak team.
 */
public final class Zamorak extends Team {

    /**
     * Creates the Zamorak team.
     */
    public Zamorak(ServerImplemtation serverImplemtation) {
        // Team checks for this class to choose the Zamorak barricade ids.
        super(serverImplemtation);
    }
}
