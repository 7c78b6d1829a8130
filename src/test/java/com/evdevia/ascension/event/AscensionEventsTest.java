/*
 * Checks what completes each challenge: a kill, an item in the inventory, an advancement or a
 * login. It also checks what the first completion does to players, the world and the difficulty.
 * Splash potions and aggressive zombies come from the two helpers. Kill counters build up across
 * one test, so the order of the kills matters.
 */
package com.evdevia.ascension.event;

import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evdevia.ascension.HostTest;
import com.evdevia.ascension.client.ClientDifficulty;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import org.junit.jupiter.api.Test;

class AscensionEventsTest extends HostTest {
   private ThrownPotion potion(Holder<Potion> contents) {
      ItemStack stack = new ItemStack(Items.SPLASH_POTION);
      stack.set(DataComponents.POTION_CONTENTS, new PotionContents(contents));
      return new ThrownPotion(level, stack);
   }

   /**
    * Later tests expect kills of these aggressive zombies to count where a plain zombie's kill
    * does not.
    */
   private Mob aggressive(float yaw) {
      Mob zombie = spawn(ZOMBIE);
      zombie.setAggressive(true);
      zombie.setYRot(yaw);
      return zombie;
   }

   @Test
   void killsCompleteTheirChallenges() {
      kill(spawn(ZOMBIE), potion(Potions.STRONG_HARMING));
      kill(spawn(SKELETON), null, DamageTypeTags.IS_LIGHTNING);
      kill(ENDER_DRAGON);
      assertFalse(done("ghost_in_the_mist"));
      // Invisibility for 600 ticks with hidden particles; only the warden kill after it is
      // expected to complete ghost_in_the_mist.
      player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 600, 0, false, false, true));
      kill(WARDEN);
      for (String id : List.of("alchemical_executioner", "storm_hunter", "ender_conqueror", "ghost_in_the_mist", "bare_hands")) assertTrue(done(id), id);
   }

   @Test
   void killChallengeRules() {
      player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
      kill(WARDEN);
      kill(spawn(ZOMBIE), potion(Potions.HEALING));
      // An offhand shield must spoil bare_hands, and a healing potion must not count as the
      // alchemical kill.
      assertFalse(done("bare_hands") || done("alchemical_executioner"));

      player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
      player.setPos(0, 0, 3);
      // Only the yaw differs between these two kills: facing 0 leaves kingslayer open, facing 180
      // completes it.
      kill(aggressive(0F), player);
      assertFalse(done("kingslayer"));
      kill(aggressive(180F), player);
      assertTrue(done("kingslayer"));

      // The two aggressive kills above plus these 97 make 99; the plain zombie adds none, so the
      // next aggressive kill is the hundredth and completes undying_hunter.
      for (int i = 0; i < 97; i++) kill(aggressive(0F), player);
      kill(ZOMBIE);
      assertFalse(done("undying_hunter"));
      kill(aggressive(0F), player);
      assertTrue(done("undying_hunter"));

      // 665 striders plus the final one make 666; the zombie kill between them must not count
      // toward hell_king.
      for (int i = 0; i < 665; i++) kill(STRIDER);
      kill(ZOMBIE);
      assertFalse(done("hell_king"));
      kill(STRIDER);
      assertTrue(done("hell_king"));
   }

   @Test
   void netheritePickaxeCompletesOnThePlayersTwentiethTick() {
      // Index 35 is the last main inventory slot, so the pickaxe is found beyond the hotbar.
      player.getInventory().items.set(35, new ItemStack(Items.NETHERITE_PICKAXE));
      // The player joined before any tick, so its own tick counter reaches 20 only on the
      // twentieth tickServer.
      for (int i = 0; i < 19; i++) server.tickServer();
      assertFalse(done("netherite_smith"));
      server.tickServer();
      assertTrue(done("netherite_smith"));
   }

   @Test
   void earningSwiftSneakCompletesAncientExplorer() {
      player.getAdvancements().award(advancement("minecraft", "swift_sneak"), "done");
      assertTrue(done("ancient_explorer"));
   }

   @Test
   void pickaxeAndSwiftSneakHeldAtLoginComplete() {
      ServerPlayer joining = new ServerPlayer(server);
      joining.getInventory().items.set(0, new ItemStack(Items.NETHERITE_PICKAXE));
      // grantProgress fires no event and the pickaxe goes in before placeNewPlayer, so both
      // challenges can only come from the login check.
      joining.getAdvancements().getOrStartProgress(advancement("minecraft", "swift_sneak")).grantProgress("done");
      server.getPlayerList().placeNewPlayer(joining);
      assertTrue(done("netherite_smith") && done("ancient_explorer"));
   }

   @Test
   void firstCompletionAwardsAnnouncesCelebratesAndLowersDifficultyOnce() {
      ServerPlayer watcher = join();
      // Difficulty 60; the zombie spawns at that level.
      earnVanilla(3);
      Mob zombie = spawn(ZOMBIE);
      kill(WARDEN);
      assertTrue(player.getAdvancements().getOrStartProgress(advancement("evdevia_ascension", "bare_hands")).isDone());
      assertFalse(watcher.getAdvancements().getOrStartProgress(advancement("evdevia_ascension", "bare_hands")).isDone());
      // The loop variable shadows the field only inside the body, so the list still holds the
      // killer and the watcher.
      for (ServerPlayer player : List.of(player, watcher)) {
         assertEquals(List.of("Challenge completed: Bare Hands"), player.messages.stream().map(Component::getString).toList());
      }
      assertEquals(List.of(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE), level.sounds);
      Set<Integer> colours = new HashSet<>();
      level.getAllEntities().forEach(e -> {
         // Only rockets exactly 2.5 blocks from the player horizontally count, and their first
         // explosion colours must be 8 distinct values.
         if (e instanceof FireworkRocketEntity r && Math.abs(Math.hypot(r.getX() - player.getX(), r.getZ() - player.getZ()) - 2.5) < 1e-9) colours.add(r.getItem().get(DataComponents.FIREWORKS).explosions().get(0).colors().getInt(0));
      });
      assertEquals(8, colours.size());
      // 60 less 25 for the challenge is 35, and the zombie spawned at 60 is rescaled to 20 × 1.2 =
      // 24 max health.
      assertEquals(35F, ClientDifficulty.get());
      assertEquals(24F, zombie.getMaxHealth(), 1e-4);

      kill(WARDEN);
      // A second bare_hands kill must neither announce again nor lower the difficulty again.
      assertEquals(1, watcher.messages.size());
      assertEquals(35F, difficulty());
   }
}
