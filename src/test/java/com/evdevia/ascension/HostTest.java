/*
 * The helpers act on the server, overworld and player that start sets. Kills are staged with a
 * damage source whose causing entity is always that player. Challenge and difficulty state are
 * read back from the overworld.
 */
package com.evdevia.ascension;

import com.evdevia.ascension.world.*;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Each test plays on a world folder of its own, hosted as the start does: the loader, a server, one player in.
public abstract class HostTest {
   /**
    * JUnit gives each test a new empty folder here, so saved progress never carries over between
    * tests.
    */
   @TempDir
   protected Path world;
   protected MinecraftServer server;
   protected ServerLevel level;
   protected ServerPlayer player;

   @BeforeEach
   protected void start() throws Exception {
      ModLoader.load(Dist.CLIENT);
      server = new MinecraftServer(world);
      level = server.overworld();
      player = join();
   }

   protected ServerPlayer join() {
      ServerPlayer joining = new ServerPlayer(server);
      server.getPlayerList().placeNewPlayer(joining);
      return joining;
   }

   protected Mob spawn(EntityType<Mob> type) {
      Mob mob = type.create(level);
      level.addFreshEntity(mob);
      return mob;
   }

   protected AdvancementHolder advancement(String namespace, String path) {
      return server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath(namespace, path));
   }

   protected void earnVanilla(int count) {
      // Awards the first count minecraft-namespace advancements in the manager's order, each
      // through its "done" criterion, so each fires the earn event; asking for more than exist
      // awards all there are.
      server.getAdvancements().getAllAdvancements().stream().filter(a -> a.id().getNamespace().equals("minecraft")).limit(count).forEach(a -> player.getAdvancements().award(a, "done"));
   }

   @SafeVarargs
   protected final void kill(Mob mob, Entity direct, TagKey<DamageType>... tags) {
      // The tags alone make up the damage type; direct is what struck, and the player is always
      // the cause.
      mob.die(new DamageSource(new Holder.Reference<>(new DamageType(Set.of(tags))), direct, player));
   }

   protected void kill(EntityType<Mob> type) {
      // The player is both the direct entity and the cause, with no damage type tags.
      kill(spawn(type), player);
   }

   protected boolean done(String challenge) {
      return AscensionSavedData.get(level).isChallengeCompleted(challenge);
   }

   protected float difficulty() {
      return AscensionManager.difficulty(level);
   }
}
