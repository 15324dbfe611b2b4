/*
 * Runs the plugin end to end on StandInServer: start loads it afresh for each test with three
 * players joined, act feeds text actions to the server, and the checks read player messages,
 * opened inventories and the static PvP state. PvP's queue, grace map and menu are static, so
 * start empties them before loading. told searches and then clears the server's output log, so
 * each told sees only lines since the previous one; last reads the newest line without clearing
 * anything.
 */
package com.norretro.wildpvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import standin.StandInPlayer;

/** Loads the plug-in on the stand-in server, as the console does, and acts as its players. */
class WildPvPTest {
    /**
     * Relative to the working directory; start deletes it so each load must write it again, and so
     * a file written by the reload test cannot carry its values into later tests.
     */
    private static final File CONFIG = new File("plugins/WildPvP/config.yml");
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        CONFIG.delete();
        server = new StandInServer();
        Bukkit.setServer(server);
        // Without these resets a player queued in one test would still be listed, graced or shown
        // in the menu in the next; the loop empties menu slots 0 to 8, where the tests find heads
        // and the join item.
        PvP.pvpers.clear();
        PvP.ingrace.clear();
        for (int i = 0; i < 9; i++) {
            PvP.inv.setItem(i, null);
        }
        // Board is one shared instance, so the chunk holding block 0,0 is set back to a faction
        // whose isWilderness is true; since 5 >> 4 is 0, blocks 0 and 5 share chunk 0,0, and an
        // earlier test's claim there is replaced.
        Board.getInstance().setFactionAt(() -> true, new FLocation(new Location(0, 64, 0)));
        server.load(getClass().getClassLoader());
        // Tests depend on these spots: alice at block 0,0, bob and carl at 5,5, so an accepted
        // duel shows up as bob's x going from 5 to 0.
        act("join alice 0 0", "join bob 5 5", "join carl 5 5");
    }

    private void act(String... lines) {
        for (String line : lines) {
            // The action's text doubles as the failure message, so a failing step names itself.
            assertTrue(server.act(line), line);
        }
    }

    /** Whether the player, or "broadcast", was told a line holding text since the last check. */
    private boolean told(String name, String text) {
        boolean found = server.out.stream().anyMatch(l -> l.startsWith("[" + name + "] ") && l.contains(text));
        // Cleared even on a miss, so a line matched once is never matched again by a later told.
        server.out.clear();
        return found;
    }

    private String last() {
        return server.out.get(server.out.size() - 1);
    }

    private StandInPlayer player(String name) {
        return (StandInPlayer) Bukkit.getServer().getPlayerExact(name);
    }

    private void queue(String name) {
        // Slot 8 holds the join item, so this opens the menu and joins the queue.
        act("cmd " + name + " pvp", "click " + name + " 8 left");
    }

    private int blockX(String name) {
        return player(name).getLocation().getBlockX();
    }

    @Test
    void enableWritesConfigAndCommandsAnswer() {
        assertTrue(CONFIG.exists());
        act("cmd alice pvpcheck");
        assertTrue(told("alice", "You are not in the waiting list for 1v1 pvps!"));
    }

    @Test
    void pvpOpensMenuWithJoinItemUnlessQueuedOrNotAllowed() {
        act("cmd alice pvp");
        Inventory menu = player("alice").open;
        assertSame(PvP.inv, menu);
        assertEquals("§8Wild PvP Queue", menu.getName());
        assertEquals("§a§lJoin the 1v1 queue", menu.getItem(8).getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7Click to wait here for a 1v1 duel.", "§7You must stand in the wilderness."),
                menu.getItem(8).getItemMeta().getLore());

        PvP.pvpers.add("bob");
        act("cmd bob pvp");
        assertTrue(told("bob", "You are already in a pvp queue!"));
        assertNull(player("bob").open);

        act("perm carl wildpvp.pvp false", "cmd carl pvp");
        assertTrue(told("carl", "You are not allowed to perform this command."));
        assertNull(player("carl").open);
    }

    @Test
    void joinItemQueuesOnlyInTheWilderness() {
        queue("alice");
        assertTrue(server.out.contains("[alice] click 8 cancelled"));
        assertTrue(told("broadcast", "alice§7 has created a /pvp match."));
        queue("bob");
        assertEquals(Arrays.asList("alice", "bob"), PvP.pvpers);
        // Heads are placed in queue order, alice at 0 and bob at 1; durability 3 is PLAYER's
        // ordinal in SkullType, and the first lore line shows health 20.0.
        ItemStack head = PvP.inv.getItem(0);
        assertEquals(Material.SKULL_ITEM, head.getType());
        assertEquals(3, head.getDurability());
        assertEquals("alice", head.getItemMeta().getDisplayName());
        assertEquals("§a§lPlayer HP: §r§a§n20.0", head.getItemMeta().getLore().get(0));
        assertEquals("bob", PvP.inv.getItem(1).getItemMeta().getDisplayName());

        // 5 >> 4 is 0, so claiming 5,5 claims chunk 0,0, which holds all three players, and carl's
        // join there is refused.
        act("claim 5 5");
        queue("carl");
        assertTrue(told("carl", "You must be in the wilderness to perform this action!"));
        assertFalse(PvP.pvpers.contains("carl"));
        assertNull(PvP.inv.getItem(2));
    }

    @Test
    void addToPvperTellsJoinMessageAndQueues() {
        new PvP(null).addToPvper(player("alice"));
        assertEquals("[alice] §aYou have joined the 1v1 queue.", last());
        assertEquals(Arrays.asList("alice"), PvP.pvpers);
    }

    @Test
    void leftClickOnHeadAcceptsWithGrace() {
        queue("alice");
        // Left-clicking alice's head in slot 0 accepts her duel, which moves bob to her spot at x
        // 0.
        act("cmd bob pvp", "click bob 0 left");
        assertEquals(0, blockX("bob"));
        assertTrue(told("broadcast", "bob§7 Has accepted §calice§7's duel"));
        assertEquals(Arrays.asList("alice", "bob"), PvP.pvpers);
        assertNull(PvP.inv.getItem(0));
        assertNull(player("bob").open);
        // Grace lasts until the waits total 100: bob is still in the map after 99 and gone after
        // one more.
        act("wait 99");
        assertTrue(PvP.ingrace.containsKey("bob"));
        act("wait 1");
        assertFalse(PvP.ingrace.containsKey("bob"));
        assertTrue(told("bob", "Grace period has faded away!"));
    }

    @Test
    void pvpNameAcceptsAnOnlinePlayer() {
        act("cmd bob pvp alice");
        assertTrue(told("bob", "That player is not in a pvp queue!"));
        assertEquals(5, blockX("bob"));
        queue("alice");
        act("cmd bob pvp alice");
        assertEquals(0, blockX("bob"));
        assertTrue(PvP.pvpers.contains("bob"));
        assertTrue(told("bob", "You are now in a duel against §7alice"));
        act("cmd carl pvp nobody");
        assertTrue(told("carl", "That player is not online!"));
        assertFalse(PvP.pvpers.contains("carl"));
    }

    @Test
    void rightClickOnHeadPreviewsThatPlayer() {
        queue("alice");
        act("cmd bob pvp", "click bob 0 right");
        assertEquals("alice", player("bob").open.getName());
        assertEquals("alice", PvP.inv.getItem(0).getItemMeta().getDisplayName());
        assertFalse(PvP.pvpers.contains("bob"));
    }

    @Test
    void inventoryPreviewShowsItemsAndArmour() {
        // Armour given at player slots 39, 38, 37 and 36 (helmet, chestplate, leggings, boots)
        // appears in the preview at 37, 40, 39 and 38, while slots 0 to 35 keep their numbers.
        act("give alice 0 diamond_sword", "give alice 35 golden_apple", "give alice 39 diamond_helmet",
                "give alice 38 diamond_chestplate", "give alice 37 diamond_leggings", "give alice 36 diamond_boots");
        act("cmd bob inventorypreview alice");
        Inventory preview = player("bob").open;
        assertEquals(45, preview.getSize());
        assertEquals(Material.DIAMOND_SWORD, preview.getItem(0).getType());
        assertEquals(Material.GOLDEN_APPLE, preview.getItem(35).getType());
        assertEquals(Material.DIAMOND_HELMET, preview.getItem(37).getType());
        assertEquals(Material.DIAMOND_BOOTS, preview.getItem(38).getType());
        assertEquals(Material.DIAMOND_LEGGINGS, preview.getItem(39).getType());
        assertEquals(Material.DIAMOND_CHESTPLATE, preview.getItem(40).getType());
        act("click bob 0 left");
        assertEquals("[bob] click 0 cancelled", last());
        assertEquals(Material.DIAMOND_SWORD, preview.getItem(0).getType());

        act("cmd carl inventorypreview");
        assertTrue(told("carl", "Please specify a player!"));
        act("cmd carl inventorypreview nobody");
        assertTrue(told("carl", "That player is not online or does not exist!"));
        assertNull(player("carl").open);
        act("cmd console inventorypreview alice");
        assertFalse(told("console", "internal error"));
    }

    @Test
    void pvpCheckTellsWhetherQueued() {
        queue("alice");
        act("cmd alice pvpcheck");
        assertTrue(told("alice", "You are waiting for a player to 1v1 you."));
        act("cmd bob pvpcheck");
        assertTrue(told("bob", "You are not in the waiting list for 1v1 pvps!"));
    }

    @Test
    void pvpExitRemovesOnlyTheSender() {
        queue("alice");
        queue("bob");
        act("cmd alice pvpexit");
        assertTrue(told("alice", "You have been removed from the queue."));
        // Removal leaves a gap at slot 0; bob's head is not moved down.
        assertNull(PvP.inv.getItem(0));
        assertEquals("bob", PvP.inv.getItem(1).getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("bob"), PvP.pvpers);
    }

    @Test
    void tpeTeleportsToAPlayer() {
        act("cmd alice tpe bob");
        assertEquals(5, blockX("alice"));
        act("cmd console tpe bob");
        assertFalse(told("console", "internal error"));
    }

    @Test
    void wildReloadReadsConfigAgainForOperatorsOnly() throws Exception {
        // queue_name is left out, so the reloaded config falls back to the jar's config.yml
        // default for it, which is why Main.name keeps its text.
        Files.write(CONFIG.toPath(), "null_player: '&cNobody by that name'\njoin_message: '&eQueued'\n".getBytes(StandardCharsets.UTF_8));
        act("cmd bob wildreload");
        assertTrue(told("bob", "You are not allowed to perform this command."));
        act("op alice", "cmd alice wildreload", "cmd alice pvp nobody");
        assertEquals("[alice] §cNobody by that name", last());
        assertEquals("§a§lJoin the 1v1 queue", Main.name);
        new PvP(null).addToPvper(player("alice"));
        assertEquals("[alice] §eQueued", last());
    }

    @Test
    void attackRules() {
        queue("alice");
        // The first name is the attacker: bob, not queued, may not hit queued alice.
        act("hit bob alice");
        assertEquals("hit bob alice cancelled", last());
        assertTrue(told("bob", "This player is waiting for a 1v1 duel. Do /pvp §9alice"));
        act("shoot carl alice");
        assertEquals("shoot carl alice cancelled", last());

        act("cmd bob pvp", "click bob 0 left", "hit alice bob");
        assertEquals("hit alice bob cancelled", last());
        assertTrue(told("alice", "Player in grace!"));

        act("wait 100", "hit bob alice");
        assertEquals("hit bob alice allowed, damage 1.0", last());

        // The claim covers chunk 0,0, where both stand, so even a duel hit is cancelled and both
        // players are told why.
        act("claim 0 0", "hit bob alice");
        assertEquals("hit bob alice cancelled", last());
        assertTrue(server.out.contains("[bob] §cYou cannot attack this player in any territory that is not wilderness"));
        assertTrue(told("alice", "Entering this territory in the middle of a fight is not allowed."));

        act("hit alice carl");
        assertEquals("hit alice carl cancelled", last());
        assertTrue(told("alice", "exit this mode to fight this player!§9 /pvpexit"));
    }

    @Test
    void deathEndsADuelOnlyBetweenQueuedPlayers() {
        queue("alice");
        // Clearing here lets the isEmpty check below cover only the two kills.
        server.out.clear();
        // A death with no killer and alice killing the unqueued carl leave the queue and the log
        // untouched.
        act("kill - alice", "kill alice carl");
        assertEquals(Arrays.asList("alice"), PvP.pvpers);
        assertTrue(server.out.isEmpty());

        // Once bob has joined alice's duel, his kill ends it: both leave the list and a broadcast
        // names the result.
        act("cmd bob pvp alice", "kill bob alice");
        assertTrue(PvP.pvpers.isEmpty());
        assertTrue(server.out.contains("[alice] §cYou have been defeated by bob"));
        assertTrue(told("broadcast", "bob§7 has defeated §calice§7 in a 1v1 duel."));
    }
}
