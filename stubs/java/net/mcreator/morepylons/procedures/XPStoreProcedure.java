package net.mcreator.morepylons.procedures;

/** Stand-in for MorePylons' XPStoreProcedure: the XP pylon takes XP from a player to store it. */
public class XPStoreProcedure {

    /** The player's XP after one store. */
    public static int execute(int playerXp) {
        return playerXp + -55;
    }
}
