/*
 * Reports whether a player's four armor slots all hold items whose registry IDs appear in the
 * configured shadowArmorItems list.
 */
package peltefen.etbw_two.common;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import peltefen.etbw_two.ShadowConfig;

public class ArmorCheck {
    public static boolean isWearingFullSet(Player player) {
		List<? extends String> armorItems = ShadowConfig.INSTANCE.shadowArmorItems.get();
		// An empty list can never match, so it returns false before any slot is inspected.
		if (armorItems.isEmpty()) {
			return false;
		}
		
		// Each of the four slots must pass; the main hand and offhand are never checked.
		for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
			ItemStack armor = player.m_6844_(slot);
			if (armor.m_41619_()) {
				return false;
			}
			
			// 使用Forge注册表获取物品ID
			ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(armor.m_41720_());
			// Matching is on the string form of the ID, for example "minecraft:diamond_helmet", so
			// config entries must use that exact namespace:path text. An item with no registry key
			// fails the check.
			if (itemId == null || !armorItems.contains(itemId.toString())) {
				return false;
			}
		}
		
		return true;
    }
}
