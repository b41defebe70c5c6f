/*
 * Plain mutable holder for one stored modifier, filled from the backend menu and read back by id
 * when an item's details load.
 */
package app.data.records;

/**
 * A row of modifier_items: the modifier's JSON stored under its key (item_group_modifier_id).
 */
public final class ModifierItemEntity {
    public String key = "";
    public String id;
    public String menuItemId;
    public String modifierGroupId;
    public String json;
    public long created;

    public ModifierItemEntity() {
    }
}
