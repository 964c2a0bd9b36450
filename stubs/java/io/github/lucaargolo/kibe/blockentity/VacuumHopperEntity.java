package io.github.lucaargolo.kibe.blockentity;

/** Stand-in for Kibe's VacuumHopperEntity: picks up XP orbs as liquid XP. */
public class VacuumHopperEntity {

    public static final Companion Companion = new Companion();

    /** The block entity's companion object, where its tick lives. */
    public static final class Companion {

        /** The mB of liquid XP that picked-up orbs worth {@code orbPoints} give. */
        public int tick(int orbPoints) {
            return orbPoints * 10;
        }
    }
}
