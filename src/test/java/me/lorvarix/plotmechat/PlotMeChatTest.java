package me.lorvarix.plotmechat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.worldcretornica.plotme_core.PlotMeCoreManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlotMeChatTest {
	@TempDir
	File plugins;
	Server server;
	CommandSender console;
	JavaPlugin plugin;
	Player alice, bob, carol, dave, erin;
	final List<String> log = new ArrayList<>();

	@BeforeEach
	void start() throws Exception {
		// Replacing the filter in each test keeps log to this test's records; the lambda returns
		// the result of add, always true for an ArrayList, so records are still published.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getLevel() + " " + record.getMessage()));
		start(true);
	}

	/**
	 * The plugin's static state is reset by hand because a new server does not reset it; with
	 * plotMeEnabled false, PlotMeChat loads while PlotMe is disabled.
	 */
	void start(boolean plotMeEnabled) throws Exception {
		PlotMeChat.PlotChatter.clear();
		PlotMeChat.LocalSpy.clear();
		PlotMeChat.messages = null;
		server = new Server(plugins);
		console = server.getConsoleSender();
		// World is a record compared by name, so re-adding "plotworld" to the shared manager in
		// each test replaces its sizes rather than adding another world.
		PlotMeCoreManager.getInstance().addPlotWorld("plotworld", 32, 7);
		JavaPlugin plotMe = server.getPluginManager().enablePlugin(new JavaPlugin(), Map.of("name", "PlotMe"));
		if (!plotMeEnabled)
			server.getPluginManager().disablePlugin(plotMe);
		// Plots repeat every 39 blocks (32 of plot, 7 of road): alice and bob share plot 0;0, dave
		// at x 50 is in plot 1;0 as 50 mod 39 is 11, erin at x 35 is on the road as 35 is not
		// below 32, and carol is in no plot world.
		alice = server.join("alice", "plotworld", 5, 5, "plotmechat.admin");
		bob = server.join("bob", "plotworld", 10, 10);
		dave = server.join("dave", "plotworld", 50, 5, "plotmechat.localspy.use");
		erin = server.join("erin", "plotworld", 35, 5);
		carol = server.join("carol", "world", 0, 0);
		plugin = server.getPluginManager().loadPlugin("plugin.yml");
	}

	static String last(CommandSender sender) {
		List<String> received = sender.getReceived();
		// Strips each section sign together with the code after it; throws if the sender has
		// received nothing.
		return received.get(received.size() - 1).replaceAll("\u00A7.", "");
	}

	String type(CommandSender sender, String command) {
		server.dispatchCommand(sender, command);
		return last(sender);
	}

	Path file(String name) {
		return plugins.toPath().resolve("PlotMeChat/" + name);
	}

	String jar(String name) throws IOException {
		return new String(getClass().getResourceAsStream("/" + name).readAllBytes());
	}

	@Test
	void enablingInstallsConfigAndMessages() throws IOException {
		assertTrue(plugin.isEnabled());
		assertEquals(jar("config.yml"), Files.readString(file("config.yml")));
		assertTrue(Files.readString(file("messages.yml")).contains("JoinedLocal: '&aYou are now in local chat.'"));
	}

	@Test
	void withoutPlotMeItWarnsAndDisablesItself() throws Exception {
		start(false);
		assertFalse(plugin.isEnabled());
		assertTrue(log.contains("WARNING [PlotMeChat] PlotMe is not enabled, disabling PlotMeChat."));
		alice.performCommand("local");
		// An unknown command would answer "Unknown command.", so the empty inbox shows the command
		// stays registered but nothing replies.
		assertTrue(alice.getReceived().isEmpty());
	}

	@Test
	void localAndGlobalSwitchChat() {
		assertEquals("You are already in global chat.", type(bob, "global"));
		assertEquals("You are now in local chat.", type(bob, "local"));
		assertEquals("You are already in local chat.", type(bob, "local"));
		assertEquals("You are now in global chat.", type(bob, "global"));
		bob.chat("hello");
		assertEquals("<bob> hello", last(carol));
		assertEquals("Only players can execute this command!", type(console, "local"));
		type(console, "global");
		// Two messages: the refusal of local and one reply to global.
		assertEquals(2, console.getReceived().size());
	}

	@Test
	void localChatReachesOnlyThePlot() {
		alice.performCommand("local");
		bob.performCommand("local");
		alice.chat("hi");
		assertEquals("[Local] alice: hi", last(alice));
		assertEquals("[Local] alice: hi", last(bob));
		assertTrue(dave.getReceived().isEmpty() && carol.getReceived().isEmpty());
	}

	@Test
	void localChatErrorsAreNotBroadcast() {
		for (Player player : List.of(carol, erin, dave))
			player.performCommand("local");
		carol.chat("a");
		assertEquals("You are not in a plot world.", last(carol));
		erin.chat("b");
		assertEquals("You are not standing in a plot.", last(erin));
		dave.chat("c");
		assertEquals("No one else is in your plot.", last(dave));
		// alice shares no plot with these speakers and gets none of their lines, so a refused
		// local message does not fall back to global chat.
		assertTrue(alice.getReceived().isEmpty());
	}

	@Test
	void localSpy() {
		assertEquals("You do not have permission to do that.", type(bob, "localspy on"));
		assertEquals("Usage /localspy <on/off> Spy on local chat", type(dave, "localspy"));
		assertEquals("Local spy is now on.", type(dave, "localspy on"));
		assertEquals("Local spy is already on.", type(dave, "localspy on"));
		alice.performCommand("local");
		bob.performCommand("local");
		alice.chat("hi");
		assertEquals("[Spy] [plotworld] alice: hi", last(dave));
		assertEquals("Local spy is now off.", type(dave, "localspy off"));
		assertEquals("Local spy is already off.", type(dave, "localspy off"));
		assertEquals("Only players can use this command!", type(console, "localspy on"));
	}

	@Test
	void helpShowsLinesByPermission() {
		bob.performCommand("pmc");
		dave.performCommand("plotmechat");
		alice.performCommand("pmc");
		// Help length depends on permission: 5 lines for bob, 6 for dave with the localspy
		// permission, and alice's eighth line is the admin reload usage.
		assertEquals(5, bob.getReceived().size());
		assertEquals(6, dave.getReceived().size());
		assertEquals("Usage /PlotMeChat reload Reload configurations", alice.getReceived().get(7).replaceAll("\u00A7.", ""));
		assertEquals("Only players can use this command!", type(console, "pmc"));
	}

	@Test
	void versionComesFromPluginYml() {
		bob.performCommand("pmc version");
		// The whole inbox is compared with its colour codes kept; the author shows in brackets
		// because getAuthors gives a list.
		assertEquals("[\u00A7fPlugin Name: \u00A7cPlotMeChat, \u00A7fVersion: \u00A7c1.0, \u00A7fAuthor: \u00A7c[Lorvarix]]",
				bob.getReceived().toString());
	}

	@Test
	void reloadAndResetConfig() throws IOException {
		assertEquals("You do not have permission to do that.", type(bob, "pmc reload"));
		Files.writeString(file("config.yml"), "PlotMeChat:\n  Format: '%username% says %message%'\n");
		alice.performCommand("pmc reload");
		alice.performCommand("local");
		bob.performCommand("local");
		alice.chat("hi");
		assertEquals("alice says hi", last(bob));
		// The next chat uses the packaged format with no reload in between, so resetconfig also
		// reloads the configuration.
		alice.performCommand("pmc resetconfig");
		assertEquals(jar("config.yml"), Files.readString(file("config.yml")));
		alice.chat("hi");
		assertEquals("[Local] alice: hi", last(bob));
	}

	@Test
	void resetMessagesAndMissingKey() throws IOException {
		// With only JoinedGlobal in the file, the reloaded messages lack JoinedLocal: bob gets a
		// generic error and the log a warning, while the changed JoinedGlobal shows with its &a
		// translated and then stripped.
		Files.writeString(file("messages.yml"), "JoinedGlobal: '&aChanged'\n");
		alice.performCommand("pmc reload");
		assertEquals("An error has been occured check console for details.", type(bob, "local"));
		assertTrue(log.contains("WARNING [PlotMeChat] JoinedLocal is missing!"));
		assertEquals("Changed", type(bob, "global"));
		alice.performCommand("pmc resetmessages");
		assertTrue(Files.readString(file("messages.yml")).contains("JoinedGlobal: '&aYou are now in global chat.'"));
		assertEquals("You are now in local chat.", type(bob, "local"));
	}
}
