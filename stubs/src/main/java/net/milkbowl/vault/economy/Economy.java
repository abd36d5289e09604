// Stand-in for Vault's economy type.
package net.milkbowl.vault.economy;

public interface Economy {
}
