/*
 * Runs the compiled plugin inside the console server and checks start and stop, the saved config,
 * and the /sinfo and /sreload commands; mainListenerTest shares its static helpers. A test writes
 * any config.yml first, then passes console text to run and searches the output. Server.main gets
 * target/classes as a relative path, so the plugin must be compiled and the project root must be
 * the working directory.
 */
package sj.lk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin's classes, plugin.yml and config.yml in the stand-in server, as README's start command does. */
class mainTest {
    @TempDir
    Path plugins;

    /** Starts the server on target/classes with these console lines, and returns all that it printed. */
    static String run(Path plugins, InputStream console) throws Exception {
        // These are kept so the finally block can restore them even if Server.main throws, which
        // leaves later tests unaffected.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(console);
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Server.main(new String[] {"target/classes", plugins.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(UTF_8);
    }

    /**
     * Server.main stops at the end of this stream, as it does at a stop line, and then disables
     * the plugin.
     */
    static InputStream lines(String text) {
        return new ByteArrayInputStream(text.getBytes(UTF_8));
    }

    /** Writes plugins/SuperJoin/config.yml, as a server owner would. */
    static void config(Path plugins, String yaml) throws IOException {
        // Files.writeString does not create parent folders. The folder name must also match the
        // name in plugin.yml, which Server.main uses to build the data folder.
        Files.createDirectories(plugins.resolve("SuperJoin"));
        Files.writeString(plugins.resolve("SuperJoin/config.yml"), yaml);
    }

    static long count(String printed, String start) {
        return printed.lines().filter(line -> line.startsWith(start)).count();
    }

    @Test
    void startAndStopShowTheirTextsAndSaveTheShippedConfig() throws Exception {
        // A blank line splits into one empty word, which handle skips, so only the enable and
        // disable output appears.
        String out = run(plugins, lines("\n"));
        assertTrue(out.startsWith("[console] §a[SuperJoin] enabled\n"), out);
        assertEquals(3, count(out, "[console] §e┗"), out);
        assertTrue(out.endsWith("[console] §c[SuperJoin] disabled\n"), out);
        // With no config.yml in the fresh folder, the plugin is expected to copy the shipped file
        // byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("src/main/resources/config.yml")),
                Files.readAllBytes(plugins.resolve("SuperJoin/config.yml")));
    }

    @Test
    void editionLinesStayOffWhileInfoIsFalse() throws Exception {
        config(plugins, "info: false\n");
        String out = run(plugins, lines(""));
        assertTrue(out.startsWith("[console] §a[SuperJoin] enabled\n"), out);
        assertFalse(out.contains("┗"), out);
    }

    @Test
    void sinfoReachesOpsAndAdmins() throws Exception {
        String out = run(plugins, lines("join boss op\njoin admin superjoin.admin\nboss /sinfo\nadmin /sinfo\n"));
        for (String name : new String[] {"boss", "admin"}) {
            assertEquals(5, count(out, "[to " + name + "] §a"), out);
            assertTrue(out.contains("[to " + name + "] §aversion: 1.7\n"), out);
        }
        assertFalse(out.contains("] /sinfo"), out);
    }

    @Test
    void sreloadAppliesTheEditedConfigFromTheNextJoin() throws Exception {
        // The console is first read after onEnable, so this edit lands after the plugin has
        // started and before boss joins. Returning -1 at once makes SequenceInputStream move on to
        // the real lines.
        InputStream edit = new InputStream() {
            @Override
            public int read() throws IOException {
                config(plugins, "join: \"welcome back %player%\"\n");
                return -1;
            }
        };
        String out = run(plugins, new SequenceInputStream(edit, lines("join boss op\nboss /sreload\njoin fan op\n")));
        // Boss still gets the shipped join text, so the config that was read before the edit stays
        // in use until /sreload.
        assertTrue(out.contains("[broadcast] §eboss §ajoined the server\n"), out);
        assertTrue(out.contains("[to boss] §a[SuperJoin] config.yml reloaded\n"), out);
        assertTrue(out.contains("[broadcast] welcome back fan\n"), out);
    }

    @Test
    void commandsRefusePlayersWithoutPermissionAndTheConsole() throws Exception {
        String out = run(plugins, lines("join guest\nguest /sinfo\nguest /sreload\n/sinfo\n/sreload\n"));
        for (String command : new String[] {"sinfo", "sreload"}) {
            // The usage line after the refusal means onCommand returned false, so the server sent
            // the usage text from plugin.yml.
            assertTrue(out.contains("[to guest] §cYou don't have permission to do that.\n[to guest] /" + command + "\n"), out);
        }
        assertEquals(2, count(out, "[console] §cOnly a player can use this command."), out);
        assertFalse(out.contains("[console] /") || out.contains("version") || out.contains("reloaded"), out);
    }
}
