// Stand-in for NeoForge's mod loader.
package net.neoforged.fml;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.compat.jei.category.MysteriousItemConversionCategory;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private static IEventBus modBus;
    private static String modId;
    private static EntityRenderersEvent.RegisterLayerDefinitions layers;
    private static EntityRenderersEvent.RegisterRenderers renderers;
    private static RegisterClientExtensionsEvent extensions;

    public static IEventBus modBus() { return modBus; }

    public static IEventBus newBus() {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        return BusBuilder.builder().build();
    }

    public static synchronized void load(String... extraModIds) {
        if (modBus != null)
            return;
        modBus = newBus();
        try {
            Set<Path> roots = new LinkedHashSet<>();
            for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
                roots.add(Path.of(e).toAbsolutePath());
            roots.add(Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
            Class<?> main = null;
            Path root = null;
            for (Path dir : roots)
                for (Path p : classes(dir))
                    if (new String(Files.readAllBytes(p), "ISO-8859-1").contains("Lnet/neoforged/fml/common/Mod;") && load(dir, p).isAnnotationPresent(Mod.class)) {
                        main = load(dir, p);
                        root = dir;
                    }
            modId = main.getAnnotation(Mod.class).value();
            Collections.addAll(ModList.get().ids, modId, "create", "ponder", "geckolib");
            Collections.addAll(ModList.get().ids, extraModIds);
            Language.getInstance().load(ModLoader.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"));
            // The mod class must have a constructor taking only the event bus; NeoForge can also
            // pass the mod container and dist.
            main.getConstructor(IEventBus.class).newInstance(modBus);
            for (Path p : classes(root.resolve(main.getPackageName().replace('.', File.separatorChar)))) {
                // Subscribers are picked up only under the mod's package and only when they list
                // the client dist, and modid is ignored, whereas NeoForge matches subscribers to
                // the running dist and the owning mod.
                EventBusSubscriber s = load(root, p).getAnnotation(EventBusSubscriber.class);
                if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT))
                    (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(load(root, p));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        BuiltInRegistries.REGISTRIES.values().forEach(r -> modBus.post(new RegisterEvent(r)));
        modBus.post(new EntityAttributeCreationEvent());
        RegisterCapabilitiesEvent caps = new RegisterCapabilitiesEvent();
        caps.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntityType.CHEST, (be, side) -> be.getItemHandler());
        caps.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntityType.HOPPER, (be, side) -> be.getItemHandler());
        caps.registerBlockEntity(Capabilities.ItemHandler.BLOCK, AllBlockEntityTypes.DEPOT, (be, side) -> be.getItemHandler());
        modBus.post(caps);
        layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        layers.getLayerDefinitions().forEach((loc, def) -> Minecraft.getInstance().getEntityModels().register(loc, def.get()));
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        extensions = modBus.post(new RegisterClientExtensionsEvent());
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
    }

    private static List<Path> classes(Path dir) throws IOException {
        if (!Files.isDirectory(dir))
            return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
    }

    private static Class<?> load(Path root, Path p) throws ClassNotFoundException {
        String s = root.relativize(p).toString();
        return Class.forName(s.substring(0, s.length() - 6).replace(File.separatorChar, '.'), false, ModLoader.class.getClassLoader());
    }

    public static List<ItemStack> buildTabContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> list = new ArrayList<>();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(key.location());
        if (tab != null)
            tab.displayItems(list::add);
        return modBus.post(new BuildCreativeModeTabContentsEvent(key, list)).getEntries();
    }

    private static void out(Object line) { System.out.println(line); }

    private static boolean mine(ResourceLocation id) { return id.getNamespace().equals(modId); }

    public static void main(String[] args) {
        load(args);
        BuiltInRegistries.REGISTRIES.forEach((name, r) -> out("registry " + name + ": " + r.keySet().stream().filter(ModLoader::mine).toList()));
        List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>();
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> tabs.add(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        Collections.addAll(tabs, CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.SPAWN_EGGS);
        for (ResourceKey<CreativeModeTab> k : tabs) {
            CreativeModeTab t = BuiltInRegistries.CREATIVE_MODE_TAB.get(k.location());
            out("tab " + k.location() + (t == null ? "" : " \"" + t.getDisplayName() + "\" after " + t.getTabsBefore().stream().map(ResourceKey::location).toList()) + ": " + buildTabContents(k));
        }
        BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(ModLoader::mine).forEach(id -> out("attributes " + id + ": " + DefaultAttributes.getSupplier(BuiltInRegistries.ENTITY_TYPE.get(id)).values()));
        Capabilities.ItemHandler.BLOCK.entityProviders().keySet().forEach(t -> out("item handler capability: " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t)));
        renderers.getEntityRenderers().forEach((t, p) -> out("entity renderer " + BuiltInRegistries.ENTITY_TYPE.getKey(t) + ": " + p.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        renderers.getBlockEntityRenderers().forEach((t, p) -> out("block entity renderer " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t) + ": "
                + p.create(new BlockEntityRendererProvider.Context()).getClass().getSimpleName()));
        layers.getLayerDefinitions().keySet().forEach(l -> out("layer definition " + l.model() + "#" + l.layer()));
        extensions.getItemExtensions().forEach((i, e) -> out("item extension " + i + ": " + e.getCustomRenderer().getClass().getSimpleName()));
        PonderIndex.getStoryBoards().forEach(e -> out("ponder " + e.getComponent() + " schematic " + e.getSchematicLocation() + " tags " + e.getTags()
                + (e.getOrderAfter() == null ? "" : " after " + e.getOrderAfter())));
        MysteriousItemConversionCategory.RECIPES.forEach(r -> out("jei conversion " + r.getInput() + " -> " + r.getOutput()));
    }
}
