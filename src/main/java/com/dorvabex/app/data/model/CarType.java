package com.dorvabex.app.data.model;

/**
 * One filter tab or filter choice of the car list: its label, its id, whether it is selected and
 * whether its popup is open.
 */
public class CarType {
    private String name;
    private String id;
    private boolean open;
    private boolean selected;
    private int groupId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
