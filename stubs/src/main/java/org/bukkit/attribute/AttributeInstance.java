// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.attribute;

public interface AttributeInstance {

    double getValue();
}
