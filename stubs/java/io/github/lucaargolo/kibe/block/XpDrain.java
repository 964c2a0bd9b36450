package io.github.lucaargolo.kibe.block;

/** Stand-in for Kibe's XpDrain: turns the XP of a player standing on it into liquid XP. */
public class XpDrain {

    /** Drains whole XP points of a player with {@code xp} points into {@code space} mB of tank; returns the mB drained. */
    public long entityInside(int xp, long space) {
        int points = Math.min(xp, (int) space / 810);
        return points * 810L;
    }
}
