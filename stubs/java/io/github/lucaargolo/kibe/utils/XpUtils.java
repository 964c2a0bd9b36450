package io.github.lucaargolo.kibe.utils;

/** Stand-in for Kibe's XpUtils: converts between XP points and liquid XP (mB). */
public final class XpUtils {

    public static long convertXpToMilibuckets(int xp) {
        return xp * 810L;
    }

    public static int convertMilibucketsToXp(long milibuckets) {
        return (int) (milibuckets / 810L);
    }

    /** Takes one XP point's worth of liquid from a tank of {@code amount} mB if it holds that much; returns what is left. */
    public static long donateXpAction(long amount) {
        return amount >= 810L ? amount - 810L : amount;
    }
}
