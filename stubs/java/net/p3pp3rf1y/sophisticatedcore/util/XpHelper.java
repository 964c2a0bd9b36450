package net.p3pp3rf1y.sophisticatedcore.util;

/** Stand-in for Sophisticated Core's XpHelper: converts between liquid XP (mB) and XP. */
public final class XpHelper {

    public static float liquidToExperience(int liquid) {
        return liquid / 20.0f;
    }

    public static int experienceToLiquid(float xp) {
        return (int) (xp * 20.0f);
    }
}
