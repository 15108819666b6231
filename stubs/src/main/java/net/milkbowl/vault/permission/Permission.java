// Stand-in for Vault's Permission: the service type that a permission plug-in registers.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
