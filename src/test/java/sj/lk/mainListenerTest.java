/*
 * Checks what the plugin does when players join and quit. Each test may write config.yml into a
 * fresh temporary plugins folder, feeds join and quit lines to the console server through
 * mainTest.run, and searches the printed lines. A join line names the player and then their
 * permissions, and the word op makes that player an operator.
 */
package sj.lk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sj.lk.mainTest.config;
import static sj.lk.mainTest.count;
import static sj.lk.mainTest.lines;
import static sj.lk.mainTest.run;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Joins and quits typed into the stand-in server, handed to mainListener as its events. */
class mainListenerTest {
    @TempDir
    Path plugins;

    @Test
    void permittedJoinRunsEveryEffectTheConfigSets() throws Exception {
        // The expected lines imply that seconds are multiplied by 20 to give ticks (timein 1 gives
        // 20, time 10 gives 200) and that the amplifier is the level minus one (level 2 gives 1).
        config(plugins, "lighting: true\nparticle: 3\ntitle: true\neffect: 8\ntime: 10\nlevel: 2\n"
                + "timein: 1\nstay: 3\ntimeout: 2\njoin: \"%player% is here, hi %player%\"\n"
                + "title1: \"hi %player%\"\ntitle2: \"sub %player%\"\n");
        String out = run(plugins, lines("join fan superjoin.use\n"));
        assertTrue(out.contains("[world] lightning effect at 0.0, 64.0, 0.0\n"), out);
        assertTrue(out.contains("[world] 200 DRAGON_BREATH particles at 0.0, 64.0, 0.0\n"), out);
        assertTrue(out.contains("[broadcast] fan is here, hi fan\n"), out);
        // The server broadcasts its default text only if the event still holds one, so this checks
        // that the listener replaced that text.
        assertFalse(out.contains("joined the game"), out);
        assertTrue(out.contains("[title to fan] hi fan / sub fan (ticks in 20, stay 60, out 40)\n"), out);
        assertTrue(out.contains("[effect to fan] JUMP for 200 ticks at amplifier 1\n"), out);
    }

    @Test
    void permittedQuitBroadcastsTheQuitText() throws Exception {
        String out = run(plugins, lines("join boss op\nquit boss\n"));
        assertTrue(out.contains("[broadcast] §eboss §cleft the server\n"), out);
        assertFalse(out.contains("left the game"), out);
    }

    @Test
    void othersKeepDefaultsAndZeroSettingsGiveNoParticlesNorEffect() throws Exception {
        // Keys left out here come from the shipped config.yml, which FileConfiguration loads
        // before this file.
        config(plugins, "info: true\nparticle: 0\neffect: 0\n");
        String out = run(plugins, lines("join guest\nquit guest\njoin fan superjoin.use\n"));
        assertTrue(out.contains("[broadcast] §eguest joined the game\n[broadcast] §eguest left the game\n"), out);
        // Two players join but there is one strike, because only fan holds superjoin.use.
        assertEquals(1, count(out, "[world] lightning"), out);
        assertEquals(1, count(out, "[console] §d[SuperJoin]§rYou have close the JoinPotionsEffect"), out);
        assertFalse(out.contains("particles") || out.contains("[effect to"), out);
    }
}
