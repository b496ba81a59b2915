package org.bukkit;

/** Stands in for Bukkit's ChatColor: the colour and format codes of chat, written as the section sign and a code. */
public enum ChatColor {
	RED('c'), DARK_GRAY('8'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, an upper-case code is not lowered.
		return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00A7$1");
	}
}
