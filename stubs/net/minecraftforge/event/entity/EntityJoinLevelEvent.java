// Stand-in for Forge's EntityJoinLevelEvent.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityJoinLevelEvent extends Event {
    private final Object entity;

    public EntityJoinLevelEvent(Object entity) { this.entity = entity; }

    /**
     * Returns Object here, unlike Forge's Entity.
     */
    public Object getEntity() { return entity; }
}
