package ml.jadss.JadEnchs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Collections;
import java.util.List;

import ml.jadss.JadEnchs.enchantmentsListeners.HealEnchListeners;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.scaffold.MethodGraph;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class EffectsTest extends PluginTest {

    private static Player sneakingWith(ItemStack item) {
        Player pl = player(item);
        when(pl.isSneaking()).thenReturn(true);
        return pl;
    }

    private static InventoryClickEvent clickOutside(Player pl) {
        return new InventoryClickEvent(view(pl), SlotType.OUTSIDE, -999, ClickType.LEFT, InventoryAction.NOTHING);
    }

    private static Arrow arrowFrom(Player shooter) {
        Arrow arrow = mock(Arrow.class);
        when(arrow.getShooter()).thenReturn(shooter);
        return arrow;
    }

    private static <T extends LivingEntity> T at(Class<T> type, World world) {
        T entity = mock(type);
        when(entity.getLocation()).thenReturn(new Location(world, 1, 64, 1));
        return entity;
    }

    private static List<PotionEffect> effectsGiven(Player pl, int count) {
        ArgumentCaptor<PotionEffect> effects = ArgumentCaptor.forClass(PotionEffect.class);
        verify(pl, times(count)).addPotionEffect(effects.capture());
        return effects.getAllValues();
    }

    /** Player declares getHealth() and getMaxHealth() returning both double and int, which Mockito cannot tell apart: the double ones answer here (at most 20), the rest goes to the mock. */
    private static Player withHealth(Player mock, double[] health) throws Exception {
        return (Player) new ByteBuddy().with(MethodGraph.Compiler.Default.forJVMHierarchy()).subclass(Object.class).implement(Player.class)
                .method(ElementMatchers.any()).intercept(InvocationHandlerAdapter.of((proxy, method, args) -> method.getName().equals("getHealth") ? health[0] : method.getName().equals("getMaxHealth") ? 20.0 : method.invoke(mock, args)))
                .make().load(Player.class.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance();
    }

    @Test
    public void healSetsHealthToTwentyUnlessFullOrOnCooldown() throws Exception {
        ItemStack sword = enchant(Material.IRON_SWORD, JadEnchs.healEnchOnList, 1);
        Player pl = sneakingWith(sword);
        double[] health = { 10 };
        Player healthy = withHealth(pl, health);
        PlayerInteractEvent use = new PlayerInteractEvent(healthy, Action.RIGHT_CLICK_AIR, sword, null, null);
        call(use);
        verify(pl).setHealth(20);
        verify(pl).sendMessage(msg("HealEnch.EnchUsed"));
        call(use);
        verify(pl).setHealth(20);
        verify(pl).sendMessage(msg("HealEnch.AtCooldown"));

        HealEnchListeners.cooldown.clear();
        health[0] = 20;
        call(use);
        verify(pl).setHealth(20);
        verify(pl).sendMessage(msg("HealEnch.AtFullHealth"));
    }

    @Test
    public void damageAddsTwoAtLevelFive() {
        Player pl = player(enchant(Material.IRON_SWORD, JadEnchs.damageEnchOnList, 5));
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(pl, mock(LivingEntity.class), DamageCause.ENTITY_ATTACK, 5);
        call(hit);
        assertEquals(7, hit.getDamage(), 0);

        hit = new EntityDamageByEntityEvent(player(new ItemStack(Material.IRON_SWORD)), mock(LivingEntity.class), DamageCause.ENTITY_ATTACK, 5);
        call(hit);
        assertEquals(5, hit.getDamage(), 0);
    }

    @Test
    public void speedBootsGiveSpeedAtTheirLevelUntilTakenOff() {
        ItemStack boots = enchant(Material.DIAMOND_BOOTS, JadEnchs.speedEnchOnList, 2);
        Player pl = player(null);
        when(pl.getEquipment().getBoots()).thenReturn(boots);
        call(clickOutside(pl));
        PotionEffect speed = effectsGiven(pl, 1).get(0);
        assertEquals(PotionEffectType.SPEED, speed.getType());
        assertEquals(2, speed.getAmplifier());
        verify(pl).sendMessage(msg("SpeedEnch.Effected"));

        when(pl.getEquipment().getBoots()).thenReturn(null);
        when(pl.hasPotionEffect(PotionEffectType.SPEED)).thenReturn(true);
        when(pl.getActivePotionEffects()).thenReturn(Collections.singletonList(speed));
        call(new InventoryCloseEvent(view(pl)));
        verify(pl).removePotionEffect(PotionEffectType.SPEED);
        verify(pl).sendMessage(msg("SpeedEnch.LostIt"));
    }

    @Test
    public void healthBoostChestplateGivesHealthBoostAtItsLevelUntilTakenOff() {
        ItemStack chestplate = enchant(Material.IRON_CHESTPLATE, JadEnchs.healthBoostEnchOnList, 3);
        Player pl = player(null);
        when(pl.getEquipment().getChestplate()).thenReturn(chestplate);
        call(new InventoryCloseEvent(view(pl)));
        PotionEffect boost = effectsGiven(pl, 1).get(0);
        assertEquals(PotionEffectType.HEALTH_BOOST, boost.getType());
        assertEquals(3, boost.getAmplifier());
        verify(pl).sendMessage(msg("HealthBoostEnch.Effected"));

        when(pl.getEquipment().getChestplate()).thenReturn(new ItemStack(Material.IRON_CHESTPLATE));
        when(pl.hasPotionEffect(PotionEffectType.HEALTH_BOOST)).thenReturn(true);
        when(pl.getActivePotionEffects()).thenReturn(Collections.singletonList(boost));
        call(clickOutside(pl));
        verify(pl).removePotionEffect(PotionEffectType.HEALTH_BOOST);
        verify(pl).sendMessage(msg("HealthBoostEnch.LostIt"));
    }

    @Test
    public void rocketLaunchesByConfigAndLevelThenCoolsDownAndSparesTheNextFall() {
        ItemStack sword = enchant(Material.IRON_SWORD, JadEnchs.rocketEnchOnList, 2);
        Player pl = sneakingWith(sword);
        when(pl.getLocation()).thenReturn(new Location(null, 0, 64, 0, 0, 0));
        PlayerInteractEvent use = new PlayerInteractEvent(pl, Action.RIGHT_CLICK_AIR, sword, null, null);
        call(use);
        // facing +z: Multiplier 2 x level 2 forward, VerticalMultiplier 1 x level 2 up
        verify(pl).setVelocity(new Vector(0, 2, 4));
        verify(pl).sendMessage(msg("RocketEnch.EnchUsed"));
        call(use);
        verify(pl).setVelocity(any());
        verify(pl).sendMessage(msg("RocketEnch.AtCooldown"));

        EntityDamageEvent fall = new EntityDamageEvent(pl, DamageCause.FALL, 6);
        call(fall);
        assertTrue(fall.isCancelled());
        fall = new EntityDamageEvent(pl, DamageCause.FALL, 6);
        call(fall);
        assertFalse(fall.isCancelled());

        EntityDamageEvent blocked = new EntityDamageEvent(pl, DamageCause.MAGIC, 6);
        blocked.setCancelled(true);
        call(blocked);
        assertTrue(blocked.isCancelled());
    }

    @Test
    public void strikeAtLevelFiveStrikesLightningAndBlindsAndConfusesAPlayerUnlessDisabled() {
        Player shooter = player(enchant(Material.BOW, JadEnchs.strikeEnchOnList, 5));
        World world = mock(World.class);
        World.Spigot spigot = mock(World.Spigot.class);
        when(world.spigot()).thenReturn(spigot);
        Player target = at(Player.class, world);
        call(new EntityDamageByEntityEvent(arrowFrom(shooter), target, DamageCause.PROJECTILE, 4));
        verify(spigot).strikeLightning(target.getLocation(), false);
        verify(shooter).sendMessage(msg("StrikeEnch.StrikedSomeoneWithLightning"));
        verify(target).sendMessage(msg("StrikeEnch.StrikedByLightning"));
        List<PotionEffect> effects = effectsGiven(target, 2);
        assertEquals(PotionEffectType.BLINDNESS, effects.get(0).getType());
        assertEquals(plugin.getConfig().getInt("StrikeEnch.BlindnessDuration") * 20, effects.get(0).getDuration());
        assertEquals(PotionEffectType.CONFUSION, effects.get(1).getType());
        assertEquals(plugin.getConfig().getInt("StrikeEnch.NauseaDuration") * 20, effects.get(1).getDuration());

        Player other = at(Player.class, world);
        plugin.getConfig().set("StrikeEnch.DisableBlindness", true);
        try {
            call(new EntityDamageByEntityEvent(arrowFrom(shooter), other, DamageCause.PROJECTILE, 4));
        } finally {
            plugin.getConfig().set("StrikeEnch.DisableBlindness", false);
        }
        assertEquals(PotionEffectType.CONFUSION, effectsGiven(other, 1).get(0).getType());

        // level I strikes on a roll of 0 or 1 out of 6: a victim is told and blinded only when lightning falls
        Player weak = player(enchant(Material.BOW, JadEnchs.strikeEnchOnList, 1));
        Player victim = at(Player.class, world);
        clearInvocations(spigot);
        for (int i = 0; i < 30; i++) {
            call(new EntityDamageByEntityEvent(arrowFrom(weak), victim, DamageCause.PROJECTILE, 4));
        }
        int strikes = mockingDetails(spigot).getInvocations().size();
        assertTrue(strikes < 30);
        verify(victim, times(strikes)).sendMessage(msg("StrikeEnch.StrikedByLightning"));
        effectsGiven(victim, 2 * strikes);
    }

    @Test
    public void unstableArrowsExplodeWithLevelTimesPowerAndSoftenHeavyHits() {
        Player shooter = player(enchant(Material.BOW, JadEnchs.unstableArrowsEnchOnList, 3));
        World world = mock(World.class);
        LivingEntity target = at(LivingEntity.class, world);
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(arrowFrom(shooter), target, DamageCause.PROJECTILE, 10);
        call(hit);
        verify(world).createExplosion(1, 64, 1, 3f, false, false);
        assertEquals(6, hit.getDamage(), 0);
        verify(shooter).sendMessage(msg("InstableArrowsEnch.ArrowExploded").replace("%power%", "3.0"));

        hit = new EntityDamageByEntityEvent(arrowFrom(shooter), target, DamageCause.PROJECTILE, 8);
        call(hit);
        assertEquals(8, hit.getDamage(), 0);
    }

    @Test
    public void lumberJackBreaksTheLogsAboveUpToLevelTimesBlocksEachLevel() {
        Player pl = player(enchant(Material.DIAMOND_AXE, JadEnchs.lumberJackEnchOnList, 2));
        World world = mock(World.class);
        Block[] column = new Block[10];
        for (int y = 0; y < column.length; y++) {
            final int height = y;
            column[y] = mock(Block.class);
            when(column[y].getType()).thenReturn(Material.LOG);
            when(column[y].getLocation()).thenAnswer(a -> new Location(world, 0, height, 0));
        }
        when(world.getBlockAt(any(Location.class))).thenAnswer(a -> column[a.<Location>getArgument(0).getBlockY()]);
        call(new BlockBreakEvent(column[0], pl));
        for (int y = 1; y < column.length; y++) {
            verify(column[y], times(y <= 6 ? 1 : 0)).breakNaturally();
        }

        Block stone = mock(Block.class);
        when(stone.getType()).thenReturn(Material.STONE);
        call(new BlockBreakEvent(stone, pl));
        verify(stone, never()).getLocation();
    }
}
