package com.selrotix.template.view.tagview;

/**
 * Told which tag of a TagView was tapped; position is its index in the list that was added.
 */
public interface OnTagClickListener {
    void onTagClick(Tag tag, int position);
}
