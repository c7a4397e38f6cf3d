// Stand-in for the game and its mod loader: loads the mod from the classpath and plays it from console lines.
package host;

import java.io.*;
import java.nio.file.*;
import java.text.DecimalFormat;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class HostConsole {
    private static final DecimalFormat NUMBER = new DecimalFormat("0.###");
    private static final float[] GAME_FOG = {0.7f, 0.8f, 1};

    public static void main(String[] args) throws Exception {
        run(Path.of(args.length > 0 ? args[0] : "run"), new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(Path game, BufferedReader in) throws Exception {
        // Forge's EVENT_BUS is one final bus per process; here each run replaces it, dropping
        // subscribers from an earlier run.
        MinecraftForge.EVENT_BUS = new IEventBus();
        Minecraft client = Minecraft.m_91087_();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        String modId = load(context);
        for (var config : context.configs.entrySet()) {
            config.getValue().load(game.resolve("config/" + modId + "-" + config.getKey().name().toLowerCase() + ".toml"));
        }
        // Forge runs common setup on parallel worker threads; here it is posted once on the
        // calling thread.
        context.getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftServer server = new MinecraftServer(game.resolve("world"), "minecraft:overworld", "minecraft:the_nether", "minecraft:the_end");
        MinecraftServer.running = server;
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));

        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (line.matches("(\\S+\\s+)?/.*")) {
                    int permission = line.startsWith("/") ? 4 : player(server, words[0]).permissionLevel;
                    commands.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(permission, server.m_129783_()));
                } else if (words[0].equals("join")) {
                    ServerPlayer player = new ServerPlayer(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0, server);
                    server.players.add(player);
                    client.f_91074_ = player;
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                } else if (words[0].equals("equip")) {
                    Item item = ForgeRegistries.ITEMS.values.computeIfAbsent(new ResourceLocation(words[3]), id -> new Item());
                    player(server, words[1]).equipment.put(EquipmentSlot.valueOf(words[2]), new ItemStack(item));
                } else if (words[0].equals("spawn")) {
                    Mob mob = new Mob(new EntityType(MobCategory.valueOf(words[1])), MobSpawnType.valueOf(words[2]));
                    System.out.println(MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(mob)) ? "cancelled" : "joined");
                } else if (words[0].equals("view")) {
                    view(client, words);
                } else {
                    System.out.println("unknown input: " + line);
                }
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        for (var level : server.levels.values()) {
            level.m_8895_().save();
        }
    }

    /** As the loader does: builds the @Mod class beside mods.toml and registers the subscribers on their buses. */
    private static String load(FMLJavaModLoadingContext context) throws Exception {
        ClassLoader loader = HostConsole.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).resolve("../..").normalize();
        String modId = null;
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, loader);
            Mod mod = type.getAnnotation(Mod.class);
            // Each subscriber is registered regardless of side, while Forge skips one whose listed
            // sides exclude the running one.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null) {
                modId = mod.value();
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } else if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        return modId;
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        return server.players.stream().filter(player -> player.name.equals(name)).findFirst().orElseThrow();
    }

    /** One client frame with the camera at y 70 (a roof is at 80): the fog colour, the fog, the sky, AFTER_SKY. */
    private static void view(Minecraft client, String[] words) {
        float far = words[words.length - 1].matches("[\\d.]+") ? Float.parseFloat(words[words.length - 1]) : 192;
        Camera camera = new Camera(List.of(words).contains("water") ? FogType.WATER : FogType.NONE, new Vec3(0.5, 70, 0.5));
        client.f_91073_ = new ClientLevel(new ResourceKey(new ResourceLocation(words[1])), words[2].equals("roof") ? 80 : 63);
        client.f_91063_ = new GameRenderer(camera);
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(camera, GAME_FOG[0], GAME_FOG[1], GAME_FOG[2]);
        MinecraftForge.EVENT_BUS.post(color);
        float near = far * 0.9f;
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(camera, near, far);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(fog);
        // The sky is drawn in the game's own fog colour, which it leaves in the shader.
        RenderSystem.setShaderFogColor(GAME_FOG[0], GAME_FOG[1], GAME_FOG[2], 1);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY));
        float[] shader = RenderSystem.getShaderFogColor();
        System.out.println("fog colour " + rgb(color.getRed(), color.getGreen(), color.getBlue()) + "; shader fog colour " + rgb(shader[0], shader[1], shader[2])
                + "; near " + NUMBER.format(cancelled ? fog.getNearPlaneDistance() : near) + ", far " + NUMBER.format(cancelled ? fog.getFarPlaneDistance() : far));
    }

    private static String rgb(float red, float green, float blue) {
        return NUMBER.format(red) + ", " + NUMBER.format(green) + ", " + NUMBER.format(blue);
    }
}
