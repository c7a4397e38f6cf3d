/*
 * Drives the whole mod through HostConsole and compares the lines it prints. Each play call is one
 * game start on the same temporary folder, so world data and config from one start are read by the
 * next. Static state such as ShadowState lives on across starts in the same JVM.
 */
package peltefen.etbw_two;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.HostConsole;

class ShadowEffectModTest {
    /**
     * PURPLE is the tint expected with the default config, and GAME is the host's untinted fog
     * colour. OFF is the feedback printed on switching off.
     */
    private static final String PURPLE = "0.2, 0.098, 0.302", GAME = "0.7, 0.8, 1", OFF = "[etbw_two] 紫色雾霭暗影机制已关闭";

    @TempDir
    Path game;

    /** One start of the game on the same folder, through the host console; gives the lines it printed. */
    private List<String> play(String... lines) throws Exception {
        // Output goes to a buffer for comparison and is restored in finally, so a failing run
        // doesn't swallow later output.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            HostConsole.run(game, new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static String frame(String colour, String nearAndFar) {
        return "fog colour " + colour + "; shader fog colour " + colour + "; near " + nearAndFar;
    }

    @Test
    void commandSavesAndSendsTheFlagAndALaterStartKeepsIt() throws Exception {
        // Steve joins with permission 2, so he may run the command, which sends a packet to both
        // players before its feedback; afterwards a natural creature joins.
        assertEquals(List.of("packet to Steve: 01", "packet to Alex: 01", "packet to Steve: 00", "packet to Alex: 00", OFF, "joined"),
                play("join Steve 2", "join Alex", "Steve /etbw2 shadow_effect false", "spawn CREATURE NATURAL"));
        // Resetting to true leaves the saved world data as the only source of the off state that
        // Alex's join packet must carry.
        ShadowState.setEnabled(true); // as in a new game process
        assertEquals(List.of("packet to Alex: 00", "joined"), play("join Alex", "spawn CREATURE NATURAL"));
    }

    @Test
    void commandRefusesLowPermissionAndBadValues() throws Exception {
        // Alex, at default permission 0, doesn't see the command, and the console fails on the
        // value. The state stays on, so the spawn is still cancelled.
        assertEquals(List.of("packet to Alex: 01", "error: Unknown or incomplete command at 'etbw2'",
                "error: Invalid bool, expected true or false but found 'maybe'", "cancelled"),
                play("join Alex", "Alex /etbw2 shadow_effect false", "/etbw2 shadow_effect maybe", "spawn CREATURE NATURAL"));
    }

    @Test
    void onlyNaturalAndChunkCreaturesAreStoppedWhileOn() throws Exception {
        assertEquals(List.of("packet to Steve: 01", "cancelled", "cancelled", "joined", "joined", "packet to Steve: 00", OFF, "joined"),
                play("join Steve", "spawn CREATURE NATURAL", "spawn CREATURE CHUNK_GENERATION", "spawn CREATURE SPAWN_EGG",
                        "spawn MONSTER NATURAL", "/etbw2 shadow_effect false", "spawn CREATURE CHUNK_GENERATION"));
    }

    @Test
    void fogIsTintedUnderOpenSkyInListedDimensionsAndShortenedBeyond40() throws Exception {
        // The tint needs open sky in a listed dimension. From the host's far of 192, roof and
        // nether still get near 40, far 60, while water keeps 172.8 and 192. Far 50 cuts near from
        // 45 to 40, and far 30 keeps 27 and 30.
        assertEquals(List.of("packet to Steve: 01", frame(PURPLE, "40, far 60"), frame(GAME, "40, far 60"), frame(GAME, "172.8, far 192"),
                frame(GAME, "40, far 60"), frame(PURPLE, "40, far 50"), frame(PURPLE, "27, far 30"), "packet to Steve: 00", OFF,
                frame(GAME, "172.8, far 192")),
                play("join Steve", "view minecraft:overworld sky", "view minecraft:overworld roof", "view minecraft:overworld sky water",
                        "view minecraft:the_nether sky", "view minecraft:overworld sky 50", "view minecraft:overworld sky 30",
                        "/etbw2 shadow_effect false", "view minecraft:overworld sky"));
    }

    @Test
    void configChoosesDimensionsArmorAndColourAndKeepsDefaultsForInvalidValues() throws Exception {
        Path config = Files.createDirectories(game.resolve("config")).resolve("etbw_two-common.toml");
        Files.writeString(config, """
                [shadow_fog]
                shadowDimensions = ["minecraft:the_nether"]
                [shadow_armor]
                shadowArmorItems = ["test:helmet", "test:chestplate", "test:leggings", "test:boots"]
                [shadow_visual]
                shadowFogColor = "300,0,0"
                """);
        // Only the nether is listed, so the overworld stays untinted. With three listed items worn
        // the fog is still cut, and the boots leave only the tint. 300,0,0 shows as 1, 0, 0.
        assertEquals(List.of("packet to Steve: 01", frame("1, 0, 0", "40, far 60"), frame("1, 0, 0", "172.8, far 192"), frame(GAME, "172.8, far 192")),
                play("join Steve", "equip Steve HEAD test:helmet", "equip Steve CHEST test:chestplate", "equip Steve LEGS test:leggings",
                        "view minecraft:the_nether sky", "equip Steve FEET test:boots", "view minecraft:the_nether sky", "view minecraft:overworld sky"));
        Files.writeString(config, "[shadow_fog]\nshadowDimensions = [\"overworld\"]\n[shadow_visual]\nshadowFogColor = \"red\"\n");
        assertEquals(List.of("packet to Steve: 01", frame(PURPLE, "40, far 60")), play("join Steve", "view minecraft:overworld sky"));
    }
}
