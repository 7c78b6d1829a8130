// NeoForge stand-in: the mod is the class folder that holds META-INF/neoforge.mods.toml (the stand-in's own net/ classes left out).
package net.neoforged.fml;

import com.google.gson.Gson;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModLoader {
    private static final Set<Class<?>> REGISTERED = new HashSet<>();

    // Returns the Dist's subscribers; each is registered on the game bus once per JVM.
    public static List<Class<?>> load(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.map(root::relativize).filter(f -> f.toString().endsWith(".class") && !f.startsWith("net")).toList()) {
                Class<?> type = Class.forName(file.toString().replace(".class", "").replace(File.separatorChar, '.'), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    IEventBus modBus = BusBuilder.builder().build();
                    // Needs a constructor that takes only IEventBus, where NeoForge also accepts
                    // ModContainer and Dist parameters.
                    type.getConstructor(IEventBus.class).newInstance(modBus);
                    modBus.post(new RegisterPayloadHandlersEvent());
                    Component.LANG.putAll(new Gson().fromJson(Files.readString(root.resolve("assets/" + mod.value() + "/lang/en_us.json")), Map.class));
                    System.out.println("Loaded mod " + mod.value());
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    subscribers.add(type);
                    if (REGISTERED.add(type)) NeoForge.EVENT_BUS.register(type);
                }
            }
        }
        return subscribers;
    }
}
