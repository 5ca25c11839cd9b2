package ml.jadss.JadEnchs;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.DispenserRegistry;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Warning;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.BeforeClass;

/** Enables the real plug-in once, the way the server does, on a mocked Server with the real plugin manager and command map. */
public abstract class PluginTest {
    protected static final Server server = mock(Server.class);
    protected static final ConsoleCommandSender console = mock(ConsoleCommandSender.class);
    protected static final SimpleCommandMap commandMap = new SimpleCommandMap(server);
    protected static JadEnchs plugin;
    protected static File dataFolder;

    @BeforeClass
    public static void enablePlugin() throws Exception {
        if (plugin != null) return;
        DispenserRegistry.c();
        when(server.getItemFactory()).thenReturn(CraftItemFactory.instance());
        when(server.getLogger()).thenReturn(Logger.getLogger("Server"));
        when(server.getConsoleSender()).thenReturn(console);
        when(server.getWarningState()).thenReturn(Warning.WarningState.DEFAULT);
        when(server.createInventory(any(), anyInt(), anyString())).thenAnswer(a -> new CraftInventoryCustom(a.getArgument(0), (int) a.getArgument(1), (String) a.getArgument(2)));
        when(server.getPluginCommand(anyString())).thenAnswer(a -> commandMap.getCommand(a.getArgument(0)));
        when(server.getPluginManager()).thenReturn(new SimplePluginManager(server, commandMap));
        Bukkit.setServer(server);

        File plugins = Files.createTempDirectory("plugins").toFile();
        new File(plugins, "bStats").mkdir();
        Files.write(new File(plugins, "bStats/config.yml").toPath(), "enabled: false\n".getBytes());
        dataFolder = new File(plugins, "JadEnchs");
        PluginDescriptionFile description = new PluginDescriptionFile(PluginTest.class.getResourceAsStream("/plugin.yml"));
        plugin = mock(JadEnchs.class, CALLS_REAL_METHODS);
        Method init = JavaPlugin.class.getDeclaredMethod("init", PluginLoader.class, Server.class, PluginDescriptionFile.class, File.class, File.class, ClassLoader.class);
        init.setAccessible(true);
        init.invoke(plugin, new JavaPluginLoader(server), server, description, dataFolder, new File(plugins, "JadEnchs.jar"), PluginTest.class.getClassLoader());
        commandMap.registerAll(description.getName(), PluginCommandYamlParser.parse(plugin));
        Method setEnabled = JavaPlugin.class.getDeclaredMethod("setEnabled", boolean.class);
        setEnabled.setAccessible(true);
        setEnabled.invoke(plugin, true);
    }

    protected static void call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    protected static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    protected static String msg(String path) {
        return color(plugin.getConfig().getString(path));
    }

    /** A player holding the given item, with an empty inventory and no armour. */
    protected static Player player(ItemStack hand) {
        Player pl = mock(Player.class);
        PlayerInventory inventory = mock(PlayerInventory.class);
        ItemStack[] held = { hand };
        UUID id = UUID.randomUUID();
        when(pl.getUniqueId()).thenReturn(id);
        when(pl.getInventory()).thenReturn(inventory);
        when(pl.getEquipment()).thenReturn(mock(EntityEquipment.class));
        when(pl.getItemInHand()).thenAnswer(a -> held[0]);
        when(inventory.getItemInHand()).thenAnswer(a -> held[0]);
        doAnswer(a -> held[0] = a.getArgument(0)).when(pl).setItemInHand(any());
        when(inventory.getContents()).thenReturn(new ItemStack[36]);
        return pl;
    }

    /** An item enchanted the way a player does it: on the enchantment's list, toggling sneak while holding it, as often as asked. */
    protected static ItemStack enchant(Material type, List<UUID> onList, int times) {
        ItemStack item = new ItemStack(type);
        Player pl = player(item);
        when(pl.isSneaking()).thenReturn(true);
        for (int i = 0; i < times; i++) {
            onList.add(pl.getUniqueId());
            call(new PlayerToggleSneakEvent(pl, false));
        }
        return item;
    }

    protected static InventoryView view(Player pl) {
        InventoryView view = mock(InventoryView.class);
        when(view.getPlayer()).thenReturn(pl);
        return view;
    }
}
