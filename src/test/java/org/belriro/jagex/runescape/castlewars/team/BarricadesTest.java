package org.belriro.jagex.runescape.castlewars.team;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.belriro.jagex.runescape.stub.StubServer;
import org.belriro.jagex.runescape.world.Location;
import org.belriro.jagex.runescape.world.Npc;
import org.junit.jupiter.api.Test;

/**
 * Tests each team's barricades as the stand-in server hosts them.
 */
class BarricadesTest {

    /**
     * A placed barricade stands on its tile with its team's id.
     */
    @Test
    void placesTeamBarricade() {
        assertEquals(1534, place(saradomin, 1).getId());
        assertEquals(1532, place(zamorak, 2).getId());
    }

    /**
     * A picked up barricade leaves the world.
     */
    @Test
    void removesBarricade() {
        // Removal takes effect at once, with no tick needed.
        saradomin.getBarricades().removeBarricade(place(saradomin, 1));
        assertNull(server.npcAt(tile(1)));
    }

    /**
     * An exploded barricade shows gfx 542 and is gone one tick later, and the event leaves alone a
     * barricade placed in its slot after it was picked up.
     */
    @Test
    void explodesBarricade() {
        Npc npc = place(saradomin, 1);
        // System.out is swapped to capture the gfx line and restored in finally, so later output
        // still reaches the console.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            saradomin.getBarricades().explodeBarricade(npc);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("gfx 542 on " + npc));
        // The exploded barricade still stands until the next tick.
        assertSame(npc, server.npcAt(tile(1)));
        tick(1);
        assertNull(server.npcAt(tile(1)));
        // This barricade is exploded and then picked up before its event runs; a new one on tile 2
        // takes the freed slot, and the due event must leave it standing.
        saradomin.getBarricades().explodeBarricade(place(saradomin, 1));
        saradomin.getBarricades().removeBarricade(server.npcAt(tile(1)));
        place(saradomin, 2);
        tick(1);
        assertTrue(saradomin.getBarricades().barricadeExists(tile(2)));
    }

    /**
     * A flaming barricade takes its team's flaming id and is gone ten ticks later.
     */
    @Test
    void setsBarricadeFlaming() {
        saradomin.getBarricades().setFlaming(place(saradomin, 1));
        zamorak.getBarricades().setFlaming(place(zamorak, 2));
        assertEquals(1535, server.npcAt(tile(1)).getId());
        assertEquals(1533, server.npcAt(tile(2)).getId());
        // Nine ticks in, the flaming barricade still stands; it goes on the tenth.
        tick(9);
        assertNotNull(server.npcAt(tile(1)));
        tick(1);
        assertNull(server.npcAt(tile(1)));
        assertNull(server.npcAt(tile(2)));
    }

    /**
     * A barricade is found on its tile only, height level included.
     */
    @Test
    void findsBarricadeOnItsTile() {
        place(saradomin, 1);
        assertTrue(saradomin.getBarricades().barricadeExists(new Location(1, 0, 0)));
        assertFalse(saradomin.getBarricades().barricadeExists(tile(2)));
        // Same x and y but height level 1, so there is no match.
        assertFalse(saradomin.getBarricades().barricadeExists(new Location(1, 0, 1)));
    }

    /**
     * Clearing a team's resources removes its barricades only.
     */
    @Test
    void clearsTeamBarricades() {
        place(saradomin, 1);
        place(saradomin, 2);
        place(zamorak, 3);
        saradomin.clearResources();
        assertNull(server.npcAt(tile(1)));
        assertNull(server.npcAt(tile(2)));
        assertNotNull(server.npcAt(tile(3)));
    }

    /**
     * An 11th barricade is refused, and a slot freed by remove, explode or clear is used again.
     */
    @Test
    void limitsTeamToTenBarricades() {
        Barricades barricades = saradomin.getBarricades();
        for (int x = 0; x < 10; x++) {
            place(saradomin, x);
        }
        // With ten placed, the 11th add returns false and spawns nothing.
        assertFalse(barricades.addBarricade(tile(10)));
        assertNull(server.npcAt(tile(10)));
        barricades.removeBarricade(server.npcAt(tile(0)));
        place(saradomin, 10);
        barricades.explodeBarricade(server.npcAt(tile(1)));
        // The exploded barricade leaves on this tick, freeing its slot for the next place.
        tick(1);
        place(saradomin, 11);
        // Back at ten, so another add is refused until clearResources frees every slot.
        assertFalse(barricades.addBarricade(tile(12)));
        saradomin.clearResources();
        place(saradomin, 12);
    }

    /**
     * Remove, explode and flame leave alone an npc that is not one of the team's barricades.
     */
    @Test
    void ignoresOtherNpcs() {
        // Once picked up, this npc is no longer a barricade, though a new one is then placed on
        // the same tile.
        Npc removed = place(saradomin, 1);
        saradomin.getBarricades().removeBarricade(removed);
        Npc npc = place(saradomin, 1);
        for (Npc other : new Npc[] {npc, removed}) {
            // The live barricade is tried on the other team, and the removed one on its own team.
            Barricades barricades = (other == npc ? zamorak : saradomin).getBarricades();
            barricades.removeBarricade(other);
            barricades.explodeBarricade(other);
            barricades.setFlaming(other);
        }
        // Ten ticks is enough for any explode or flame event to have run.
        tick(10);
        assertSame(npc, server.npcAt(tile(1)));
    }

    /**
     * Places a barricade of the team on the tile at x and returns the npc spawned there.
     */
    private Npc place(Team team, int x) {
        assertTrue(team.getBarricades().addBarricade(tile(x)));
        return server.npcAt(tile(x));
    }

    /**
     * Gets the tile at x on row 0 and height level 0.
     */
    private static Location tile(int x) {
        return new Location(x, 0, 0);
    }

    /**
     * Advances the server by the ticks.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /**
     * The stand-in server hosting both teams.
     */
    private final StubServer server = new StubServer();

    /**
     * The teams it hosts.
     */
    private final Team saradomin = new Saradomin(server), zamorak = new Zamorak(server);
}
