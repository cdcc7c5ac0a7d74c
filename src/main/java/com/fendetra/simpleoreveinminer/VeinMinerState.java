package com.fendetra.simpleoreveinminer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server-side toggle of each player, kept by UUID. A player with no entry is off.
 */
public class VeinMinerState {
    private static final Map<UUID, Boolean> ENABLED = new ConcurrentHashMap<>();

    public static void setEnabled(UUID player, boolean enabled) {
        ENABLED.put(player, enabled);
    }

    public static boolean isEnabled(UUID player) {
        return ENABLED.getOrDefault(player, false);
    }

    public static void remove(UUID player) {
        ENABLED.remove(player);
    }
}
