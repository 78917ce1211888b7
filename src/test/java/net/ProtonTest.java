/*
 * Runs the plugin against mocks. Bukkit's static methods are deep-stubbed, onEnable runs before
 * each test, registered listeners are collected, and commands go through the executors the plugin
 * attached. Events reach listeners by calling their @EventHandler methods reflectively.
 */
package net;

import static org.mockito.Mockito.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.*;
import org.mockito.MockedStatic;

class ProtonTest {
    /**
     * JUnit builds a new instance for each test, so close must release this static mock, or the
     * next mockStatic of Bukkit on the thread fails.
     */
    MockedStatic<Bukkit> bukkit = mockStatic(Bukkit.class, RETURNS_DEEP_STUBS);
    List<Object> listeners = new ArrayList<>();
    Proton proton = new Proton();
    Player alice = player("alice"), bob = player("bob");

    Player player(String name) {
        // Deep stubs return the same mock for a repeated getter with equal arguments, so objects
        // fetched before a command are the ones it acts on.
        var player = mock(Player.class, RETURNS_DEEP_STUBS);
        when(player.getName()).thenReturn(name);
        bukkit.when(() -> Bukkit.getPlayer(name)).thenReturn(player);
        return player;
    }

    @BeforeEach
    void enable() {
        // The lambda implements registerEvents and adds each registered listener to listeners.
        bukkit.when(Bukkit::getPluginManager).thenReturn((PluginManager) (listener, plugin) -> listeners.add(listener));
        bukkit.when(Bukkit::getOnlinePlayers).thenReturn(List.of(alice, bob));
        proton.onEnable();
    }

    @AfterEach
    void close() {
        bukkit.close();
    }

    void run(Player sender, String name, String... args) {
        proton.getCommand(name).getExecutor().onCommand(sender, proton.getCommand(name), name, args);
    }

    void fire(Object event) throws Exception {
        for (var listener : listeners)
            for (var method : listener.getClass().getDeclaredMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    /**
     * Stubs a column of three blocks of one type: the event block and the two above it, reached
     * via getRelative(0, 1, 0). Other neighbours have unstubbed types that do not match.
     */
    BlockBreakEvent breaking(Material type, Player player) {
        var event = mock(BlockBreakEvent.class, RETURNS_DEEP_STUBS);
        when(event.getPlayer()).thenReturn(player);
        var block = event.getBlock();
        for (int height = 0; height < 3; height++) {
            when(block.getType()).thenReturn(type);
            block = block.getRelative(0, 1, 0);
        }
        return event;
    }

    @Test
    void chatShowsRankPrefixAndSilencesMuted() throws Exception {
        var chat = mock(AsyncPlayerChatEvent.class);
        when(chat.getPlayer()).thenReturn(alice);
        // The format check later expects rank mod to show as a green [MOD] prefix.
        run(alice, "rank", "join", "mod");
        run(bob, "mute", "alice");
        fire(chat);
        // The first chat happens while alice is muted and must be cancelled; the second, after
        // unmute, must get the prefixed format.
        verify(chat).setCancelled(true);
        run(bob, "unmute", "alice");
        fire(chat);
        verify(chat).setFormat(ChatColor.GREEN + "[MOD] %1$s: %2$s");
        run(bob, "modchat", "psst");
        verify(alice).sendMessage(contains("psst"));
        verify(bob, never()).sendMessage(contains("psst"));
    }

    @Test
    void blocksBreakTogetherAndDiamondsAlert() throws Exception {
        var ore = breaking(Material.DIAMOND_ORE, bob);
        var log = breaking(Material.OAK_LOG, alice);
        // Repeating breaking's getRelative calls reaches the same cached mock, the top log.
        var top = log.getBlock().getRelative(0, 1, 0).getRelative(0, 1, 0);
        run(alice, "xray");
        fire(log);
        verify(top, never()).breakNaturally();
        run(alice, "treecapitator");
        fire(log);
        // Ore spreads without any toggle, and only alice turned alerts on, so she is alerted and
        // bob is not.
        fire(ore);
        verify(top).breakNaturally();
        verify(ore.getBlock().getRelative(0, 1, 0)).breakNaturally();
        verify(alice).sendMessage(contains("bob found diamond ore"));
        verify(bob, never()).sendMessage(contains("found"));
    }

    @Test
    void commandsActOnPlayersAndWorld() {
        var location = alice.getLocation();
        var chest = alice.getEnderChest();
        var enchantment = mock(Enchantment.class);
        var zombie = mock(Entity.class);
        var world = mock(World.class);
        bukkit.when(Bukkit::getWorlds).thenReturn(List.of(world));
        when(world.getEntities()).thenReturn(List.of(zombie, alice));
        // The mocked location reports block x and z as 0, so top must set y to 63 + 1 = 64.
        when(alice.getWorld().getHighestBlockYAt(0, 0)).thenReturn(63);
        // getByName is static, so it is mocked only inside this try, which closes it after the
        // command.
        try (var enchantments = mockStatic(Enchantment.class)) {
            enchantments.when(() -> Enchantment.getByName("SHARPNESS")).thenReturn(enchantment);
            run(alice, "enchant", "sharpness", "5");
        }
        verify(alice.getInventory().getItemInMainHand()).addUnsafeEnchantment(enchantment, 5);
        run(alice, "top");
        verify(location).setY(64);
        verify(alice).teleport(location);
        run(alice, "vanish");
        // bob's mocked hasPermission gives false, so the first vanish hides alice from him and the
        // second shows her again.
        verify(bob).hidePlayer(proton, alice);
        run(alice, "vanish");
        verify(bob).showPlayer(proton, alice);
        run(alice, "echest");
        run(alice, "penderchest", "bob");
        verify(alice).openInventory(chest);
        verify(alice).openInventory(bob.getEnderChest());
        // alice is in the entity list too, and killall must skip her because she is a Player.
        run(alice, "killall");
        verify(zombie).remove();
        verify(alice, never()).remove();
    }
}
