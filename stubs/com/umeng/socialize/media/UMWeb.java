// Stand-in for the Umeng share SDK, whose platforms can't be reached here: a web link to share,
// kept as given and never sent.
package com.umeng.socialize.media;

/**
 * A link share: the page address with its title, description and thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
