// Stand-in for the server API.
package org.bukkit;

public enum Material {
	AIR, BARRIER, STONE, DIAMOND, PAPER;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
