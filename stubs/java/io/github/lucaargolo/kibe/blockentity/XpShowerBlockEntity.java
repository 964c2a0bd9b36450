package io.github.lucaargolo.kibe.blockentity;

/** Stand-in for Kibe's XpShowerBlockEntity: turns liquid XP back into XP points. */
public class XpShowerBlockEntity {

    public static final Companion Companion = new Companion();

    /** The block entity's companion object, where its tick lives. */
    public static final class Companion {

        /** The XP points that {@code fluid} mB of liquid XP give; none below one point's worth. */
        public int tick(long fluid) {
            if (fluid < 810L) {
                return 0;
            }
            return (int) fluid / 810;
        }
    }
}
