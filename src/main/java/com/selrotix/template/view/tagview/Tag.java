package com.selrotix.template.view.tagview;

/**
 * One tag shown by TagView; text is what the tag reads.
 */
public class Tag {

    public String text;

    public Tag(String text) {
        this.text = text;
    }
}
