package joinevent.join;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;

/** Plays typed lines through the stand-in server, which loads the plugin from plugin.yml. */
class MainTest {
    private static final File DATA = new File("plugins/JoinEvent");

    private static String play(String lines) throws Exception {
        return play(lines, () -> { }, "");
    }

    /** Runs between once the first lines are played, before the last ones. */
    private static String play(String first, Runnable between, String last) throws Exception {
        // Deleting both files makes onEnable copy the bundled messages.yml again and makes
        // getConfig start empty.
        new File(DATA, "messages.yml").delete();
        new File(DATA, "config.yml").delete();
        // The players map is static and outlives a run in the same JVM, so clearing it keeps a
        // player from an earlier test from being found by name.
        Bukkit.players.clear();
        // pos is 0 only on the first read of the second stream. SequenceInputStream makes that
        // read once the first stream is used up, so between runs after the first lines have been
        // read and before any of the last ones.
        System.setIn(new SequenceInputStream(new ByteArrayInputStream(first.getBytes(UTF_8)),
                new ByteArrayInputStream(last.getBytes(UTF_8)) {
                    @Override
                    public synchronized int read(byte[] bytes, int offset, int length) {
                        if (pos == 0) {
                            between.run();
                        }
                        return super.read(bytes, offset, length);
                    }
                }));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // System.out is restored in finally, so a failing run does not leave later output
        // captured.
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            // main returns when the input ends, so the whole script has played before the output
            // is read.
            StandInServer.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        return out.toString(UTF_8);
    }

    @Test
    void joinListsHelpToConsoleAndPermittedPlayers() throws Exception {
        String help = """
                §b§l/join reload §3§l- §7Reloads config.yml and messages.yml
                §b§l/spawn §3§l- §7Takes you to the spawn of your world
                §b§l/setspawn §3§l- §7Sets the spawn of your world where you stand
                §b§l/fly §3§l- §7Toggles flight for you, or for another player
                """;
        // In Java, (?m)^ matches at the start of each line but not after the final newline, so
        // every help line gets its sender tag and no stray tag is added at the end. Bob, without
        // the join permission, gets only the refusal.
        assertEquals(help.replaceAll("(?m)^", "[console] ") + help.replaceAll("(?m)^", "[Alex] ")
                + "[Bob] §cYou do not have permission.\n", play("""
                join Alex world 0 64 0 join
                join Bob world 0 64 0
                console /join
                Alex /join
                Bob /join
                """));
    }

    @Test
    void joinReloadSendsItsMessageThenReadsTheFilesAgain() throws Exception {
        // The edit lands between the phases. Alex's reload and the first console reload still
        // print the bundled text, because the message is sent before the files are read again, so
        // only the second console reload shows Edited.
        Runnable edit = () -> {
            try {
                Files.writeString(DATA.toPath().resolve("messages.yml"), "Messages-Commands: {reload-sucefully: Edited}");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
        assertEquals("""
                [Bob] §cYou do not have permission.
                [Alex] §aConfig and messages reloaded.
                [Alex] §cThat command does not exist, see /join
                [console] §aConfig and messages reloaded.
                [console] Edited
                """, play("""
                join Alex world 0 64 0 join.reload
                join Bob world 0 64 0 join
                Bob /join reload
                Alex /join reload
                Alex /join anything
                """, edit, """
                console /join reload
                console /join reload
                """));
    }

    @Test
    void flyTogglesOwnAndOtherPlayersFlight() throws Exception {
        // Alex, with join.fly.others, toggles Bob's flight, and both players are told each time.
        // The console gets the refusal, then the usage from plugin.yml, because the executor
        // returned false.
        assertEquals("""
                [Alex] §aFlight enabled for Alex.
                [Alex] §cFlight disabled for Alex.
                [Bob] §cYou do not have permission.
                [Bob] §aFlight enabled for Bob.
                [Alex] §aFlight enabled for Bob.
                [Bob] §cFlight disabled for Bob.
                [Alex] §cFlight disabled for Bob.
                [console] §cOnly a player can use this command.
                [console] /fly [player]
                """, play("""
                join Alex world 0 64 0 join.fly,join.fly.others
                join Bob world 0 64 0
                Alex /fly
                Alex /fly
                Bob /fly
                Alex /fly Bob
                Alex /fly Bob
                console /fly
                """));
    }

    @Test
    void setSpawnStoresThePlaceForTheWorld() throws Exception {
        assertEquals("""
                [Alex] §aSpawn set for world nether.
                [console] §cOnly a player can use this command.
                [console] /setspawn
                """, play("""
                join Alex nether 12.5 70 -4 join.setspawn
                join Bob world 1 2 3
                Alex /setspawn
                Bob /setspawn
                console /setspawn
                """));
        assertEquals("Spawn:\n  nether:\n    x: '12.5'\n    y: '70.0'\n    z: '-4.0'\n    yaw: '0.0'\n    pitch: '0.0'\n",
                Files.readString(DATA.toPath().resolve("config.yml")));
    }

    @Test
    void spawnTakesPlayersToTheSpawnOfTheirWorld() throws Exception {
        // Bob lands at Alex's stored place, with the zero rotation saved from Alex. Cat, in nether
        // with no entry, gets the no-spawn message with %world% filled in.
        assertEquals("""
                [Alex] §aSpawn set for world world.
                [Bob] teleported to world 12.5 70.0 -4.0 0.0 0.0
                [Cat] §cNo spawn is set for world nether.
                [console] §cOnly a player can use this command.
                [console] /spawn
                """, play("""
                join Alex world 12.5 70 -4 join.setspawn
                join Bob world 1 2 3
                join Cat nether 12.5 70 -4
                Alex /setspawn
                Bob /spawn
                Cat /spawn
                console /spawn
                """));
    }
}
