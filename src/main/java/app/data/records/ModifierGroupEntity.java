/*
 * Plain mutable holder for one stored modifier group, filled by MenuPresenter from the backend
 * menu.
 */
package app.data.records;

/**
 * A row of modifier_groups: the group's JSON stored under its key (item_group_id), with its
 * type (sizes or options) kept apart for filtering.
 */
public final class ModifierGroupEntity {
    public String key = "";
    public String id;
    public String menuItemId;
    /**
     * A ModifierGroupType value; loadDetails treats the group as the item's sizes when it equals
     * SIZES.
     */
    public int type;
    public String json;

    public ModifierGroupEntity() {
    }
}
