/*
 * Server-side game event hooks that turn gameplay into challenge completions and mob spawn rules.
 * Earned advancements, mob deaths, logins and periodic ticks are each checked against fixed
 * conditions and then handed to AscensionManager, while kill counters live in AscensionSavedData
 * for the level. Most challenge checks first ask isCompleted, so an already completed challenge is
 * not passed on again, and completion is looked up by challenge id alone, not by player. A login
 * runs the same inventory check as the tick handler plus an advancement check, so conditions met
 * before joining are still picked up.
 */
package com.evdevia.ascension.event;

import com.evdevia.ascension.EvdeviaAscension;
import com.evdevia.ascension.world.AscensionManager;
import com.evdevia.ascension.world.AscensionSavedData;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = EvdeviaAscension.MOD_ID)
public final class AscensionEvents {
   private AscensionEvents() {
   }

   @SubscribeEvent
   public static void advancement(AdvancementEvent.AdvancementEarnEvent event) {
      if (event.getEntity() instanceof ServerPlayer player) {
         // Every earned advancement is forwarded to the manager; only swift_sneak also maps to a
         // challenge here.
         ResourceLocation id = event.getAdvancement().id();
         AscensionManager.onVanillaAdvancement(player, id);
         if (id.equals(ResourceLocation.fromNamespaceAndPath("minecraft", "swift_sneak"))) {
            AscensionManager.completeChallenge(player, "ancient_explorer");
         }
      }
   }

   @SubscribeEvent
   public static void join(EntityJoinLevelEvent event) {
      // Client-side joins are skipped, which is why the level can be cast to ServerLevel below;
      // every mob gets spawn rules using the difficulty read at the moment it joins.
      if (!event.getLevel().isClientSide() && event.getEntity() instanceof Mob mob) {
         AscensionManager.applySpawnRules(mob, AscensionManager.difficulty((ServerLevel)event.getLevel()));
      }
   }

   @SubscribeEvent
   public static void death(LivingDeathEvent event) {
      if (event.getEntity().level() instanceof ServerLevel level) {
         if (event.getEntity() instanceof Mob mob) {
            if (event.getSource().getEntity() instanceof ServerPlayer player) {
               // The weapon is read when the death event fires, so it is whatever the killer holds
               // at that moment, not necessarily what dealt the blow.
               ItemStack weapon = player.getMainHandItem();
               if (isHarmingPotion(event.getSource()) && !isCompleted(player, "alchemical_executioner")) {
                  AscensionManager.completeChallenge(player, "alchemical_executioner");
               }

               if (player.hasEffect(MobEffects.INVISIBILITY) && !isCompleted(player, "ghost_in_the_mist")) {
                  AscensionManager.completeChallenge(player, "ghost_in_the_mist");
               }

               // The checks are independent ifs, so one kill can complete several challenges at
               // once, such as an invisible player killing an aggressive nether mob.
               if (mob.isAggressive()) {
                  // Only mobs aggressive at the moment of death add to this counter; the returned
                  // value is the updated total, and completion happens once it reaches 100.
                  int hostileKills = AscensionSavedData.get(level).addHostileKill(player.getUUID());
                  if (hostileKills >= 100 && !isCompleted(player, "undying_hunter")) {
                     AscensionManager.completeChallenge(player, "undying_hunter");
                  }

                  // Nested under the aggression check, so a backstab on a passive mob does not
                  // count.
                  if (weapon.is(Items.IRON_SWORD) && isBehind(player, mob) && !isCompleted(player, "kingslayer")) {
                     AscensionManager.completeChallenge(player, "kingslayer");
                  }
               }

               // Both hands must be empty; a held offhand item such as a shield disqualifies the
               // kill.
               if (mob.getType() == EntityType.WARDEN && player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty() && !isCompleted(player, "bare_hands")) {
                  AscensionManager.completeChallenge(player, "bare_hands");
               }

               if (isNetherMob(mob)) {
                  // Counted for every nether mob kill, aggressive or not, with completion at a
                  // running total of 666.
                  int kills = AscensionSavedData.get(level).addNetherKill(player.getUUID());
                  if (kills >= 666 && !isCompleted(player, "hell_king")) {
                     AscensionManager.completeChallenge(player, "hell_king");
                  }
               }

               if (event.getSource().is(DamageTypeTags.IS_LIGHTNING) && !isCompleted(player, "storm_hunter")) {
                  AscensionManager.completeChallenge(player, "storm_hunter");
               }

               if (mob.getType() == EntityType.ENDER_DRAGON && !isCompleted(player, "ender_conqueror")) {
                  AscensionManager.completeChallenge(player, "ender_conqueror");
               }
            }
         }
      }
   }

   @SubscribeEvent
   public static void login(PlayerEvent.PlayerLoggedInEvent event) {
      if (event.getEntity() instanceof ServerPlayer player) {
         AscensionManager.sync(player);
         checkInventoryChallenges(player);
         checkExistingChallenges(player);
      }
   }

   @SubscribeEvent
   public static void serverTick(ServerTickEvent.Post event) {
      // Runs every 20 server ticks, once per second at the normal tick rate.
      if (event.getServer().getTickCount() % 20 == 0) {
         AscensionManager.reconcileVanillaAdvancements(event.getServer());
      }
   }

   @SubscribeEvent
   public static void tick(PlayerTickEvent.Post event) {
      // Uses the player's own tick count, so each player's once-per-second check falls at a
      // different moment.
      if (event.getEntity() instanceof ServerPlayer player && player.tickCount % 20 == 0) {
         checkInventoryChallenges(player);
      }
   }

   private static void checkInventoryChallenges(ServerPlayer player) {
      if (!isCompleted(player, "netherite_smith")) {
         // Scans only the main inventory list, not armor or offhand slots, and returns on the
         // first netherite pickaxe so the challenge is completed at most once per scan.
         for (ItemStack stack : player.getInventory().items) {
            if (stack.is(Items.NETHERITE_PICKAXE)) {
               AscensionManager.completeChallenge(player, "netherite_smith");
               return;
            }
         }
      }
   }

   private static void checkExistingChallenges(ServerPlayer player) {
      if (!isCompleted(player, "ancient_explorer")) {
         // Covers swift_sneak earned before this code ran or while offline, which the advancement
         // event alone would miss; a null holder means the advancement is not loaded on this
         // server.
         AdvancementHolder advancement = player.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("minecraft", "swift_sneak"));
         if (advancement != null && player.getAdvancements().getOrStartProgress(advancement).isDone()) {
            AscensionManager.completeChallenge(player, "ancient_explorer");
         }
      }
   }

   private static boolean isCompleted(ServerPlayer player, String id) {
      return AscensionSavedData.get(player.serverLevel()).isChallengeCompleted(id);
   }

   private static boolean isHarmingPotion(DamageSource source) {
      // Only the direct entity counts, so the killing hit must come from a thrown potion, not from
      // a lingering cloud or another source.
      if (!(source.getDirectEntity() instanceof ThrownPotion potion)) {
         return false;
      } else {
         PotionContents contents = potion.getItem().get(DataComponents.POTION_CONTENTS);
         // Both normal and strong harming potions qualify; a potion item without contents returns
         // false.
         return contents != null && (contents.is(Potions.HARMING) || contents.is(Potions.STRONG_HARMING));
      }
   }

   private static boolean isBehind(ServerPlayer player, Mob target) {
      // Compares the mob's facing with the direction from mob to player; a player straight behind
      // gives toPlayer equal to minus forward and a dot of -1, a player to the side gives 0.
      Vec3 toPlayer = player.position().subtract(target.position()).normalize();
      Vec3 forward = target.getLookAngle().normalize();
      // Below -0.5 means the angle between the two exceeds 120 degrees, so the player must be
      // within 60 degrees of directly behind the mob.
      return forward.dot(toPlayer) < -0.5;
   }

   private static boolean isNetherMob(Mob mob) {
      // A fixed list of nether mob types; any type not named here never adds to the nether kill
      // count.
      EntityType<?> type = mob.getType();
      return type == EntityType.BLAZE
         || type == EntityType.GHAST
         || type == EntityType.MAGMA_CUBE
         || type == EntityType.HOGLIN
         || type == EntityType.PIGLIN
         || type == EntityType.PIGLIN_BRUTE
         || type == EntityType.ZOGLIN
         || type == EntityType.ZOMBIFIED_PIGLIN
         || type == EntityType.WITHER_SKELETON
         || type == EntityType.STRIDER;
   }
}
