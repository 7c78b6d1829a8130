/*
 * Checks the difficulty rules and how mobs are scaled by them. Each new vanilla advancement adds
 * 20 once per world, the sum is capped at 200, each completed challenge takes 25 off, and the
 * result never drops below zero. Tier edges for health and speed and the gear rules are probed
 * with applyDifficulty and applySpawnRules. The saved data is checked across a restart and against
 * bad counter keys.
 */
package com.evdevia.ascension.world;

import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evdevia.ascension.HostTest;
import com.evdevia.ascension.client.ClientDifficulty;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class AscensionManagerTest extends HostTest {
    @Test
    void vanillaAdvancementRaisesDifficultyOncePerWorldAndRescalesMobs() {
        Mob zombie = spawn(ZOMBIE);
        zombie.setHealth(10F);
        // The loop variable shadows the field only in the body, so the list holds the fixture's
        // player and a new one, both earning story/root.
        for (ServerPlayer player : List.of(player, join())) {
            player.getAdvancements().award(advancement("minecraft", "story/root"), "done");
        }
        // A mod advancement earned directly must leave the difficulty at 20, counting neither as
        // vanilla nor as a challenge.
        player.getAdvancements().award(advancement("evdevia_ascension", "kingslayer"), "complete");
        assertEquals(20F, ClientDifficulty.get());
        // At difficulty 20 the wounded zombie's 10 health is expected to become 11, a factor of
        // 1.1.
        assertEquals(11F, zombie.getHealth(), 1e-4);
    }

    @Test
    void advancementAlreadyHeldIsRecordedOnTheTwentiethServerTick() {
        // grantProgress fires no earn event, so only the periodic check can record it.
        player.getAdvancements().getOrStartProgress(advancement("minecraft", "story/root")).grantProgress("done");
        for (int i = 0; i < 19; i++) server.tickServer();
        assertEquals(0F, difficulty());
        server.tickServer();
        assertEquals(20F, ClientDifficulty.get());
    }

    @Test
    void mobSpawnsWithEveryRuleOfItsDifficulty() {
        earnVanilla(9);
        Mob zombie = spawn(ZOMBIE), skeleton = SKELETON.create(level);
        skeleton.setItemSlot(MAINHAND, new ItemStack(Items.BOW));
        level.addFreshEntity(skeleton);
        assertSame(Items.BOW, skeleton.getMainHandItem().getItem());
        // Nine advancements give 180, where health is 20 × 3 = 60 and speed 0.23 × 2 = 0.46;
        // duration -1 is endless regeneration.
        assertEquals(60F, zombie.getHealth(), 1e-4);
        assertEquals(0.46, zombie.getAttributes().getValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(-1, zombie.getEffect(MobEffects.REGENERATION).duration());
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        for (EquipmentSlot slot : List.of(HEAD, CHEST, LEGS, FEET)) {
            assertEquals(3, zombie.getItemBySlot(slot).getEnchantmentLevel(enchantments.get(Enchantments.THORNS).orElseThrow()));
        }
        assertTrue(enchantments.listElements().anyMatch(e -> zombie.getMainHandItem().getEnchantmentLevel(e) > 0));
    }

    @Test
    void difficultyIsCappedAt200BeforeChallengesAndNeverBelowZero() {
        AscensionSavedData data = AscensionSavedData.get(level);
        data.addVanillaAdvancement("minecraft:story/root");
        // One vanilla advancement (20) less one challenge (25) would be -5, which clamps to 0.
        data.completeChallenge("bare_hands");
        assertEquals(0F, difficulty());
        for (int i = 0; i < 12; i++) data.addVanillaAdvancement("minecraft:old_" + i);
        // Thirteen vanilla advancements give 260, capped at 200 before the challenge takes 25,
        // leaving 175.
        assertEquals(175F, difficulty());
    }

    @Test
    void tiersStartAtTheirEdgeAndSpeedHasItsOwnColumn() {
        // Each row is difficulty, health factor and speed factor against a zombie's base 20 health
        // and 0.23 speed; 89.9 sits just below the 90 edge.
        for (float[] c : new float[][]{{89.9F, 1.6F, 1.2F}, {90F, 2F, 1.3F}, {25F, 1.2F, 1F}}) {
            Mob zombie = ZOMBIE.create(level);
            AscensionManager.applyDifficulty(zombie, c[0]);
            assertEquals(20 * c[1], zombie.getMaxHealth(), 1e-4);
            assertEquals(0.23 * c[2], zombie.getAttributes().getValue(Attributes.MOVEMENT_SPEED), 1e-6);
            assertEquals(1, zombie.getAttributes().getValue(Attributes.SCALE));
        }
    }

    @Test
    void gearAtNinetyGoesOnlyIntoEmptySlots() {
        Mob armed = ZOMBIE.create(level), zombie = ZOMBIE.create(level), skeleton = SKELETON.create(level);
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        armed.setItemSlot(MAINHAND, axe);
        armed.setItemSlot(CHEST, axe);
        for (Mob mob : List.of(armed, zombie, skeleton)) AscensionManager.applySpawnRules(mob, 90F);
        // The armed zombie keeps its axe in both slots; a bare zombie gets a weapon and chest
        // armour but no helmet, and a skeleton chest armour but no weapon.
        assertTrue(armed.getMainHandItem() == axe && armed.getItemBySlot(CHEST) == axe && zombie.getItemBySlot(HEAD).isEmpty() && skeleton.getMainHandItem().isEmpty());
        assertFalse(zombie.getMainHandItem().isEmpty() || zombie.getItemBySlot(CHEST).isEmpty() || skeleton.getItemBySlot(CHEST).isEmpty());
    }

    @Test
    void progressSurvivesARestart() throws Exception {
        // 60, less 25 for bare_hands, gives 35; the aggressive zombie is one hostile kill and the
        // blaze one nether kill.
        earnVanilla(3);
        kill(WARDEN);
        Mob zombie = spawn(ZOMBIE);
        zombie.setAggressive(true);
        kill(zombie, player);
        kill(BLAZE);
        server.stopServer();
        assertTrue(Files.exists(world.resolve("data/evdevia_ascension.dat")));

        float before = difficulty();
        UUID killer = player.getUUID();
        start();
        AscensionSavedData data = AscensionSavedData.get(server.getAllLevels().get(1));
        // The nether level's saved data must be the very object the overworld returns.
        assertSame(data, AscensionSavedData.get(level));
        assertEquals(3, data.getVanillaCompleted());
        assertTrue(data.isChallengeCompleted("bare_hands"));
        assertEquals(1, data.getNetherKills(killer));
        // The one saved hostile kill plus this call make 2.
        assertEquals(2, data.addHostileKill(killer));
        assertEquals(before, difficulty());
    }

    @Test
    void savedKillCountersUnderKeysThatAreNotUuidsAreSkipped() {
        UUID player = UUID.randomUUID();
        CompoundTag tag = new CompoundTag();
        for (String counter : List.of("NetherKills", "HostileKills")) {
            CompoundTag kills = new CompoundTag();
            kills.putInt("not-a-uuid", 9);
            kills.putInt(player.toString(), 4);
            tag.put(counter, kills);
        }
        // Each counter's bad key must be skipped while the valid one keeps its 4, so the next
        // hostile kill returns 5.
        AscensionSavedData data = AscensionSavedData.load(tag, null);
        assertEquals(4, data.getNetherKills(player));
        assertEquals(5, data.addHostileKill(player));
    }
}
