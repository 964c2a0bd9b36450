package reliquary.util;

/** Stand-in for Reliquary's XpHelper: converts between liquid XP (mB) and XP. */
public final class XpHelper {

    public static int liquidToExperience(int liquid) {
        return liquid / 20;
    }

    public static int experienceToLiquid(int xp) {
        return xp * 20;
    }
}
