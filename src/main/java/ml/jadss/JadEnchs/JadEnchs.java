/*
 * Main Bukkit plugin class, which also holds the shared global state as public static fields: the
 * plugin instance, one UUID list per custom enchantment, the enchantment objects and one
 * enchanted-book stack per enchantment. Commands and appliers read these fields directly. On
 * enable it starts bStats metrics, stores the instance, builds the enchantment objects, registers
 * the command executor, the event listeners and the enchantments, and finally runs
 * Config.configSetup. Appliers remove a player's UUID from the matching list when they finish and
 * hand the matching book back on failure. The menu command puts the same book stacks in its slots.
 */
package ml.jadss.JadEnchs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ml.jadss.JadEnchs.commands.JadEnchCommand;
import ml.jadss.JadEnchs.enchantments.DamageEnch;
import ml.jadss.JadEnchs.enchantments.HealEnch;
import ml.jadss.JadEnchs.enchantments.HealthBoostEnch;
import ml.jadss.JadEnchs.enchantments.LumberJackEnch;
import ml.jadss.JadEnchs.enchantments.RocketEnch;
import ml.jadss.JadEnchs.enchantments.SpeedEnch;
import ml.jadss.JadEnchs.enchantments.StrikeEnch;
import ml.jadss.JadEnchs.enchantments.UnstableArrowsEnch;
import ml.jadss.JadEnchs.enchantmentsListeners.DamageEnchListeners;
import ml.jadss.JadEnchs.enchantmentsListeners.HealEnchListeners;
import ml.jadss.JadEnchs.enchantmentsListeners.HealthBoostListener;
import ml.jadss.JadEnchs.enchantmentsListeners.LumberJackEnchListeners;
import ml.jadss.JadEnchs.enchantmentsListeners.RocketEnchListener;
import ml.jadss.JadEnchs.enchantmentsListeners.SpeedEnchListener;
import ml.jadss.JadEnchs.enchantmentsListeners.StrikeEnchListener;
import ml.jadss.JadEnchs.enchantmentsListeners.UnstableArrowsEnchListener;
import ml.jadss.JadEnchs.listeners.GuiListener;
import ml.jadss.JadEnchs.listeners.OnBookClick;
import ml.jadss.JadEnchs.listeners.OnChatEvent;
import ml.jadss.JadEnchs.listeners.OnPlayerShift;
import ml.jadss.JadEnchs.util.Config;
import ml.jadss.JadEnchs.util.RegisterEnchantments;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class JadEnchs extends JavaPlugin {
    //Variables
    public static JadEnchs instance;
    /**
     * One list per enchantment, each holding player UUIDs; every applier shown removes the
     * player's UUID from its own list when an apply attempt ends, whether it succeeded or was
     * cancelled. ArrayList.remove takes out only the first equal entry, so a UUID stored twice
     * would stay after one removal.
     */
    public static List<UUID> healEnchOnList = new ArrayList<>();
    public static List<UUID> damageEnchOnList = new ArrayList<>();
    public static List<UUID> speedEnchOnList = new ArrayList<>();
    public static List<UUID> healthBoostEnchOnList = new ArrayList<>();
    public static List<UUID> rocketEnchOnList = new ArrayList<>();
    public static List<UUID> strikeEnchOnList = new ArrayList<>();
    public static List<UUID> lumberJackEnchOnList = new ArrayList<>();
    public static List<UUID> unstableArrowsEnchOnList = new ArrayList<>();

    //Enchantment
    public static HealEnch healEnch;
    /**
     * Like healEnch, these stay null until registerStuff assigns them in onEnable, so code reading
     * them must run after the plugin is enabled.
     */
    public static DamageEnch damageEnch;
    public static SpeedEnch speedEnch;
    public static HealthBoostEnch healthBoostEnch;
    public static RocketEnch rocketEnch;
    public static StrikeEnch strikeEnch;
    public static LumberJackEnch lumberJackEnch;
    public static UnstableArrowsEnch unstableArrowsEnch;

    //ItemStacks
    public static ItemStack healEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    /**
     * Each book is a single ENCHANTED_BOOK with damage value 0 and no meta set in this class;
     * these same stack objects fill the menu slots and are passed to addItem when an applier
     * returns a book.
     */
    public static ItemStack damageEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    public static ItemStack speedEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    public static ItemStack healthBoostEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    public static ItemStack rocketEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    public static ItemStack strikeEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    public static ItemStack lumberJackEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);
    public static ItemStack unstableArrowsEnchEnchantedBook = new ItemStack(Material.ENCHANTED_BOOK, 1, (short) 0);

    //Getters
    public static JadEnchs getInstance() {
        // Returns whatever onEnable stored, which is null before the plugin is enabled.
        return instance;
    }

    //starting plugin
    @Override
    public void onEnable() {
        // Metrics start before the instance is stored, so setupMetrics must not depend on
        // getInstance.
        setupMetrics();
        // Stored before registerStuff and configSetup so that anything they trigger can reach the
        // plugin and its config through getInstance.
        instance = this;
        registerStuff();
        // Config setup runs only after every command, listener and enchantment has been
        // registered.
        Config.configSetup();
    }

    private void registerStuff() {
        // The enchantment objects must exist before registerEnchantments and before any listener
        // or command reads the static fields.
        healEnch = new HealEnch();
        damageEnch = new DamageEnch();
        speedEnch = new SpeedEnch();
        healthBoostEnch = new HealthBoostEnch();
        rocketEnch = new RocketEnch();
        strikeEnch = new StrikeEnch();
        lumberJackEnch = new LumberJackEnch();
        unstableArrowsEnch = new UnstableArrowsEnch();
        registerCommands();
        registerListeners();
        registerEnchantments();
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&lJadEnchs &7>> &aAll &3&lEnchantments &eHave Been &aRegistered&e!"));
    }

    //stopping plugin
    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&lJadEnchs &7>> &eThe &3&lPlugin &ehas been &c&lDisabled&e!"));
    }

    private void setupMetrics() {
        new Metrics(this, 8410);
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&lJadEnchs &7>> &aMetrics &b&lStarted&e!"));
    }

    private void registerCommands() {
        // getCommand returns null when the name is not declared in the plugin's descriptor, so
        // this line depends on a JadEnchs command entry there.
        getCommand("JadEnchs").setExecutor(new JadEnchCommand());
    }

    private void registerEnchantments() {
        // Each call passes one enchantment object, already created in registerStuff, to
        // RegisterEnchantments.
        RegisterEnchantments.registerEnchantment(healEnch);
        RegisterEnchantments.registerEnchantment(damageEnch);
        RegisterEnchantments.registerEnchantment(speedEnch);
        RegisterEnchantments.registerEnchantment(healthBoostEnch);
        RegisterEnchantments.registerEnchantment(rocketEnch);
        RegisterEnchantments.registerEnchantment(strikeEnch);
        RegisterEnchantments.registerEnchantment(lumberJackEnch);
        RegisterEnchantments.registerEnchantment(unstableArrowsEnch);
    }

    private void registerListeners() {
        // Each listener is registered with this plugin as owner, so Bukkit drops them when the
        // plugin is disabled.
        getServer().getPluginManager().registerEvents(new HealEnchListeners(), this);
        getServer().getPluginManager().registerEvents(new DamageEnchListeners(), this);
        getServer().getPluginManager().registerEvents(new SpeedEnchListener(), this);
        getServer().getPluginManager().registerEvents(new HealthBoostListener(), this);
        getServer().getPluginManager().registerEvents(new RocketEnchListener(), this);
        getServer().getPluginManager().registerEvents(new StrikeEnchListener(), this);
        getServer().getPluginManager().registerEvents(new LumberJackEnchListeners(), this);
        getServer().getPluginManager().registerEvents(new UnstableArrowsEnchListener(), this);
        getServer().getPluginManager().registerEvents(new OnBookClick(), this);
        getServer().getPluginManager().registerEvents(new OnChatEvent(), this);
        getServer().getPluginManager().registerEvents(new OnPlayerShift(), this);
        getServer().getPluginManager().registerEvents(new GuiListener(), this);
    }
}
