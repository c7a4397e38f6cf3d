// Stand-in for Brigadier's CommandDispatcher: walks the words through literal and argument nodes.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    /** A node whose requirement fails is absent; unknown, incomplete or unparsable input is an error. */
    public int execute(String input, S source) {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S> next = node.children.stream()
                    .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word))).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown or incomplete command at '" + word + "'"));
            if (next.type != null) {
                arguments.put(next.name, next.type.parse(word));
            }
            node = next;
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}
