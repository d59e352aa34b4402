package org.belriro.jagex.runescape.world;

/**
 * A {@code Location} is a tile in the world: its x, y and height level.
 */
public final class Location {

    /**
     * Creates a location on the specified tile.
     * @param x the x coordinate
     * @param y the y coordinate
     * @param z the height level
     */
    public Location(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Checks if the specified object is a location on the same tile.
     * @param o the object to compare
     * @return <code>true</code> if x, y and height level are all equal
     */
    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof check, so equals(null) is false.
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        return x == other.x && y == other.y && z == other.z;
    }

    /**
     * @return the hash code of the tile
     */
    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal tiles hash alike; tile (1, 0, 0)
        // gives (1 * 31 + 0) * 31 + 0 = 961.
        return (x * 31 + y) * 31 + z;
    }

    /**
     * @return the tile as x, y and height level
     */
    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }

    /**
     * The x coordinate.
     */
    private final int x;

    /**
     * The y coordinate.
     */
    private final int y;

    /**
     * The height level.
     */
    private final int z;
}
