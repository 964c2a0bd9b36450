package net.mcreator.morepylons.procedures;

/** Stand-in for MorePylons' XPDrainProcedure: the XP pylon drains XP from a player into its store. */
public class XPDrainProcedure {

    /** The pylon's store after one drain. */
    public static int execute(int stored) {
        return stored + 55;
    }
}
