package com.selrotix.template.event;

/**
 * Asks the home screen to show one of its sub-pages; tag "Switchtab" and type 0 purchase,
 * 1 fitment, 2 tax, 3 intellectual property.
 */
public class SwitchHomeFraEvent extends BaseEvent {

    private final int type;

    public SwitchHomeFraEvent(String tag, int type) {
        super(tag);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
