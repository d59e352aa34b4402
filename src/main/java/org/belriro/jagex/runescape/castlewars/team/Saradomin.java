package org.belriro.jagex.runescape.castlewars.team;

import org.belriro.jagex.runescape.castlewars.ServerImplemtation;

/**
 * Represents the Saradomin team.
 */
public final class Saradomin extends Team {

    /**
     * Creates the Saradomin team.
     */
    public Saradomin(ServerImplemtation serverImplemtation) {
        // Team gives every non-Zamorak team the Saradomin barricade ids.
        super(serverImplemtation);
    }
}
