package org.belriro.jagex.runescape.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.belriro.jagex.runescape.castlewars.ServerImplemtation;
import org.belriro.jagex.runescape.castlewars.team.Barricades;
import org.belriro.jagex.runescape.castlewars.team.Saradomin;
import org.belriro.jagex.runescape.castlewars.team.Team;
import org.belriro.jagex.runescape.castlewars.team.Zamorak;
import org.belriro.jagex.runescape.game.Event;
import org.belriro.jagex.runescape.world.Location;
import org.belriro.jagex.runescape.world.Npc;

/**
 * A stand-in for the game server: it keeps the world's npcs, runs events on its ticks
 * and reads the players' actions as typed lines, one a line.
 */
public final class StubServer implements ServerImplemtation {

    /**
     * Hosts both teams on one server and carries out the actions read from standard input.
     * @param args unused
     */
    public static void main(String[] args) {
        StubServer server = new StubServer();
        Map<String, Team> teams = Map.of("saradomin", new Saradomin(server), "zamorak", new Zamorak(server));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            try {
                server.act(teams, line.split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("unknown action: " + line);
            }
        }
    }

    /**
     * Carries out one player action: {@code TEAM add|remove|explode|flame|exists X Y Z}, {@code TEAM clear}
     * or {@code tick N}.
     * @param teams the teams by name
     * @param words the words of the action
     */
    private void act(Map<String, Team> teams, String[] words) {
        if (words[0].equals("tick")) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                tick();
            }
            return;
        }
        Team team = teams.get(words[0]);
        if (words[1].equals("clear")) {
            team.clearResources();
            return;
        }
        Barricades barricades = team.getBarricades();
        Location location = new Location(Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                Integer.parseInt(words[4]));
        if (words[1].equals("add")) {
            System.out.println(barricades.addBarricade(location) ? "placed" : "refused");
            return;
        }
        if (words[1].equals("exists")) {
            System.out.println(barricades.barricadeExists(location));
            return;
        }
        Npc npc = npcAt(location);
        if (npc == null) {
            System.out.println("no npc at " + location);
        } else if (words[1].equals("remove")) {
            barricades.removeBarricade(npc);
        } else if (words[1].equals("explode")) {
            barricades.explodeBarricade(npc);
        } else if (words[1].equals("flame")) {
            barricades.setFlaming(npc);
        } else {
            throw new IllegalArgumentException(words[1]);
        }
    }

    @Override
    public Npc createNpc(int id, Location location) {
        Npc npc = new StubNpc(id, location);
        npcs.add(npc);
        System.out.println("spawn " + npc);
        return npc;
    }

    @Override
    public void removeNpc(Npc npc) {
        npcs.remove(npc);
        System.out.println("remove " + npc);
    }

    @Override
    public Npc replaceId(Npc oldNpc, int newId) {
        removeNpc(oldNpc);
        return createNpc(newId, oldNpc.getLocation());
    }

    @Override
    public void playEvent(Event event) {
        events.put(event, ticks + event.getDelay());
    }

    /**
     * Advances the world by one tick and executes each event that is due.
     */
    public void tick() {
        ticks++;
        List<Event> due = new ArrayList<>();
        events.entrySet().removeIf(entry -> entry.getValue() <= ticks && due.add(entry.getKey()));
        due.forEach(Event::execute);
    }

    /**
     * Gets the npc standing on the specified tile.
     * @param location the tile
     * @return the first such npc, or <code>null</code> if none stands there
     */
    public Npc npcAt(Location location) {
        for (Npc npc : npcs) {
            if (npc.getLocation().equals(location)) {
                return npc;
            }
        }
        return null;
    }

    /**
     * The npcs in the world.
     */
    private final List<Npc> npcs = new ArrayList<>();

    /**
     * The scheduled events, each with the tick it is due on.
     */
    private final Map<Event, Integer> events = new LinkedHashMap<>();

    /**
     * The ticks passed since the server started.
     */
    private int ticks;
}
