package com.selrotix.template.event;

/**
 * Tells the main screen whether its first tab shows the scroll-to-top button; tag
 * "showscrolltopicon" and type 1 for the button, 2 for the normal home tab.
 */
public class ShowHiddeTop extends BaseEvent {

    private final int type;

    public ShowHiddeTop(String tag, int type) {
        super(tag);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
