/*
 * Turns shared progress into one difficulty score and applies it to clients and to every loaded
 * mob. A score runs from 0 to 200 and is lowered by completed challenges. Advancement and
 * challenge events record progress in AscensionSavedData. Only when something new was recorded do
 * they call updateWorld and then syncAll. updateWorld sends each mob through applyDifficulty,
 * which uses tier to pick stat and speed multipliers and adds them as attribute modifiers.
 * applySpawnRules adds gear, enchantments and regeneration on top of that, by score threshold, and
 * marks the mob with a persistent flag.
 */
package com.evdevia.ascension.world;

import com.evdevia.ascension.network.AscensionNetwork;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;

public final class AscensionManager {
    /**
     * Every modifier this class adds uses this one id. removeModifier can then clear the old tier
     * before a new one is added, so repeated calls never stack modifiers.
     */
    private static final ResourceLocation MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("evdevia_ascension", "difficulty");
    /**
     * Persistent-data key set to true at the end of applySpawnRules; nothing in this class reads
     * it.
     */
    private static final String APPLIED = "evdevia_ascension_applied";

    private AscensionManager() {
    }

    /**
     * The positive part scales the stored count of completed minecraft advancements against the
     * number currently loaded on the server. It is capped at 200. Each completed challenge then
     * subtracts its ChallengeData value, and the result is floored at 0. Example: 61 of 122 done
     * gives 100, and completing bare_hands (25) lowers it to 75. The saved data always comes from
     * the overworld, so every level gets the same score.
     */
    public static float difficulty(ServerLevel level) {
        AscensionSavedData data = AscensionSavedData.get(level);
        int total = (int) level.getServer().getAdvancements().getAllAdvancements().stream().filter(a -> a.id().getNamespace().equals("minecraft")).count();
        // The zero check avoids dividing by zero. The cap applies if the stored count exceeds the
        // loaded total.
        float positive = total == 0 ? 0F : Math.min(200F, data.getVanillaCompleted() * 200F / total);
        float negative = 0F;
        for (String id : ChallengeData.IDS) {
            if (data.isChallengeCompleted(id)) negative += ChallengeData.value(id);
        }
        return Math.max(0F, positive - negative);
    }

    public static void syncAll(MinecraftServer server) {
        // Pushes the score to every online player; callers run this after updateWorld, once
        // progress has changed.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) sync(player);
    }

    public static void sync(ServerPlayer player) {
        AscensionNetwork.sendDifficulty(player, difficulty(player.serverLevel()));
    }

    /**
     * Other namespaces are ignored, including the evdevia_ascension advancements that
     * completeChallenge awards, so those never raise difficulty. Progress is world-wide, so only
     * the first time any player finishes an id does addVanillaAdvancement return true and trigger
     * a mob update and sync.
     */
    public static void onVanillaAdvancement(ServerPlayer player, ResourceLocation id) {
        if (!id.getNamespace().equals("minecraft")) return;
        AscensionSavedData data = AscensionSavedData.get(player.serverLevel());
        if (data.addVanillaAdvancement(id.toString())) {
            updateWorld(player.server);
            syncAll(player.server);
        }
    }

    /**
     * Checks every online player against every minecraft advancement and stores any completions
     * not yet recorded. The mob update and sync run once at the end, and only if at least one id
     * was new.
     */
    public static void reconcileVanillaAdvancements(MinecraftServer server) {
        AscensionSavedData data = AscensionSavedData.get(server.overworld());
        boolean changed = false;
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            for (AdvancementHolder advancement : server.getAdvancements().getAllAdvancements()) {
                ResourceLocation id = advancement.id();
                if (!id.getNamespace().equals("minecraft")) continue;
                // isDone is tested first, so addVanillaAdvancement only runs, and only marks the
                // data dirty, for finished advancements.
                if (player.getAdvancements().getOrStartProgress(advancement).isDone() && data.addVanillaAdvancement(id.toString())) {
                    changed = true;
                }
            }
        }
        if (changed) {
            updateWorld(server);
            syncAll(server);
        }
    }

    /**
     * Acts only on the first completion of an id. A repeat call finds completeChallenge returning
     * false and does nothing. On that first completion it awards the matching evdevia_ascension
     * advancement's "complete" criterion if that advancement exists, then broadcasts a message,
     * launches fireworks, and updates mobs and clients.
     */
    public static void completeChallenge(ServerPlayer player, String id) {
        AscensionSavedData data = AscensionSavedData.get(player.serverLevel());
        if (data.completeChallenge(id)) {
            AdvancementHolder advancement = player.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("evdevia_ascension", id));
            if (advancement != null) player.getAdvancements().award(advancement, "complete");
            player.server.getPlayerList().broadcastSystemMessage(Component.translatable("message.evdevia_ascension.challenge_completed", Component.translatable("challenge.evdevia_ascension." + id)), false);
            playChallengeCompletionEffect(player);
            updateWorld(player.server);
            syncAll(player.server);
        }
    }

    /**
     * Entities that are not Mob instances are skipped; difficulty is recomputed per level, though
     * all levels read the same saved data.
     */
    public static void updateWorld(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            float difficulty = difficulty(level);
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof Mob mob) applyDifficulty(mob, difficulty);
            }
        }
    }

    /**
     * Server only. Stat and speed multipliers are applied as ADD_MULTIPLIED_BASE with amount
     * multiplier minus 1. Example: at score 95, tier gives 2.0 and 1.3. Max health gains 1.0 times
     * base, doubling a base of 20 to 40, and movement speed gains 0.3 times base.
     */
    public static void applyDifficulty(Mob mob, float difficulty) {
        if (mob.level().isClientSide()) return;
        float[] values = tier(difficulty);
        double statMultiplier = values[0];
        double speedMultiplier = values[1];
        // The ratio is recorded on every call, so health keeps its current fraction of the new
        // maximum. Example: a mob at 10 of 20 health stores 0.5. If max health becomes 40, health
        // is set to 20.
        mob.getPersistentData().putFloat("evdevia_ascension_health_ratio", mob.getMaxHealth() > 0F ? mob.getHealth() / mob.getMaxHealth() : 1F);
        AttributeMap attributes = mob.getAttributes();
        for (AttributeInstance instance : attributes.getSyncableAttributes()) {
            Holder<Attribute> holder = instance.getAttribute();
            // Removal runs on every syncable attribute before any add, so a mob that falls back to
            // multiplier 1.0 keeps no leftover modifier.
            instance.removeModifier(MODIFIER_ID);
            if (holder.equals(Attributes.MOVEMENT_SPEED)) {
                // Speed stays at 1.0 below score 50, so no modifier is added there.
                if (speedMultiplier > 1D) instance.addTransientModifier(new AttributeModifier(MODIFIER_ID, speedMultiplier - 1D, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            } else if (statMultiplier > 1D && List.of(Attributes.MAX_HEALTH, Attributes.ATTACK_DAMAGE, Attributes.ARMOR, Attributes.ARMOR_TOUGHNESS).contains(holder)) {
                // Only health, damage and armor take the stat multiplier, not size or gravity.
                instance.addTransientModifier(new AttributeModifier(MODIFIER_ID, statMultiplier - 1D, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            }
        }
        float ratio = mob.getPersistentData().getFloat("evdevia_ascension_health_ratio");
        // Clamped to between 0 and the new maximum, using the ratio just stored above.
        mob.setHealth(Math.min(mob.getMaxHealth(), Math.max(0F, mob.getMaxHealth() * ratio)));
        // Records the score used; this class never reads it back.
        mob.getPersistentData().putFloat("evdevia_ascension_difficulty", difficulty);
    }

    /**
     * The thresholds add up: a score of 130 also gets the 90 and 100 rules. At 180
     * enchantEquipment runs twice, the second time adding Thorns, so items can carry more
     * enchantments. Regeneration uses duration -1, which means it never runs out, at amplifier 0,
     * with no particles but with its icon shown.
     */
    public static void applySpawnRules(Mob mob, float difficulty) {
        applyDifficulty(mob, difficulty);
        if (difficulty >= 90F) {
            // At 90 only zombies with an empty main hand get a weapon. Zombies and skeletons with
            // an empty chest slot get a chestplate; from 100 the full set overwrites it anyway.
            if (mob.getType() == EntityType.ZOMBIE && mob.getMainHandItem().isEmpty() && mob.canUseSlot(EquipmentSlot.MAINHAND)) mob.setItemSlot(EquipmentSlot.MAINHAND, randomWeapon(mob));
            if ((mob.getType() == EntityType.ZOMBIE || mob.getType() == EntityType.SKELETON) && mob.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) mob.setItemSlot(EquipmentSlot.CHEST, randomArmor(mob, EquipmentSlot.CHEST));
        }
        if (difficulty >= 100F) equipFullRandomSet(mob);
        if (difficulty >= 130F) enchantEquipment(mob, false);
        if (difficulty >= 150F) mob.addEffect(new MobEffectInstance(MobEffects.REGENERATION, -1, 0, false, false, true));
        if (difficulty >= 180F) enchantEquipment(mob, true);
        mob.getPersistentData().putBoolean(APPLIED, true);
    }

    /**
     * Returns the stat multiplier then the speed multiplier. Checks run from the highest threshold
     * down and the first match wins. Example: 95 fails 180, 150 and 130, then matches 90, giving
     * 2.0 and 1.3. Below 5, both are 1 and no modifier is added.
     */
    private static float[] tier(float difficulty) {
        if (difficulty >= 180F) return new float[]{3.0F, 2.0F};
        if (difficulty >= 150F) return new float[]{2.5F, 2.0F};
        if (difficulty >= 130F) return new float[]{2.2F, 1.5F};
        if (difficulty >= 90F) return new float[]{2.0F, 1.3F};
        if (difficulty >= 75F) return new float[]{1.6F, 1.2F};
        if (difficulty >= 50F) return new float[]{1.4F, 1.1F};
        if (difficulty >= 25F) return new float[]{1.2F, 1.0F};
        if (difficulty >= 15F) return new float[]{1.1F, 1.0F};
        if (difficulty >= 5F) return new float[]{1.05F, 1.0F};
        return new float[]{1F, 1F};
    }

    private static ItemStack randomWeapon(Mob mob) {
        Item[] items = {Items.WOODEN_SWORD, Items.STONE_SWORD, Items.IRON_SWORD, Items.GOLDEN_SWORD, Items.DIAMOND_SWORD, Items.NETHERITE_SWORD, Items.IRON_AXE, Items.DIAMOND_AXE};
        return new ItemStack(items[mob.getRandom().nextInt(items.length)]);
    }

    /**
     * A slot that is not armor yields an AIR stack, which is empty.
     */
    private static ItemStack randomArmor(Mob mob, EquipmentSlot slot) {
        Item[] items = switch (slot) {
            case HEAD -> new Item[]{Items.LEATHER_HELMET, Items.CHAINMAIL_HELMET, Items.IRON_HELMET, Items.GOLDEN_HELMET, Items.DIAMOND_HELMET, Items.NETHERITE_HELMET};
            case CHEST -> new Item[]{Items.LEATHER_CHESTPLATE, Items.CHAINMAIL_CHESTPLATE, Items.IRON_CHESTPLATE, Items.GOLDEN_CHESTPLATE, Items.DIAMOND_CHESTPLATE, Items.NETHERITE_CHESTPLATE};
            case LEGS -> new Item[]{Items.LEATHER_LEGGINGS, Items.CHAINMAIL_LEGGINGS, Items.IRON_LEGGINGS, Items.GOLDEN_LEGGINGS, Items.DIAMOND_LEGGINGS, Items.NETHERITE_LEGGINGS};
            case FEET -> new Item[]{Items.LEATHER_BOOTS, Items.CHAINMAIL_BOOTS, Items.IRON_BOOTS, Items.GOLDEN_BOOTS, Items.DIAMOND_BOOTS, Items.NETHERITE_BOOTS};
            default -> new Item[]{Items.AIR};
        };
        return new ItemStack(items[mob.getRandom().nextInt(items.length)]);
    }

    private static void playChallengeCompletionEffect(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        // A null player makes the sound play for everyone nearby, including the completing player.
        level.playSound(null, player.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1F, 1F);
        int[] colors = {0xFF2B2B, 0xFF7A00, 0xFFD400, 0x35D04F, 0x24C7FF, 0x4169E1, 0x8A2BE2, 0xFF4FD8};
        // Places eight rockets 45 degrees apart on a circle of radius 2.5 around the player, one
        // block above their feet. Each rocket makes a single-colour large ball with twinkle and no
        // trail, and has flight duration 1.
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * 2D * i / 8D;
            double x = player.getX() + Math.cos(angle) * 2.5D;
            double z = player.getZ() + Math.sin(angle) * 2.5D;
            ItemStack rocketStack = new ItemStack(Items.FIREWORK_ROCKET);
            IntArrayList primary = new IntArrayList(new int[]{colors[i]});
            FireworkExplosion explosion = new FireworkExplosion(FireworkExplosion.Shape.LARGE_BALL, primary, new IntArrayList(), false, true);
            rocketStack.set(DataComponents.FIREWORKS, new Fireworks(1, List.of(explosion)));
            level.addFreshEntity(new FireworkRocketEntity(level, x, player.getY() + 1D, z, rocketStack));
        }
    }

    /**
     * Unlike the score-90 rules, this replaces any item already in each usable armor slot.
     */
    private static void equipFullRandomSet(Mob mob) {
        if (mob.canUseSlot(EquipmentSlot.HEAD)) mob.setItemSlot(EquipmentSlot.HEAD, randomArmor(mob, EquipmentSlot.HEAD));
        if (mob.canUseSlot(EquipmentSlot.CHEST)) mob.setItemSlot(EquipmentSlot.CHEST, randomArmor(mob, EquipmentSlot.CHEST));
        if (mob.canUseSlot(EquipmentSlot.LEGS)) mob.setItemSlot(EquipmentSlot.LEGS, randomArmor(mob, EquipmentSlot.LEGS));
        if (mob.canUseSlot(EquipmentSlot.FEET)) mob.setItemSlot(EquipmentSlot.FEET, randomArmor(mob, EquipmentSlot.FEET));
        // A bow or crossbow is kept, so ranged mobs still shoot.
        if (mob.canUseSlot(EquipmentSlot.MAINHAND) && !(mob.getMainHandItem().getItem() instanceof ProjectileWeaponItem)) mob.setItemSlot(EquipmentSlot.MAINHAND, randomWeapon(mob));
    }

    /**
     * For each filled slot among head, chest, legs, feet and main hand, asks EnchantmentHelper
     * which registered enchantments fit the stack at a random level. It picks one at random, then
     * tries up to two more, stopping early when none fit. With thorns set, armor slots then also
     * get Thorns at level 3.
     */
    private static void enchantEquipment(Mob mob, boolean thorns) {
        if (!(mob.level() instanceof ServerLevel level)) return;
        HolderLookup.RegistryLookup<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        List<Holder<Enchantment>> all = lookup.listElements().map(holder -> (Holder<Enchantment>) holder).toList();
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND)) {
            ItemStack stack = mob.getItemBySlot(slot);
            if (stack.isEmpty()) continue;
            // 30 + nextInt(21) gives an enchanting level from 30 to 50 inclusive.
            List<EnchantmentInstance> available = EnchantmentHelper.getAvailableEnchantmentResults(30 + mob.getRandom().nextInt(21), stack, all.stream());
            if (!available.isEmpty()) {
                EnchantmentInstance chosen = available.get(mob.getRandom().nextInt(available.size()));
                // The level is forced to at least 1.
                stack.enchant(chosen.enchantment, Math.max(1, chosen.level));
                // Up to two extra enchantments on top of the first one.
                int extra = mob.getRandom().nextInt(3);
                for (int i = 0; i < extra; i++) {
                    available = EnchantmentHelper.getAvailableEnchantmentResults(30 + mob.getRandom().nextInt(21), stack, all.stream());
                    if (available.isEmpty()) break;
                    EnchantmentInstance next = available.get(mob.getRandom().nextInt(available.size()));
                    stack.enchant(next.enchantment, Math.max(1, next.level));
                }
            }
            if (thorns && slot.isArmor()) lookup.get(Enchantments.THORNS).ifPresent(holder -> stack.enchant(holder, 3));
        }
    }
}
