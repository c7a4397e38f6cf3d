// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<V> {
        public final Map<ResourceLocation, V> values = new HashMap<>();

        public ResourceLocation getKey(V value) {
            return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null);
        }
    }
}
