/*
 * Runs the stub server end to end: each test writes a chosen latest version to a temp file, points
 * the update check at it, feeds console lines through System.in and checks what was printed.
 */
package net.dalleren.instarespawn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InstaRespawnTest {

	@TempDir
	Path dir;

	private String run(String latest, String lines) throws Exception {
		// A file URI lets URL read the version locally, and it is set before main so every check
		// in this run sees it.
		System.setProperty("instarespawn.update-url", Files.writeString(dir.resolve("latest"), latest).toUri().toString());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			Bukkit.main(null);
		} finally {
			// Restored in finally so assertion messages and later runs print to the real console.
			System.setOut(console);
		}
		return out.toString(UTF_8);
	}

	@Test
	void deadPlayerRespawnsAtOnce() throws Exception {
		// Death zeroes health and food and sets a downward velocity, so 20.0 20 and a zero vector
		// show the plugin reset them.
		assertEquals("alice respawned 20.0 20 Vector[x=0.0, y=0.0, z=0.0]\n", run("1.1", "join alice\ndie alice\n"));
	}

	@Test
	void commandTellsVersionOrNewerVersionThenUsage() throws Exception {
		assertEquals("[to alice] §9This server is running InstaRespawn version 1.0 by examplecreator.\n", run("1.1", "join alice\nalice /instarespawn\n"));
		// bob, an op, gets the outdated notice, and the trailing usage line means the executor
		// returned false.
		assertTrue(run("1.1", "join bob op\nbob /instarespawn\n").endsWith("of the plugin! Please download newest!\n[to bob] §ehttps://www.spigotmc.org/resources/instarespawn.38370/\n[to bob] /instarespawn\n"));
	}

	@Test
	void joinTellsOnlyOfNewerVersion() throws Exception {
		assertTrue(run("1.1", "join dave instarespawn.notify\n").startsWith("[to dave] §cRunning outdated"));
		assertEquals("", run("1.0", "join bob op\n"));
		// A blank latest version gives FAIL, which tells nobody.
		assertEquals("", run("", "join bob op\n"));
	}

	@Test
	void wrongAuthorDisablesPlugin() throws Exception {
		Path yml = Files.writeString(dir.resolve("plugin.yml"), Files.readString(Path.of("src/main/resources/plugin.yml")).replace("examplecreator", "someone"));
		String out = run("1.0", "join root op\nreload " + yml + "\ndie root\n");
		// Once the plugin disables itself its listeners are removed, so root stays dead.
		assertTrue(out.contains("[to root] §4[InstaRespawn]§c Invalid author") && out.contains("plugin.yml! Disabling.\nroot dead"));
	}
}
