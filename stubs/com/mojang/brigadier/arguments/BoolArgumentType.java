// Stand-in for Brigadier's BoolArgumentType: exactly "true" or "false".
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }

    public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.arguments().get(name); }

    public Boolean parse(String word) {
        if (!word.equals("true") && !word.equals("false")) {
            // Throws IllegalArgumentException where Brigadier throws CommandSyntaxException.
            throw new IllegalArgumentException("Invalid bool, expected true or false but found '" + word + "'");
        }
        return word.equals("true");
    }
}
